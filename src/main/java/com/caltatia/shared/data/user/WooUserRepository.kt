/*
 * Declares the account contract the app codes against. One-off network operations return a Result
 * holding either the value or a GeneralError. Addresses, language and sign-in state are exposed as
 * Flows. Sign-in calls report through ActionType whether the user logged in or was newly
 * registered.
 */
package com.caltatia.shared.data.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.data.model.UserWallet
import com.caltatia.shared.data.model.WalletConfig
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user: sign-in (phone OTP, password, signup), password reset and e-mail OTPs,
 * profile, wallet, addresses, language and account deletion. A sign-in keeps its session token in
 * the TokenStore, and the shop's client sends it with every request.
 */
interface WooUserRepository {
    /** Sends a sign-in OTP to the phone. */
    suspend fun sendOtp(phoneNumber: String): Result<Unit, GeneralError>

    /** Signs in the user of [phoneNumber] with the OTP sent to it, registering one if none exists. */
    suspend fun loginOrRegister(phoneNumber: String, otp: String): Result<ActionType, GeneralError>

    /** Signs in with a username, e-mail or phone and the password. */
    suspend fun loginUserPass(user: String, pass: String): Result<ActionType, GeneralError>

    /**
     * Creates an account and signs it in. requireEmailOtp is passed on to the server with the
     * request, and the ActionType tells a registration from a login.
     */
    suspend fun signupUserPass(
        name: String,
        email: String,
        phone: String,
        password: String,
        requireEmailOtp: Boolean,
    ): Result<ActionType, GeneralError>

    /** Sends an e-mail OTP: [mode] "reset" for a password reset, or another mode such as a profile e-mail. */
    suspend fun requestPasswordResetOtp(email: String, mode: String): Result<Unit, GeneralError>

    /**
     * Checks the e-mail OTP for [email] under the given mode without changing the password.
     */
    suspend fun verifyPasswordResetOtp(email: String, otp: String, mode: String): Result<Unit, GeneralError>

    /**
     * Sets a new password, with the e-mail OTP as proof. It does not sign the user in.
     */
    suspend fun resetPasswordByOtp(email: String, otp: String, newPassword: String): Result<Unit, GeneralError>

    /** Ends the session on the site, then here; false when the site could not be reached. */
    suspend fun logout(): Boolean

    /**
     * Reads the signed-in user's profile. A success also updates the flag that isSuperUser emits.
     */
    suspend fun getMe(): Result<UserDetails, GeneralError>

    /**
     * Sends the edited profile and returns the profile the site answers with.
     */
    suspend fun updateUserProfile(userDetails: UserDetails): Result<UserDetails, GeneralError>

    /**
     * The balance and the transaction list come from two calls, and a failure of either one fails
     * the whole result.
     */
    suspend fun getUserWallet(): Result<UserWallet, GeneralError>

    /**
     * The wallet's cashback and top-up settings.
     */
    suspend fun getWalletConfig(): Result<WalletConfig, GeneralError>

    /** The signed-in user's addresses, the default first. */
    fun getAddresses(): Flow<List<Address>>

    /**
     * Emits the address with that id whenever it changes, and emits nothing while no such row
     * exists.
     */
    fun getAddressById(addressId: Int): Flow<Address>

    /** Adds the address (id 0) or updates it; a default one becomes the only default. */
    suspend fun saveAddress(address: Address)

    /**
     * Removes the address only from the local table; the site's billing and shipping addresses are
     * left as they were.
     */
    suspend fun deleteAddress(address: Address)

    /** Makes the address the only default and the customer's billing and shipping address on the site. */
    suspend fun setDefaultAddress(addressId: Int)

    /** The language chosen in the app (null until one is chosen). */
    fun getLanguage(): Flow<String?>

    /**
     * Stores the chosen language, which getLanguage then emits.
     */
    suspend fun setLanguage(languageCode: String)

    /** Sends an OTP to the signed-in user's phone to confirm deleting the account. */
    suspend fun requestDeleteAccountOtp(): Result<Unit, GeneralError>

    /**
     * Deletes the account after checking the password, and ends the local session on success.
     */
    suspend fun deleteAccountWithPassword(password: String): Result<Unit, GeneralError>

    /**
     * Works like the password variant but confirms with the OTP from requestDeleteAccountOtp.
     */
    suspend fun deleteAccountWithOtp(otp: String): Result<Unit, GeneralError>

    /**
     * True while a session user id is held; it emits only when that changes.
     */
    fun isLoggedIn(): Flow<Boolean>

    /** Whether the signed-in user is a shop manager or administrator (as last read by getMe). */
    fun isSuperUser(): Flow<Boolean>

    /** Forgets the session and the signed-in user's addresses on this device. */
    suspend fun clearLocalUserData()
}
