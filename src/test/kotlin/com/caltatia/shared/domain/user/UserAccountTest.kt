/*
 * Runs sign-in, password reset, profile, address, wallet, deletion and logout through the user use
 * cases against a ShopServer started per test. Koin and Settings are reset in setUp so no session
 * carries over. Most use cases return flows that are read with first(). Failures are unwrapped to
 * GeneralError.ApiError so their status, code and message can be compared. One-time codes are
 * taken from the server with lastOtp, and server.store shows the customer records the use cases
 * changed.
 */
package com.caltatia.shared.domain.user

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.stubserver.ShopServer
import com.caltatia.stubserver.lastOtp
import com.caltatia.stubserver.users
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Sign-in, profile, wallet, addresses and account deletion through the user use cases against the stub shop. */
class UserAccountTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        // Each test gets a new temporary directory as woo.dataDir before the container is built.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-user").toString())
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + userDomainModules) }
        // Clears the stored settings so nothing saved by an earlier test is seen.
        use<Settings>().clear()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    /**
     * Logs in or registers with a code; the result says which of the two happened.
     */
    private suspend fun loginWithOtp(phone: String, otp: String) = use<LoginOrRegisterUseCase>()(phone, otp).first()

    /**
     * Signs in as the seeded user sara with her password and asserts a plain LOGIN.
     */
    private suspend fun signIn() =
        assertEquals(Result.Success(ActionType.LOGIN), use<LoginByUserPassUseCase>()("sara", "rose-garden-24").first())

    /**
     * Throws unless the result is a Failure holding an ApiError.
     */
    private fun apiError(result: Result<*, GeneralError>) = (result as Result.Failure).error as GeneralError.ApiError

    @Test
    fun otpLoginThenCurrentUserReadWithToken() = runBlocking {
        val phone = "+989121234567"
        assertEquals(Result.Success(Unit), use<SendOtpUseCase>()(phone).first())
        // The code is the last one the server issued for that phone.
        assertEquals(Result.Success(ActionType.LOGIN), loginWithOtp(phone, server.lastOtp(phone)!!))
        // A successful login leaves the app signed in, and the current user is then read with that
        // session.
        assertTrue(use<CheckLoginUserUseCase>()().first())
        val me = (use<GetCurrentUserUseCase>()().first() as Result.Success).data
        assertEquals("sara", me.username)
        assertEquals(phone, me.phoneNumber)
    }

    @Test
    fun otpOfUnknownPhoneRegistersOnceAndIsNotAcceptedTwice() = runBlocking {
        // A local number with a leading 0. The server keeps it as +989130000001, which is the form
        // checked below.
        val phone = "09130000001"
        use<SendOtpUseCase>()(phone).first()
        val otp = server.lastOtp(phone)!!
        // An unknown phone is registered, not logged in.
        assertEquals(Result.Success(ActionType.REGISTER), loginWithOtp(phone, otp))
        // The same code used a second time is refused with invalid_otp.
        assertEquals("invalid_otp", apiError(loginWithOtp(phone, otp)).code)
        // Exactly one user carries the number, so the repeated attempt created none.
        assertEquals(1, server.store.users.all.values.count { it.phone == "+989130000001" })
    }

    @Test
    fun checkOtpAcceptsOnlyTheCodeSentToThatPhone() = runBlocking {
        val phone = "+989121234567"
        use<SendOtpUseCase>()(phone).first()
        val otp = server.lastOtp(phone)!!
        // Built directly, with its one dependency resolved from Koin.
        val check = CheckOtpUseCaseImpl(use())
        // Picks a code certain to differ from the real one: 4321 if the real one is 1234,
        // otherwise 1234. A wrong code gives Success(false), not a Failure.
        assertEquals(Result.Success(false), check(phone, if (otp == "1234") "4321" else "1234"))
        assertEquals(Result.Success(true), check(phone, otp))
    }

    @Test
    fun wrongPasswordGivesTheServersMessage() = runBlocking {
        val error = apiError(use<LoginByUserPassUseCase>()("sara", "not-my-password").first())
        // The status and message come from the server unchanged.
        assertEquals(403, error.status)
        assertEquals("The username or password you entered is incorrect.", error.message)
        // A failed login leaves no session.
        assertFalse(use<CheckLoginUserUseCase>()().first())
    }

    @Test
    fun passwordResetNeedsTheVerifiedEmailOtp() = runBlocking {
        val email = "sara@example.com"
        assertTrue(use<RequestPasswordResetOtpUseCase>()(email).first() is Result.Success)
        val otp = server.lastOtp(email)!!
        val reset = use<ResetPasswordByOtpUseCase>()
        // Resetting before the code is verified is refused with invalid_otp, even with the right
        // code.
        assertEquals("invalid_otp", apiError(reset(email, otp, "new-pass-7").first()).code)
        assertTrue(use<VerifyPasswordResetOtpUseCase>()(email, otp).first() is Result.Success)
        // After verification, the same code completes the reset.
        assertTrue(reset(email, otp, "new-pass-7").first() is Result.Success)
        // The new password works with the email as the login name.
        assertTrue(use<LoginByUserPassUseCase>()(email, "new-pass-7").first() is Result.Success)
    }

    @Test
    fun profileEditReadBack() = runBlocking {
        signIn()
        val me = (use<GetCurrentUserUseCase>()().first() as Result.Success).data
        // Changes the display name, last name and email on a copy of the current user.
        val edited = me.copy(displayName = "Sara K.", lastName = "Karimi-Rad", email = "sara.k@example.com")
        // Saving returns the edited user as given, and reading the user back gives the same.
        assertEquals(Result.Success(edited), use<EditUserDetailsUseCase>()(edited))
        assertEquals(Result.Success(edited), use<GetCurrentUserUseCase>()().first())
    }

    @Test
    fun addressSavedListedMadeDefaultAndDeleted() = runBlocking {
        signIn()
        val load = use<LoadAddressesUseCase>()
        // The first address, marked as default.
        val home = Address(title = "Home", firstName = "Sara", lastName = "Karimi", address1 = "12 Vali Asr St", city = "Tehran", state = "THR", postcode = "1416753955", country = "IR", isDefault = true)
        use<SaveAddressUseCase>()(home)
        use<SaveAddressUseCase>()(home.copy(title = "Work", city = "Karaj", isDefault = false))
        // The saved Work address is looked up to learn the id it was given.
        val work = load().first().single { it.title == "Work" }
        use<SetDefaultAddressUseCase>()(work.id)
        assertEquals(listOf("Work"), load().first().filter { it.isDefault }.map { it.title })
        // The default address is written to the customer's shipping address on the server, whose
        // city is now Karaj.
        assertEquals("Karaj", server.store.users.all.getValue(1).shipping["city"]?.jsonPrimitive?.content)
        // Deleting the default leaves Home as the only address.
        use<DeleteAddressUseCase>()(work)
        assertEquals(listOf("Home"), load().first().map { it.title })
    }

    @Test
    fun walletReadWithItsTransactions() = runBlocking {
        signIn()
        val wallet = (use<GetUserWalletUseCase>()().first() as Result.Success).data
        // The seeded balance is 1500000, compared with a tolerance of 0.001.
        assertEquals(1500000.0, wallet.balance, 0.001)
        // The transactions come in the order given, a debit then a credit.
        assertEquals(listOf("debit", "credit"), wallet.transactions.map { it.type })
    }

    @Test
    fun accountDeletedWithTheOtpSentToThePhone() = runBlocking {
        signIn()
        assertTrue(use<RequestDeleteAccountOtpUseCase>()().first() is Result.Success)
        val delete = use<DeleteAccountWithOtpUseCase>()
        // A wrong code is refused with invalid_otp and does not use up the request.
        assertEquals("invalid_otp", apiError(delete("000000").first()).code)
        // The right code is the one sent to Sara's phone. Customer record 1 is then removed and
        // the local session ends.
        assertTrue(delete(server.lastOtp("+989121234567")!!).first() is Result.Success)
        assertNull(server.store.users.all[1])
        assertFalse(use<CheckLoginUserUseCase>()().first())
    }

    @Test
    fun logoutEndsTheSession() = runBlocking {
        signIn()
        // Logout reports true and the app is no longer signed in.
        assertTrue(use<LogoutUseCase>()().first())
        assertFalse(use<CheckLoginUserUseCase>()().first())
        // A later read of the current user is refused with 401.
        assertEquals(401, apiError(use<GetCurrentUserUseCase>()().first()).status)
    }
}
