/*
 * Implements the account repository by turning Digits and WooCommerce responses into Result values
 * and keeping a small local session. openSession is the only path that starts a session: it saves
 * the token and user id and then sets the session StateFlow. endSession undoes all of that after
 * logout, account deletion or clearLocalUserData. The session flow drives isLoggedIn and points
 * getAddresses at the current user's rows, so address calls expect a session to be open.
 */
package com.caltatia.shared.data.user

import com.caltatia.shared.data.database.dao.AddressDao
import com.caltatia.shared.data.local.AppPreferences
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.data.model.UserWallet
import com.caltatia.shared.data.model.WalletConfig
import com.caltatia.shared.data.network.adapter.NetworkResponse
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.DigitsClient
import com.caltatia.shared.data.network.clients.WooUserClient
import com.caltatia.shared.data.network.request.DeleteAccountRequest
import com.caltatia.shared.data.network.request.DigitsLoginRequest
import com.caltatia.shared.data.network.request.DigitsOtpRequest
import com.caltatia.shared.data.network.request.DigitsOtpVerifyRequest
import com.caltatia.shared.data.network.request.DigitsRegisterRequest
import com.caltatia.shared.data.network.request.EmailOtpRequest
import com.caltatia.shared.data.network.request.ResetPasswordRequest
import com.caltatia.shared.data.network.request.WooCustomerRequest
import com.caltatia.shared.data.network.response.DigitsErrorResponse
import com.caltatia.shared.data.network.response.DigitsLoginResponse
import com.russhwolf.settings.Settings
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Sign-in and account calls go to the site through [digitsClient] and [userClient]; a session's
 * token is kept in [tokenStore] (the client sends it with each request), and its user id and
 * super-user flag in [settings]. Addresses are kept in the local table per user; the default one
 * is also set as the customer's billing and shipping address on the site.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class WooUserRepositoryImpl(
    private val digitsClient: DigitsClient,
    private val userClient: WooUserClient,
    private val addressDao: AddressDao,
    private val tokenStore: TokenStore,
    private val appPreferences: AppPreferences,
    private val settings: Settings,
) : WooUserRepository {

    /** The signed-in user's id, null when signed out. */
    private val session = MutableStateFlow(
        if (tokenStore.getToken().isNullOrBlank()) null else settings.getString(KEY_USER_ID, ""),
    )
    /**
     * The flag is restored from settings when the repository is built, so isSuperUser emits the
     * last known value before getMe runs again, and false if none was stored.
     */
    private val superUser = MutableStateFlow(settings.getBoolean(KEY_SUPER_USER, false))

    /**
     * The empty transform turns a success body into Unit, so only errors carry information.
     */
    override suspend fun sendOtp(phoneNumber: String): Result<Unit, GeneralError> =
        digitsClient.sendOtp(DigitsOtpRequest(mobileNo = phoneNumber)).toDigitsResult { }

    /**
     * OTP sign-in returns the same login answer as password sign-in, so both go through
     * openSession.
     */
    override suspend fun loginOrRegister(phoneNumber: String, otp: String): Result<ActionType, GeneralError> =
        openSession(digitsClient.oneClick(DigitsOtpVerifyRequest(mobileNo = phoneNumber, otp = otp)))

    override suspend fun loginUserPass(user: String, pass: String): Result<ActionType, GeneralError> =
        openSession(digitsClient.login(DigitsLoginRequest(user = user, password = pass)))

    /**
     * A signup also goes through openSession, so a successful one leaves the user signed in.
     */
    override suspend fun signupUserPass(
        name: String,
        email: String,
        phone: String,
        password: String,
        requireEmailOtp: Boolean,
    ): Result<ActionType, GeneralError> = openSession(
        digitsClient.register(
            DigitsRegisterRequest(
                name = name,
                email = email,
                mobileNo = phone,
                password = password,
                requireEmailOtp = requireEmailOtp,
            ),
        ),
    )

    /**
     * The e-mail OTP calls only report success or the Digits error; none of them touch the
     * session.
     */
    override suspend fun requestPasswordResetOtp(email: String, mode: String): Result<Unit, GeneralError> =
        digitsClient.sendEmailOtp(EmailOtpRequest(email = email, mode = mode)).toDigitsResult { }

    override suspend fun verifyPasswordResetOtp(email: String, otp: String, mode: String): Result<Unit, GeneralError> =
        digitsClient.verifyEmailOtp(EmailOtpRequest(email = email, mode = mode, otp = otp)).toDigitsResult { }

    override suspend fun resetPasswordByOtp(email: String, otp: String, newPassword: String): Result<Unit, GeneralError> =
        digitsClient.resetPassword(ResetPasswordRequest(email = email, otp = otp, password = newPassword)).toDigitsResult { }

    /** A 401 means the site has no such session any more, which counts as logged out. */
    override suspend fun logout(): Boolean =
        when (val response = digitsClient.logout()) {
            is NetworkResponse.Success -> true.also { endSession() }
            is NetworkResponse.ApiError -> (response.code == 401).also { if (it) endSession() }
            else -> false
        }

    /**
     * The super-user flag is kept in memory for observers and in settings for the next launch. A
     * failed call leaves the old flag as it was.
     */
    override suspend fun getMe(): Result<UserDetails, GeneralError> =
        userClient.getMe().toResult { it.toUserDetails() }.also { result ->
            if (result is Result.Success) {
                superUser.value = result.data.isSuperUser
                settings.putBoolean(KEY_SUPER_USER, result.data.isSuperUser)
            }
        }

    override suspend fun updateUserProfile(userDetails: UserDetails): Result<UserDetails, GeneralError> =
        userClient.updateMe(userDetails.toEditUserRequest()).toResult { it.toUserDetails() }

    /**
     * The balance is read first, and a failing balance call returns early, so transactions are
     * then not requested. For example, balance "150.75" with two transactions gives
     * UserWallet(150.75, [t1, t2]).
     */
    override suspend fun getUserWallet(): Result<UserWallet, GeneralError> {
        // Balance text that does not parse becomes 0.0 rather than a failure.
        val balance = when (val result = userClient.getWalletBalance().toResult { it.balance.toDoubleOrNull() ?: 0.0 }) {
            is Result.Success -> result.data
            is Result.Failure -> return result
        }
        return userClient.getWalletTransactions().toResult { list -> UserWallet(balance, list.map { it.toTransaction() }) }
    }

    override suspend fun getWalletConfig(): Result<WalletConfig, GeneralError> =
        userClient.getWalletConfig().toResult { it.toWalletConfig() }

    /**
     * flatMapLatest drops the previous user's DAO flow whenever the session changes, so after
     * sign-out the list becomes empty and after a new sign-in it shows the new user's rows.
     */
    override fun getAddresses(): Flow<List<Address>> =
        session.flatMapLatest { userId ->
            if (userId == null) {
                flowOf(emptyList())
            } else {
                addressDao.getAddresses(userId).map { rows -> rows.map { it.toModel() } }
            }
        }

    /**
     * This lookup is not limited to the session user; any stored id is found.
     */
    override fun getAddressById(addressId: Int): Flow<Address> =
        addressDao.getAddressById(addressId).filterNotNull().map { it.toModel() }

    /**
     * Clearing the user's defaults before the upsert is what makes a saved default the only one.
     * The site is updated only after the local write, and only for a default address.
     */
    override suspend fun saveAddress(address: Address) {
        val userId = session.value.orEmpty()
        if (address.isDefault) addressDao.clearDefault(userId)
        addressDao.upsertAddress(address.toEntity(userId))
        if (address.isDefault) sendDefaultAddress(address)
    }

    override suspend fun deleteAddress(address: Address) {
        // The row is deleted under the address's own userId, not the session user.
        addressDao.deleteAddress(address.toEntity(address.userId))
    }

    /**
     * The order matters: clear, then set, then read the row back so the site gets the stored
     * address. If the id has no row, first() yields null and nothing is sent.
     */
    override suspend fun setDefaultAddress(addressId: Int) {
        val userId = session.value.orEmpty()
        addressDao.clearDefault(userId)
        addressDao.setDefault(addressId)
        addressDao.getAddressById(addressId).first()?.let { sendDefaultAddress(it.toModel()) }
    }

    override fun getLanguage(): Flow<String?> = appPreferences.observeLanguage()

    override suspend fun setLanguage(languageCode: String) {
        appPreferences.setLanguage(languageCode)
    }

    override suspend fun requestDeleteAccountOtp(): Result<Unit, GeneralError> =
        digitsClient.sendDeleteAccountOtp().toDigitsResult { }

    /**
     * The session ends only on success, so a failed deletion leaves the user signed in.
     */
    override suspend fun deleteAccountWithPassword(password: String): Result<Unit, GeneralError> =
        digitsClient.deleteAccount(DeleteAccountRequest(password = password)).toDigitsResult { endSession() }

    override suspend fun deleteAccountWithOtp(otp: String): Result<Unit, GeneralError> =
        digitsClient.deleteAccount(DeleteAccountRequest(otp = otp)).toDigitsResult { endSession() }

    /**
     * distinctUntilChanged keeps a switch from one user id to another from emitting true twice.
     */
    override fun isLoggedIn(): Flow<Boolean> = session.map { it != null }.distinctUntilChanged()

    /**
     * The StateFlow itself is returned, so each new collector gets the current value at once.
     */
    override fun isSuperUser(): Flow<Boolean> = superUser

    override suspend fun clearLocalUserData() {
        // Addresses are deleted before endSession nulls the session, because the user id is read
        // from it.
        session.value?.let { addressDao.deleteAddressesOfUser(it) }
        endSession()
    }

    /** Keeps the session a sign-in opened; its action tells a login from a registration. */
    private fun openSession(
        response: NetworkResponse<DigitsLoginResponse, DigitsErrorResponse>,
    ): Result<ActionType, GeneralError> {
        // A success without data becomes an UnknownError, so nothing is saved from it.
        val data = when (val result = response.toDigitsResult { it.data }) {
            is Result.Success -> result.data
                ?: return Result.Failure(GeneralError.UnknownError(IllegalStateException("Sign-in answer without a session")))
            is Result.Failure -> return result
        }
        // Token and id are stored before the session flow changes, so collectors that react to the
        // new session find them in place. The user id is kept as text, so 42 becomes "42", which
        // sendDefaultAddress parses back.
        tokenStore.saveToken(data.accessToken)
        settings.putString(KEY_USER_ID, data.userId.toString())
        session.value = data.userId.toString()
        return Result.Success(data.actionType())
    }

    private fun endSession() {
        // Storage is cleared before the flows change, so an observer that sees the signed-out
        // state finds the stores already empty.
        tokenStore.clear()
        settings.remove(KEY_USER_ID)
        settings.remove(KEY_SUPER_USER)
        session.value = null
        superUser.value = false
    }

    /** Sets the address as the customer's billing and shipping address; the local one stands if the site can't be reached. */
    private suspend fun sendDefaultAddress(address: Address) {
        // With no session, or an id that is not a number, the site is not updated. The update's
        // response is not checked, so when it fails only the local default changes.
        val customerId = session.value?.toIntOrNull() ?: return
        userClient.updateCustomer(customerId, WooCustomerRequest(address.toWooAddress(), address.toWooAddress()))
    }

    /**
     * Settings keys for the persisted session; changing a key leaves values already stored under
     * the old one unread.
     */
    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_SUPER_USER = "user_is_super_user"
    }
}

/** Like toResult, for the Digits endpoints, whose errors may carry code and message under data. */
private inline fun <T, R> NetworkResponse<T, DigitsErrorResponse>.toDigitsResult(transform: (T) -> R): Result<R, GeneralError> =
    when (this) {
        is NetworkResponse.Success -> Result.Success(transform(body))
        is NetworkResponse.ApiError -> Result.Failure(
            GeneralError.ApiError(code, body.code ?: body.data?.code, body.message ?: body.data?.msg),
        )
        is NetworkResponse.UnknownError -> Result.Failure(GeneralError.UnknownError(error))
        is NetworkResponse.NetworkError -> Result.Failure(GeneralError.NetworkError(error))
    }
