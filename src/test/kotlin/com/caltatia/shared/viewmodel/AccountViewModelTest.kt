/*
 * Drives AccountViewModel through the account flows against a ShopServer, resolving it from Koin
 * after the stored settings are cleared. Each test calls the view model's event methods, then
 * blocks in await until the state flow shows the expected stage, message or data, failing after
 * ten seconds. OTP codes are taken from the server with lastOtp, and server.store confirms what
 * the shop recorded. overridableStorefront registers a RuntimeStorefrontController that can switch
 * between SiteA and SiteB. This lets the last test see a UAE customer move storefronts on sign-in
 * and back on logout.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.network.MutableRuntimeStorefrontController
import com.caltatia.shared.data.network.RuntimeStorefront
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.domain.favorite.ToggleFavoriteUseCase
import com.caltatia.stubserver.ShopServer
import com.caltatia.stubserver.favorites
import com.caltatia.stubserver.lastOtp
import com.caltatia.stubserver.users
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The account view model against the stub shop: sign-in, profile, language, logout and deletion. */
class AccountViewModelTest {
    private lateinit var server: ShopServer
    /**
     * Created in setUp and cleared in tearDown.
     */
    private lateinit var vm: AccountViewModel

    /** A storefront that supports the site-B override (to the same stub shop). */
    private val overridableStorefront = module {
        single<RuntimeStorefrontController> {
            // Starts on SiteA with siteBIosOverrideSupported set to true; the remaining
            // constructor arguments come from the container.
            MutableRuntimeStorefrontController(RuntimeStorefront.SiteA, get(), siteBOverrideNetworkConfig = get(), siteBIosOverrideSupported = true)
        }
    }

    @Before
    fun setUp() {
        server = ShopServer.start()
        // A fresh temporary woo.dataDir per test, set before Koin starts.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-account").toString())
        startKoin {
            modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + getAccountModules() + overridableStorefront)
        }
        // Settings are cleared before the view model is resolved, so it never starts from values
        // left by an earlier test.
        GlobalContext.get().get<Settings>().clear()
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // The view model is cleared while Koin and the server are still running.
        vm.clear()
        stopKoin()
        server.close()
    }

    /**
     * Blocks the test thread until the first matching state, or fails with a timeout after ten
     * seconds.
     */
    private fun await(until: (AccountState) -> Boolean): AccountState =
        runBlocking { withTimeout(10_000) { vm.state.first(until) } }

    /**
     * Types both fields into the view model, then submits them.
     */
    private fun signInWithPassword(username: String, password: String) {
        vm.onUsernameChange(username)
        vm.onPasswordChange(password)
        vm.loginWithPassword()
    }

    private fun signedIn(username: String = "sara", password: String = "rose-garden-24"): AccountState {
        signInWithPassword(username, password)
        // Returns the first state that has both the LoggedIn stage and loaded details, for tests
        // that read those details.
        return await { it.stage == AccountStage.LoggedIn && it.userDetails != null }
    }

    /** Asks a code for the local number [phone] and verifies the code that the shop sent. */
    private fun signInWithOtp(phone: String) {
        vm.onPhoneNumberChange(phone)
        vm.requestOtp()
        await { it.stage == AccountStage.OtpVerification }
        // The server keys codes by international number: 09121234567 loses its leading 0 and gains
        // +98, giving +989121234567.
        vm.onOtpChange(server.lastOtp("+98" + phone.drop(1))!!)
        vm.verifyOtp()
    }

    /**
     * The storefront currently chosen by the controller in the container.
     */
    private fun storefront() = GlobalContext.get().get<RuntimeStorefrontController>().state.value.storefront

    @Test
    fun otpSignInReachesLoggedInWithTheUsersDetailsWalletAndOrders() {
        signInWithOtp("09121234567")
        // Also waits until the wallet and orders fetches have finished.
        val state = await { it.userDetails != null && !it.isFetchingWallet && !it.isFetchingOrders }
        assertEquals(AccountStage.LoggedIn, state.stage)
        assertEquals("sara", state.userDetails?.username)
        assertEquals(1500000.0, state.userWallet!!.balance, 0.001)
        // The seeded user has one order.
        assertEquals(1, state.orders?.size)
    }

    @Test
    fun signInJoinsTheShopsFavoritesAndALaterToggleKeepsThem() {
        signedIn()
        // Sign-in loads the favorites the shop holds for Sara, 103 and 108.
        await { it.favoriteIds.toSet() == setOf(103, 108) }
        // Adds 101 by calling the use case directly, outside the view model.
        runBlocking { GlobalContext.get().get<ToggleFavoriteUseCase>()(101, isCurrentlyFavorite = false) }
        // The shop's list keeps the earlier two beside the new one.
        assertEquals(listOf(101, 103, 108), server.store.favorites.byUser[1])
    }

    @Test
    fun wrongOtpAndWrongPasswordGiveTheErrorMessage() {
        vm.onPhoneNumberChange("09121234567")
        vm.requestOtp()
        await { it.stage == AccountStage.OtpVerification }
        vm.onOtpChange("0000")
        vm.verifyOtp()
        // The server's rejection of the code comes back as this message.
        assertEquals("The verification code is not valid. Please try again.", await { it.errorMessage != null }.errorMessage)
        vm.onNavigateBackToAccount()
        // The next await waits for any error message, so the OTP one is cleared first.
        vm.clearMessage()
        signInWithPassword("sara", "not-my-password")
        val state = await { it.errorMessage != null }
        assertEquals("The username or password you entered is incorrect.", state.errorMessage)
        // A wrong password leaves the account signed out.
        assertEquals(AccountStage.LoggedOut, state.stage)
    }

    @Test
    fun profileEditSavedAndANewEmailOnlyOnceVerified() {
        val me = signedIn().userDetails!!
        vm.onNavigateToEditProfile()
        val edited = me.copy(displayName = "Sara K.", lastName = "Karimi-Rad", email = "sara.k@example.com")
        vm.saveUserDetails(edited)
        // Saving with a changed, unverified email is refused with this message.
        assertEquals("Please verify your email address first.", await { it.errorMessage != null }.errorMessage)
        vm.requestProfileEmailOtp(edited.email)
        // The code is sent to the new address.
        await { it.profileEmailChangeStage == PasswordResetStage.OtpSent }
        vm.verifyProfileEmailOtp(edited.email, server.lastOtp(edited.email)!!)
        // The state records which email was verified.
        await { it.profileVerifiedEmail == edited.email }
        vm.saveUserDetails(edited)
        // Now the save succeeds and the view moves to AccountSettings.
        val state = await { it.stage == AccountStage.AccountSettings }
        assertEquals("Sara K.", state.userDetails?.displayName)
        val stored = server.store.users.all.getValue(1)
        // The shop's record holds the new last name and email.
        assertEquals(listOf("Karimi-Rad", "sara.k@example.com"), listOf(stored.lastName, stored.email))
    }

    @Test
    fun aNewUsersDetailsKeepAnEmailOnlyOnceVerified() {
        signInWithOtp("09129998877")
        // An unknown phone leads to the new-user form, and the details in its state are the
        // starting point for the submission.
        val details = await { it.stage == AccountStage.NewUserDetailsInput }.newUserDetails!!
        vm.submitNewUserDetails(details.copy(firstName = "Nima", lastName = "Saberi", email = "nima@example.com"))
        val state = await { it.errorMessage != null }
        // Details with an unverified email are refused and the form stays open.
        assertEquals("Please verify your email address first.", state.errorMessage)
        assertEquals(AccountStage.NewUserDetailsInput, state.stage)
    }

    @Test
    fun languageSwitchedToFa() {
        vm.changeLanguage("fa")
        // The selected language code follows the change.
        assertEquals("fa", await { it.selectedLanguageCode == "fa" }.selectedLanguageCode)
    }

    @Test
    fun logoutOnlyAfterConfirmation() {
        signedIn()
        vm.onLogoutClicked()
        // Dismissing the confirmation keeps the user signed in, checked at once from state.value.
        vm.onLogoutDismissed()
        assertEquals(AccountStage.LoggedIn, vm.state.value.stage)
        vm.onLogoutClicked()
        vm.onLogoutConfirmed()
        // After confirming, the details are gone once the logout has finished.
        assertNull(await { it.stage == AccountStage.LoggedOut && !it.isLoggingOut }.userDetails)
    }

    @Test
    fun accountDeletedByPasswordThenSignedOut() {
        signedIn()
        // A wrong password gives the error and keeps the account.
        vm.deleteAccountWithPassword("wrong")
        assertEquals(
            "We could not delete your account. The password you entered is incorrect.",
            await { it.errorMessage != null }.errorMessage,
        )
        vm.deleteAccountWithPassword("rose-garden-24")
        // The right password deletes the account and signs out with a success message.
        val state = await { it.stage == AccountStage.LoggedOut && it.successMessage != null }
        assertEquals("Your account has been deleted.", state.successMessage)
        // User 1 no longer exists on the server.
        assertNull(server.store.users.all[1])
    }

    @Test
    fun aUaeCustomerMovesToTheSiteBStorefrontUntilLogout() {
        // A second customer with a UAE phone number and the password desert-9.
        server.store.users.create("omar", "omar@example.com", "Omar", "+971501234567", "desert-9")
        // A failed login typed as a UAE number leaves the base storefront in place.
        signInWithPassword("+971501234567", "wrong")
        await { it.errorMessage != null }
        // Checked right after the error, so the storefront has not moved.
        assertEquals(RuntimeStorefront.SiteA, storefront())
        // An Iranian customer stays on it; a UAE one signed in by username moves.
        signedIn()
        assertEquals(RuntimeStorefront.SiteA, storefront())
        // Logout is confirmed directly, without the click that shows the confirmation.
        vm.onLogoutConfirmed()
        await { it.stage == AccountStage.LoggedOut && !it.isLoggingOut }
        // Omar's sign-in by username turns on the SiteB override.
        assertEquals(true, signedIn("omar", "desert-9").isSiteBOverrideActive)
        assertEquals(RuntimeStorefront.SiteB, storefront())
        vm.onLogoutConfirmed()
        await { it.stage == AccountStage.LoggedOut && !it.isLoggingOut }
        // Logging out returns the storefront to SiteA.
        assertEquals(RuntimeStorefront.SiteA, storefront())
    }
}
