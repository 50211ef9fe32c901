/*
 * Holds the account tab's state in a single StateFlow and runs every account flow through use
 * cases launched on a main-thread scope. Public methods validate their input, set a loading flag
 * and start a use case. Results either go to a collector class that is handed this view model, or
 * are handled inline. The init block starts the config load and three collections (language, login
 * state and favorites) that run until clear cancels the scope. The site-B storefront override is
 * either prepared before a password login or applied once the fetched user matches what was typed.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.config.AppConfig
import com.caltatia.shared.data.config.AppConfigRepository
import com.caltatia.shared.data.local.AppPreferences
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.data.model.UserWallet
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.domain.config.GetContactInfoUseCase
import com.caltatia.shared.domain.config.GetPrivacyPolicyUseCase
import com.caltatia.shared.domain.config.WalletEnabledUseCase
import com.caltatia.shared.domain.favorite.ObserveFavoritesUseCase
import com.caltatia.shared.domain.favorite.SyncFavoriteUseCase
import com.caltatia.shared.domain.order.GetLatestOrderUseCase
import com.caltatia.shared.domain.user.CheckLoginUserUseCase
import com.caltatia.shared.domain.user.ClearLocalUserDataUseCase
import com.caltatia.shared.domain.user.DeleteAccountWithOtpUseCase
import com.caltatia.shared.domain.user.DeleteAccountWithPasswordUseCase
import com.caltatia.shared.domain.user.EditUserDetailsUseCase
import com.caltatia.shared.domain.user.GetCurrentUserUseCase
import com.caltatia.shared.domain.user.GetUserWalletUseCase
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.shared.domain.user.LoginOrRegisterUseCase
import com.caltatia.shared.domain.user.LogoutUseCase
import com.caltatia.shared.domain.user.ObserveLanguageUseCase
import com.caltatia.shared.domain.user.RequestDeleteAccountOtpUseCase
import com.caltatia.shared.domain.user.RequestPasswordResetOtpUseCase
import com.caltatia.shared.domain.user.ResetPasswordByOtpUseCase
import com.caltatia.shared.domain.user.SendOtpUseCase
import com.caltatia.shared.domain.user.SetLanguageUseCase
import com.caltatia.shared.domain.user.SignupByUserPassUseCase
import com.caltatia.shared.domain.user.VerifyPasswordResetOtpUseCase
import com.caltatia.shared.util.InputDigitNormalizer
import com.caltatia.shared.util.PhoneNumberFormatter
import com.caltatia.shared.util.currentLanguageCode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The account tab: the stage shown, the sign-in inputs and e-mail code flows, the signed-in
 * user's details, wallet, latest orders and favorites, the deletion flags, the chosen language
 * and the message to show (an error or a success).
 */
data class AccountState(
    val stage: AccountStage = AccountStage.LoggedOut,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    // Phone code sign-in: the local number typed, the code typed and the code being verified.
    val emailOrPhoneInput: String = "",
    val otpInput: String = "",
    val otp: String = "",
    // Password sign-in.
    val usernameInput: String = "",
    val passwordInput: String = "",
    // A user registered by phone code completes these details.
    val newUserDetails: UserDetails? = null,
    val newUserDetailsErrors: FieldErrors = FieldErrors(),
    val signupEmailStage: PasswordResetStage = PasswordResetStage.EmailInput,
    // Password reset by e-mail code: the form's inputs, then the e-mail and code verified.
    val passwordResetStage: PasswordResetStage = PasswordResetStage.Idle,
    val passwordResetEmail: String = "",
    val newPasswordInput: String = "",
    val confirmNewPasswordInput: String = "",
    val passwordResetRequestOrigin: PasswordResetStage = PasswordResetStage.EmailInput,
    val passwordResetEntryStage: PasswordResetStage = PasswordResetStage.EmailInput,
    val resetEmail: String = "",
    val resetOtp: String = "",
    // The signed-in user.
    val userDetails: UserDetails? = null,
    val editProfileErrors: FieldErrors = FieldErrors(),
    val profileEmailChangeStage: PasswordResetStage = PasswordResetStage.EmailInput,
    val pendingEmail: String = "",
    val isWalletEnabled: Boolean = false,
    val isFetchingWallet: Boolean = false,
    val userWallet: UserWallet? = null,
    val orders: List<Order>? = null,
    val isFetchingOrders: Boolean = false,
    val ordersError: String? = null,
    val favoriteIds: List<Int> = emptyList(),
    val accountConfig: AppConfig? = null,
    val selectedLanguageCode: String = currentLanguageCode(),
    val privacyPolicy: String? = null,
    val showPrivacyPolicy: Boolean = false,
    val contactInfo: ContactInfo? = null,
    val showContactSupportDialog: Boolean = false,
    val showLogoutConfirmation: Boolean = false,
    val isLoggingOut: Boolean = false,
    val isDeleteAccountLoading: Boolean = false,
    val isDeleteAccountOtpSent: Boolean = false,
    val isDeletingAccount: Boolean = false,
    val isSiteBOverrideActive: Boolean = false,
) {
    /** The e-mail verified by code for the profile, "" until one is. */
    val profileVerifiedEmail: String
        get() = if (profileEmailChangeStage == PasswordResetStage.OtpVerified) pendingEmail else ""

    /** The kind of the message shown, null when there is none. */
    val messageType: AccountMessageType?
        get() = when {
            // If both messages are set, the error wins. The two setters below each clear the other
            // message.
            errorMessage != null -> AccountMessageType.Error
            successMessage != null -> AccountMessageType.Success
            else -> null
        }
}

/**
 * Sign-in (phone code, password, signup with a verified e-mail, password reset by e-mail code),
 * the signed-in user's account (details, wallet, latest orders, profile edit with e-mail code,
 * language, privacy policy, contact support), logout after confirmation and account deletion by
 * password or phone code. A user who signs in with a site-B (UAE) phone number is moved to the
 * site-B storefront where the runtime storefront supports that override.
 */
class AccountViewModel(
    private val checkLoginUserUseCase: CheckLoginUserUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val loginOrRegisterUseCase: LoginOrRegisterUseCase,
    private val loginByUserPassUseCase: LoginByUserPassUseCase,
    private val signupByUserPassUseCase: SignupByUserPassUseCase,
    private val requestPasswordResetOtpUseCase: RequestPasswordResetOtpUseCase,
    private val verifyPasswordResetOtpUseCase: VerifyPasswordResetOtpUseCase,
    private val resetPasswordByOtpUseCase: ResetPasswordByOtpUseCase,
    private val requestDeleteAccountOtpUseCase: RequestDeleteAccountOtpUseCase,
    private val deleteAccountWithPasswordUseCase: DeleteAccountWithPasswordUseCase,
    private val deleteAccountWithOtpUseCase: DeleteAccountWithOtpUseCase,
    private val clearLocalUserDataUseCase: ClearLocalUserDataUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val editUserDetailsUseCase: EditUserDetailsUseCase,
    private val getUserWalletUseCase: GetUserWalletUseCase,
    internal val walletEnabledUseCase: WalletEnabledUseCase,
    private val observeFavoritesUseCase: ObserveFavoritesUseCase,
    private val syncFavoriteUseCase: SyncFavoriteUseCase,
    private val getLatestOrderUseCase: GetLatestOrderUseCase,
    private val setLanguageUseCase: SetLanguageUseCase,
    private val observeLanguageUseCase: ObserveLanguageUseCase,
    private val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase,
    private val getContactInfoUseCase: GetContactInfoUseCase,
    private val appConfigRepository: AppConfigRepository,
    private val storefrontController: RuntimeStorefrontController,
    private val appPreferences: AppPreferences,
) {
    // SupervisorJob stops one failed launch from cancelling the others, including the long-running
    // init collections. Dispatchers.Main means every launch here starts on the main thread.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // This is internal so other classes in this module can update it. Outside the module, only the
    // read-only state is exposed.
    internal val _state = MutableStateFlow(AccountState())
    val state: StateFlow<AccountState> = _state.asStateFlow()

    /**
     * What was typed to sign in (phone or username), checked once against the details fetched
     * next for the site-B override.
     */
    internal var pendingOverrideMatchCandidates: List<String> = emptyList()

    // The config load and the three collections start here, and the collections run until clear()
    // cancels the scope. The favorites collection copies the stored ids into the state as they
    // change.
    init {
        loadAccountConfig()
        scope.launch { observeLanguageUseCase().collect(ObserveLanguageCollector(this@AccountViewModel)) }
        scope.launch { checkLoginUserUseCase().collect(ObserveLoginStateCollector(this@AccountViewModel)) }
        scope.launch { observeFavoritesUseCase().collect { ids -> _state.update { it.copy(favoriteIds = ids) } } }
    }

    // region Sign-in by phone code

    fun onPhoneNumberChange(phoneNumber: String) {
        // For +98 the field keeps 11 digits, the 10-digit mobile number plus a trunk zero.
        // Non-digits and any extra digits are dropped as the user types.
        val max = PhoneNumberFormatter.maxLocalInputDigits(OTP_COUNTRY_CODE)
        _state.update { it.copy(emailOrPhoneInput = InputDigitNormalizer.digitsOnly(phoneNumber, max)) }
    }

    fun requestOtp() {
        val phone = _state.value.emailOrPhoneInput
        // The same +98 rules apply as for the length limit. "09123456789" passes, while
        // "0212345678" fails because its national part has 9 digits and does not start with 9.
        if (!PhoneNumberFormatter.isValid(OTP_COUNTRY_CODE, phone)) {
            setErrorMessage(accountAuthMessage(AccountAuthText.InvalidPhone))
            return
        }
        // The old code input is cleared so that a resent code starts from an empty field.
        _state.update { it.copy(isLoading = true, otpInput = "") }
        scope.launch {
            // The use case receives the international form, for example "+989123456789".
            sendOtpUseCase(PhoneNumberFormatter.normalize(OTP_COUNTRY_CODE, phone))
                .collect(RequestOtpCollector(this@AccountViewModel))
        }
    }

    fun onOtpChange(otp: String) {
        // At most OTP_LENGTH digits are kept, so the field stops at 4.
        _state.update { it.copy(otpInput = InputDigitNormalizer.digitsOnly(otp, OTP_LENGTH)) }
    }

    fun verifyOtp() {
        val current = _state.value
        // A code of the wrong length is rejected before any call is made.
        if (current.otpInput.length != OTP_LENGTH) {
            setErrorMessage(accountAuthMessage(AccountAuthText.InvalidOtpLength))
            return
        }
        // The typed code is copied into otp before the call. emailOrPhoneInput still holds the
        // local number, which the collector also receives.
        _state.update { it.copy(isLoading = true, otp = current.otpInput) }
        scope.launch {
            loginOrRegisterUseCase(PhoneNumberFormatter.normalize(OTP_COUNTRY_CODE, current.emailOrPhoneInput), current.otpInput)
                .collect(VerifyOtpCollector(this@AccountViewModel, current.emailOrPhoneInput))
        }
    }

    /** Saves the details a user registered by phone code entered, then shows the account. */
    fun submitNewUserDetails(userDetails: UserDetails) {
        // Field errors are stored before the early return so the form can show them, and the
        // details are kept in newUserDetails.
        val errors = validateUserDetails(userDetails)
        _state.update { it.copy(newUserDetails = userDetails, newUserDetailsErrors = errors) }
        if (errors.hasErrors) return
        // An e-mail counts as verified when it is empty, when it equals the current user's e-mail,
        // or when it equals the e-mail confirmed by code.
        if (isUnverifiedEmail(userDetails.email)) {
            setErrorMessage(profileEmailMessage(ProfileEmailText.NotVerified))
            return
        }
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            when (val result = editUserDetailsUseCase(userDetails)) {
                is Result.Success -> {
                    _state.update {
                        it.copy(stage = AccountStage.LoggedIn, isLoading = false, userDetails = result.data, newUserDetails = null)
                    }
                    // This reads the account again and then loads the wallet and the orders for
                    // the new user.
                    fetchUserDetailsAndOrders()
                }

                is Result.Failure -> {
                    _state.update { it.copy(isLoading = false) }
                    setErrorMessage(toUserFriendlyMessage(result.error, "We could not save your details. Please try again."))
                }
            }
        }
    }

    // endregion

    // region Password sign-in and signup

    fun onUsernameChange(username: String) {
        _state.update { it.copy(usernameInput = username) }
    }

    fun onPasswordChange(password: String) {
        _state.update { it.copy(passwordInput = password) }
    }

    fun loginWithPassword() {
        val current = _state.value
        // The username is trimmed, but the password is sent exactly as typed.
        val username = current.usernameInput.trim()
        if (username.isEmpty() || current.passwordInput.isEmpty()) {
            setErrorMessage("Please enter your username and password.")
            return
        }
        // This runs before the login call, so a login typed as a site-B number goes to the site-B
        // storefront. Whether the switch happened is passed to the collector.
        val preparedSiteBOverride = prepareSiteBOverride(username)
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            loginByUserPassUseCase(username, current.passwordInput)
                .collect(LoginWithPasswordCollector(this@AccountViewModel, username, preparedSiteBOverride))
        }
    }

    fun requestSignupEmailOtp(email: String) {
        val trimmed = email.trim()
        if (!isValidEmail(trimmed)) {
            setErrorMessage(INVALID_EMAIL_MESSAGE)
            return
        }
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            // The reset-code use case also serves signup, and MODE_SIGNUP tells the two uses
            // apart.
            requestPasswordResetOtpUseCase(trimmed, MODE_SIGNUP).collect(RequestSignupEmailOtpCollector(this@AccountViewModel))
        }
    }

    fun verifySignupEmailOtp(email: String, otp: String) {
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            // Only the first result emitted is used, and then the collection stops.
            when (val result = verifyPasswordResetOtpUseCase(email.trim(), otp.trim(), MODE_SIGNUP).first()) {
                is Result.Success -> {
                    // signupWithPassword requires signupEmailStage to be OtpVerified.
                    _state.update { it.copy(isLoading = false, signupEmailStage = PasswordResetStage.OtpVerified) }
                    setSuccessMessage(profileEmailMessage(ProfileEmailText.Verified))
                }

                is Result.Failure -> {
                    _state.update { it.copy(isLoading = false) }
                    setErrorMessage(toUserFriendlyMessage(result.error, "Invalid verification code."))
                }
            }
        }
    }

    fun resetSignupEmailVerification() {
        // Going back to EmailInput means a new address must be verified again before signup.
        _state.update { it.copy(signupEmailStage = PasswordResetStage.EmailInput) }
    }

    /** Creates an account with a password; its e-mail must have been verified by code first. */
    fun signupWithPassword(name: String, email: String, phone: String, password: String) {
        // The phone is normalized before the checks. An empty phone gives "" and skips the phone
        // check.
        val normalizedPhone = PhoneNumberFormatter.normalize(OTP_COUNTRY_CODE, phone)
        // The first failing check sets the message, in this order: blank name or empty password,
        // invalid e-mail, invalid phone, unverified e-mail.
        val message = when {
            name.isBlank() || password.isEmpty() -> "Please fill in your name, e-mail and password."
            !isValidEmail(email.trim()) -> INVALID_EMAIL_MESSAGE
            phone.isNotBlank() && !isValidPhone(normalizedPhone) -> INVALID_PHONE_MESSAGE
            _state.value.signupEmailStage != PasswordResetStage.OtpVerified -> profileEmailMessage(ProfileEmailText.NotVerified)
            else -> null
        }
        if (message != null) {
            setErrorMessage(message)
            return
        }
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            // Name and e-mail are trimmed here, the phone is sent in international form, and the
            // password is sent as typed.
            signupByUserPassUseCase(name.trim(), email.trim(), normalizedPhone, password, requireEmailOtp = true)
                .collect(SignupWithPasswordCollector(this@AccountViewModel))
        }
    }

    // endregion

    // region Password reset by e-mail code

    fun startPasswordReset() {
        // The form opens at passwordResetEntryStage, which is not always the first step. A login
        // typed as an e-mail (it contains '@') prefills the address, while a username keeps the
        // earlier reset e-mail.
        _state.update {
            it.copy(
                passwordResetStage = it.passwordResetEntryStage,
                passwordResetEmail = it.usernameInput.trim().takeIf { login -> '@' in login } ?: it.passwordResetEmail,
            )
        }
    }

    fun cancelPasswordReset() {
        _state.update {
            // passwordResetEmail is left untouched, so reopening the reset keeps the address typed
            // before.
            it.copy(
                passwordResetStage = PasswordResetStage.Idle,
                resetEmail = "",
                resetOtp = "",
                newPasswordInput = "",
                confirmNewPasswordInput = "",
            )
        }
    }

    fun onPasswordResetEmailChange(email: String) {
        _state.update { it.copy(passwordResetEmail = email) }
    }

    fun onNewPasswordChange(password: String) {
        _state.update { it.copy(newPasswordInput = password) }
    }

    fun onConfirmNewPasswordChange(password: String) {
        _state.update { it.copy(confirmNewPasswordInput = password) }
    }

    fun requestPasswordResetOtp(email: String) {
        val trimmed = email.trim()
        if (!isValidEmail(trimmed)) {
            setErrorMessage(INVALID_EMAIL_MESSAGE)
            return
        }
        // The stage the request came from is saved before the call so the collector can use it.
        _state.update { it.copy(isLoading = true, passwordResetRequestOrigin = it.passwordResetStage) }
        scope.launch {
            requestPasswordResetOtpUseCase(trimmed).collect(RequestPasswordResetOtpCollector(this@AccountViewModel, trimmed))
        }
    }

    fun verifyPasswordResetOtp(email: String, otp: String) {
        val trimmedOtp = otp.trim()
        // The code is trimmed first, so surrounding spaces do not make the length check fail.
        if (trimmedOtp.length != OTP_LENGTH) {
            setErrorMessage(accountAuthMessage(AccountAuthText.InvalidOtpLength))
            return
        }
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            // The use case and its collector receive the same trimmed e-mail and code.
            verifyPasswordResetOtpUseCase(email.trim(), trimmedOtp)
                .collect(VerifyPasswordResetOtpCollector(this@AccountViewModel, email.trim(), trimmedOtp))
        }
    }

    fun resetPasswordByOtp(email: String, otp: String, newPassword: String) {
        // An empty password fails the same way as a mismatch. newPassword is compared with the
        // confirmation field held in the state.
        if (newPassword.isEmpty() || newPassword != _state.value.confirmNewPasswordInput) {
            setErrorMessage("The two passwords do not match.")
            return
        }
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            resetPasswordByOtpUseCase(email, otp, newPassword).collect(ResetPasswordByOtpCollector(this@AccountViewModel))
        }
    }

    // endregion

    // region Signed-in account

    /** Reads whether a session exists: shows the account and fetches it, or the sign-in. */
    internal fun checkLoginStatus() {
        scope.launch {
            // first() reads the current login state once instead of following it.
            if (checkLoginUserUseCase().first()) {
                _state.update { it.copy(stage = AccountStage.LoggedIn) }
                fetchUserDetailsAndOrders()
            } else {
                // isLoading is cleared here because no fetch will follow to clear it.
                _state.update { it.copy(stage = AccountStage.LoggedOut, isLoading = false) }
            }
        }
    }

    /** The account tab was opened again: back to its first view, read afresh. */
    fun refresh() {
        // A refresh during phone code verification or new-user details entry is ignored, so those
        // steps are not thrown away.
        when (_state.value.stage) {
            AccountStage.OtpVerification, AccountStage.NewUserDetailsInput -> Unit
            else -> checkLoginStatus()
        }
    }

    /**
     * Fetches the user's details, then (once they are known) syncs the favorites and fetches the
     * wallet and the latest orders.
     */
    internal fun fetchUserDetailsAndOrders() {
        scope.launch {
            // The wallet flag is read once and kept in a mutable box that is shared with the
            // user-details collector. The wallet step below then reads the same box.
            val walletEnabled = Ref.BooleanRef().apply { element = walletEnabledUseCase() }
            _state.update {
                // The full loading state shows only when no details are known yet. Refreshing a
                // known user loads in the background.
                it.copy(
                    isLoading = it.userDetails == null,
                    isWalletEnabled = walletEnabled.element,
                    isFetchingWallet = walletEnabled.element,
                    isFetchingOrders = true,
                    ordersError = null,
                )
            }
            // collect returns only when this flow completes, so every step below waits for the
            // details.
            getCurrentUserUseCase().collect(FetchUserDetailsCollector(this@AccountViewModel, walletEnabled))
            // Without details, the wallet and orders flags are cleared and nothing else is loaded.
            if (_state.value.userDetails == null) {
                _state.update { it.copy(isFetchingWallet = false, isFetchingOrders = false) }
                return@launch
            }
            // The signed-in user's favorites on the shop and the device's are joined.
            launch { syncFavoriteUseCase() }
            // The wallet is fetched only when the flag in the box is set, and its flow must
            // complete before the orders are fetched.
            if (walletEnabled.element) {
                getUserWalletUseCase().collect(FetchUserWalletCollector(this@AccountViewModel))
            }
            // The orders are fetched last. Either outcome clears isFetchingOrders.
            when (val result = getLatestOrderUseCase()) {
                is Result.Success -> _state.update { it.copy(orders = result.data, isFetchingOrders = false) }
                is Result.Failure -> _state.update {
                    it.copy(isFetchingOrders = false, ordersError = toUserFriendlyMessage(result.error, "We could not load your orders."))
                }
            }
        }
    }

    /** Registers the device's push token with the signed-in user, when the device has one. */
    internal fun updateFcmToken() {
        // Nothing happens unless a non-blank token is stored.
        val token = appPreferences.getFcmToken()?.takeIf { it.isNotBlank() } ?: return
        scope.launch {
            // The first details emitted decide what happens. A failure ends the update without a
            // message.
            val details = (getCurrentUserUseCase().first() as? Result.Success)?.data ?: return@launch
            // The profile is rewritten only when its token differs from the stored one, and the
            // result of that edit is not used.
            if (details.fcmToken != token) editUserDetailsUseCase(details.copy(fcmToken = token))
        }
    }

    internal fun loadAccountConfig() {
        scope.launch {
            // A failed load stores null, which replaces any config loaded earlier.
            val config = (appConfigRepository.getAppConfig() as? Result.Success)?.data
            _state.update { it.copy(accountConfig = config) }
        }
    }

    fun onNavigateToEditProfile() {
        _state.update {
            // Opening the editor clears earlier field errors and any e-mail change left half done.
            it.copy(
                stage = AccountStage.EditProfile,
                editProfileErrors = FieldErrors(),
                profileEmailChangeStage = PasswordResetStage.EmailInput,
                pendingEmail = "",
            )
        }
    }

    fun onNavigateToAccountSettings() {
        // The deletion-code flag is reset so the settings open at the first deletion step.
        _state.update { it.copy(stage = AccountStage.AccountSettings, isDeleteAccountOtpSent = false) }
    }

    fun onNavigateToLanguage() {
        _state.update { it.copy(stage = AccountStage.ChangeLanguage) }
    }

    fun onNavigateToWalletHistory() {
        _state.update { it.copy(stage = AccountStage.ViewWalletTransactions) }
    }

    /** Back from a sub-view: profile and language go to the settings, the rest to the account (or sign-in). */
    fun onNavigateBackToAccount() {
        _state.update {
            val signedIn = it.userDetails != null
            // EditProfile goes back to AccountSettings. ChangeLanguage goes to AccountSettings
            // when signed in and to LoggedOut otherwise. OtpVerification goes to LoggedOut. Any
            // other stage goes to LoggedIn when signed in and stays where it is otherwise.
            val target = when (it.stage) {
                AccountStage.EditProfile -> AccountStage.AccountSettings
                AccountStage.ChangeLanguage -> if (signedIn) AccountStage.AccountSettings else AccountStage.LoggedOut
                AccountStage.OtpVerification -> AccountStage.LoggedOut
                else -> if (signedIn) AccountStage.LoggedIn else it.stage
            }
            // otpInput is cleared on every back step.
            it.copy(stage = target, otpInput = "")
        }
    }

    /** Saves the edited profile; a changed e-mail must have been verified by code first. */
    fun saveUserDetails(userDetails: UserDetails) {
        // This uses the same field rules as new-user details, but the errors go to
        // editProfileErrors.
        val errors = validateUserDetails(userDetails)
        _state.update { it.copy(editProfileErrors = errors) }
        if (errors.hasErrors) return
        if (isUnverifiedEmail(userDetails.email)) {
            setErrorMessage(profileEmailMessage(ProfileEmailText.NotVerified))
            return
        }
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            when (val result = editUserDetailsUseCase(userDetails)) {
                is Result.Success -> {
                    // On success the editor closes to AccountSettings and the verified e-mail is
                    // forgotten, so the next change must be verified again.
                    _state.update {
                        it.copy(
                            stage = AccountStage.AccountSettings,
                            isLoading = false,
                            userDetails = result.data,
                            profileEmailChangeStage = PasswordResetStage.EmailInput,
                            pendingEmail = "",
                        )
                    }
                    setSuccessMessage("Your profile has been updated.")
                }

                is Result.Failure -> {
                    _state.update { it.copy(isLoading = false) }
                    setErrorMessage(toUserFriendlyMessage(result.error, "We could not update your profile. Please try again."))
                }
            }
        }
    }

    fun requestProfileEmailOtp(email: String) {
        val trimmed = email.trim()
        if (!isValidEmail(trimmed)) {
            // An invalid address sets only the e-mail field error, and no request is sent.
            _state.update { it.copy(editProfileErrors = it.editProfileErrors.copy(emailErrorKey = AccountValidationErrorKeys.INVALID_EMAIL)) }
            return
        }
        // The e-mail error is cleared before sending, so a corrected address shows no old error.
        _state.update { it.copy(isLoading = true, editProfileErrors = it.editProfileErrors.copy(emailErrorKey = null)) }
        scope.launch {
            // MODE_PROFILE tells the reset-code use case that this is a profile e-mail change.
            requestPasswordResetOtpUseCase(trimmed, MODE_PROFILE).collect(RequestProfileEmailOtpCollector(this@AccountViewModel, trimmed))
        }
    }

    fun verifyProfileEmailOtp(email: String, otp: String) {
        val trimmed = email.trim()
        _state.update { it.copy(isLoading = true) }
        scope.launch {
            // Only the first result is used. A failure shows a fixed message, not the site's own.
            when (verifyPasswordResetOtpUseCase(trimmed, otp.trim(), MODE_PROFILE).first()) {
                is Result.Success -> {
                    _state.update {
                        // pendingEmail holds the verified address, which profileVerifiedEmail
                        // exposes and isUnverifiedEmail accepts.
                        it.copy(isLoading = false, profileEmailChangeStage = PasswordResetStage.OtpVerified, pendingEmail = trimmed)
                    }
                    setSuccessMessage(profileEmailMessage(ProfileEmailText.Verified))
                }

                is Result.Failure -> {
                    _state.update { it.copy(isLoading = false) }
                    setErrorMessage(profileEmailMessage(ProfileEmailText.VerifyFailed))
                }
            }
        }
    }

    fun resetProfileEmailVerification() {
        // Both fields go back together, so profileVerifiedEmail becomes "" again.
        _state.update { it.copy(profileEmailChangeStage = PasswordResetStage.EmailInput, pendingEmail = "") }
    }

    /** Sets the app's language ("en", "ar" or "fa"); the state follows the stored choice. */
    fun changeLanguage(languageCode: String) {
        scope.launch { setLanguageUseCase(languageCode) }
    }

    fun showPrivacyPolicy() {
        _state.update { it.copy(showPrivacyPolicy = true) }
        // Once loaded, the policy is reused when the view opens again. A blank policy is stored as
        // null, so the next open fetches it again.
        if (_state.value.privacyPolicy != null) return
        scope.launch {
            val policy = getPrivacyPolicyUseCase()
            _state.update { it.copy(privacyPolicy = policy.ifBlank { null }) }
        }
    }

    fun dismissPrivacyPolicy() {
        _state.update { it.copy(showPrivacyPolicy = false) }
    }

    fun showContactSupport() {
        scope.launch {
            // Contact info is fetched only the first time, and the dialog opens once it is known.
            val info = _state.value.contactInfo ?: getContactInfoUseCase()
            _state.update { it.copy(contactInfo = info, showContactSupportDialog = true) }
        }
    }

    fun dismissContactSupport() {
        _state.update { it.copy(showContactSupportDialog = false) }
    }

    // endregion

    // region Logout and account deletion

    fun onLogoutClicked() {
        _state.update { it.copy(showLogoutConfirmation = true) }
    }

    fun onLogoutDismissed() {
        _state.update { it.copy(showLogoutConfirmation = false) }
    }

    fun onLogoutConfirmed() {
        _state.update { it.copy(showLogoutConfirmation = false) }
        // The dialog is hidden before the logout starts.
        logout()
    }

    /** Ends the session (also when the site no longer accepts its token). */
    internal fun logout() {
        // A second logout while one is running is ignored.
        if (_state.value.isLoggingOut) return
        _state.update { it.copy(isLoading = true, isLoggingOut = true) }
        scope.launch {
            // finally clears isLoggingOut even when the collection throws or the scope is
            // cancelled. isLoading is not cleared here.
            try {
                logoutUseCase().collect(LogoutCollector(this@AccountViewModel))
            } finally {
                _state.update { it.copy(isLoggingOut = false) }
            }
        }
    }

    fun requestDeleteAccountOtp() {
        _state.update { it.copy(isDeleteAccountLoading = true) }
        scope.launch { requestDeleteAccountOtpUseCase().collect(DeleteAccountOtpCollector(this@AccountViewModel)) }
    }

    fun deleteAccountWithPassword(password: String) {
        // An empty password is rejected before any call is made.
        if (password.isEmpty()) {
            setErrorMessage("Please enter your password.")
            return
        }
        _state.update { it.copy(isDeletingAccount = true) }
        scope.launch {
            deleteAccountWithPasswordUseCase(password).collect(DeleteAccountWithPasswordCollector(this@AccountViewModel))
        }
    }

    fun deleteAccountWithOtp(otp: String) {
        // Only a blank code is rejected here, and the code is trimmed before it is sent.
        if (otp.isBlank()) {
            setErrorMessage(accountAuthMessage(AccountAuthText.InvalidOtpLength))
            return
        }
        _state.update { it.copy(isDeletingAccount = true) }
        scope.launch { deleteAccountWithOtpUseCase(otp.trim()).collect(DeleteAccountWithOtpCollector(this@AccountViewModel)) }
    }

    /** The site removed the account: local data goes and the sign-in shows, with a confirmation. */
    internal suspend fun onAccountDeleted() {
        // Local data is cleared first, then the storefront is reset, and then the state is
        // rebuilt.
        clearLocalUserDataUseCase()
        clearSiteBOverrideSession(restoreDefaultEndpoints = true)
        _state.update {
            // The state is rebuilt from defaults and keeps only the language and the loaded
            // config, so no user data is left in it.
            AccountState(
                stage = AccountStage.LoggedOut,
                selectedLanguageCode = it.selectedLanguageCode,
                accountConfig = it.accountConfig,
                successMessage = "Your account has been deleted.",
            )
        }
    }

    // endregion

    // region Site-B storefront override

    /**
     * Moves a signed-in user to the site-B storefront when the runtime storefront supports the
     * override, it is not already on, what was typed to sign in matches the user and the user's
     * phone is a site-B (UAE) number. Returns whether it moved.
     */
    internal fun applySiteBOverrideIfEligible(userDetails: UserDetails, candidates: List<String>): Boolean {
        // This returns at once when nothing was typed or when the override cannot be applied.
        if (candidates.isEmpty() || !canApplySiteBOverride()) return false
        // Blank username, e-mail or phone fields are left out, so a blank typed value cannot
        // match.
        val identities = listOf(userDetails.username, userDetails.email, userDetails.phoneNumber).filter { it.isNotBlank() }
        // A typed value matches when it is equal without case, or when its +98 international form
        // is equal, so "09123456789" matches a stored "+989123456789".
        val matches = candidates.any { typed ->
            identities.any { it.equals(typed.trim(), ignoreCase = true) || it == PhoneNumberFormatter.normalize(OTP_COUNTRY_CODE, typed) }
        }
        // switchToSiteB runs last, and only when the other checks pass, because it changes the
        // storefront.
        return matches && isSiteBPhone(userDetails.phoneNumber) && switchToSiteB()
    }

    /** Before a password login typed as a site-B phone number, moves the login to the site-B storefront. */
    private fun prepareSiteBOverride(login: String): Boolean =
        canApplySiteBOverride() && isSiteBPhone(login) && switchToSiteB()

    // The override is applied only when it is supported and not already active, so it is never
    // applied twice.
    private fun canApplySiteBOverride(): Boolean =
        storefrontController.isSiteBIosOverrideSupported() && !storefrontController.isSiteBIosOverrideActive()

    private fun switchToSiteB(): Boolean {
        // The state flag is set only when the controller reports success.
        if (!storefrontController.applySiteBIosOverride()) return false
        _state.update { it.copy(isSiteBOverrideActive = true) }
        return true
    }

    /** Forgets the sign-in's override candidates and, when asked, goes back to the base storefront. */
    internal fun clearSiteBOverrideSession(restoreDefaultEndpoints: Boolean) {
        // The candidates are always forgotten, but the storefront goes back to the base one only
        // when asked.
        pendingOverrideMatchCandidates = emptyList()
        if (restoreDefaultEndpoints) {
            storefrontController.clearOverride()
            _state.update { it.copy(isSiteBOverrideActive = false) }
        }
    }

    // endregion

    // region Messages

    internal fun setErrorMessage(message: String) {
        // Each setter clears the other message, so only one kind of message is shown at a time.
        _state.update { it.copy(errorMessage = message, successMessage = null) }
    }

    internal fun setSuccessMessage(message: String) {
        _state.update { it.copy(successMessage = message, errorMessage = null) }
    }

    fun clearMessage() {
        _state.update { it.copy(errorMessage = null, successMessage = null) }
    }

    /** The site's own message for an API error (tags dropped), else [fallback]. */
    internal fun toUserFriendlyMessage(error: GeneralError, fallback: String): String =
        when (error) {
            is GeneralError.ApiError -> error.message?.replace(htmlTag, "")?.trim()?.takeIf { it.isNotEmpty() } ?: fallback
            is GeneralError.NetworkError -> "Please check your internet connection and try again."
            is GeneralError.UnknownError -> fallback
        }

    internal fun accountAuthMessage(key: AccountAuthText): String =
        when (key) {
            AccountAuthText.InvalidPhone -> INVALID_PHONE_MESSAGE
            AccountAuthText.OtpSendFailed -> "We could not send the verification code. Please try again."
            // The digit count comes from OTP_LENGTH, so the message reads "4-digit".
            AccountAuthText.InvalidOtpLength -> "Please enter the $OTP_LENGTH-digit verification code."
            AccountAuthText.OtpVerifyFailed -> "The verification code is not valid. Please try again."
        }

    internal fun profileEmailMessage(key: ProfileEmailText): String =
        when (key) {
            ProfileEmailText.CodeSent -> "Verification code sent to your email."
            ProfileEmailText.CodeSendFailed -> "We could not send a verification code to this email."
            ProfileEmailText.Verified -> "Email verified."
            ProfileEmailText.VerifyFailed -> "Invalid verification code."
            ProfileEmailText.NotVerified -> "Please verify your email address first."
        }

    /** Which deletion step failed, followed by the reason when one is known. */
    internal fun deleteAccountMessage(key: DeleteAccountText, error: GeneralError): String {
        val step = when (key) {
            DeleteAccountText.OtpSendFailed -> "We could not send the verification code."
            DeleteAccountText.DeleteFailed -> "We could not delete your account."
        }
        // With an empty fallback, an unknown error or an empty API message gives "", so only the
        // step is shown. A network error adds the connection hint.
        val reason = toUserFriendlyMessage(error, fallback = "")
        return if (reason.isEmpty()) step else "$step $reason"
    }

    internal fun deleteAccountOtpSentMessage(): String {
        val phone = _state.value.userDetails?.phoneNumber.orEmpty()
        // When the profile has no phone, the message names no number.
        return if (phone.isBlank()) "A verification code was sent to your phone." else "A verification code was sent to $phone."
    }

    // endregion

    private fun validateUserDetails(userDetails: UserDetails): FieldErrors =
        FieldErrors(
            firstNameErrorKey = AccountValidationErrorKeys.FIELD_REQUIRED.takeIf { userDetails.firstName.isBlank() },
            lastNameErrorKey = AccountValidationErrorKeys.FIELD_REQUIRED.takeIf { userDetails.lastName.isBlank() },
            emailErrorKey = AccountValidationErrorKeys.INVALID_EMAIL.takeIf {
                // An empty e-mail is allowed; only a non-blank malformed one is an error.
                userDetails.email.isNotBlank() && !isValidEmail(userDetails.email.trim())
            },
            phoneErrorKey = AccountValidationErrorKeys.INVALID_PHONE.takeIf {
                // The phone is checked through isValidPhone, so a number in international form is
                // judged by its own country's rules.
                userDetails.phoneNumber.isNotBlank() && !isValidPhone(userDetails.phoneNumber)
            },
        )

    /** A phone number in international form that fits its country. */
    private fun isValidPhone(phone: String): Boolean {
        // With +98 as the default, "+971501234567" splits into "+971" and "501234567" and is
        // checked by UAE rules. A number without "+" or "00" is treated as a local +98 number.
        val parts = PhoneNumberFormatter.splitForUi(phone, OTP_COUNTRY_CODE)
        return PhoneNumberFormatter.isValid(parts.countryCode, parts.localNumber)
    }

    /** A number written in international form ("+" or "00") with the site-B country code. */
    private fun isSiteBPhone(value: String): Boolean {
        val trimmed = value.trim()
        // A local number never counts, even when it starts with 971.
        if (!trimmed.startsWith("+") && !trimmed.startsWith("00")) return false
        // With +971 as the default, "+971501234567" splits to "+971" and counts, while
        // "+989123456789" splits to "+98" and does not.
        return PhoneNumberFormatter.splitForUi(trimmed, SITE_B_COUNTRY_CODE).countryCode == SITE_B_COUNTRY_CODE
    }

    private fun isValidEmail(email: String): Boolean = emailPattern.matches(email)

    /** A non-empty e-mail, other than the user's current one, that was not verified by code. */
    private fun isUnverifiedEmail(email: String): Boolean {
        val current = _state.value
        val trimmed = email.trim()
        // The comparison ignores case against both the current e-mail and the code-verified one,
        // and an empty value never needs verification.
        return trimmed.isNotEmpty() && !trimmed.equals(current.userDetails?.email.orEmpty(), ignoreCase = true) &&
            !trimmed.equals(current.profileVerifiedEmail, ignoreCase = true)
    }

    fun clear() {
        // Once the scope is cancelled, the collections stop and any later launch in this view
        // model starts already cancelled.
        scope.cancel()
    }

    internal companion object {
        /** The phone code sign-in is for the base site's (Iranian) mobile numbers. */
        const val OTP_COUNTRY_CODE = "+98"
        /**
         * A site-B number is recognised by this code, which PhoneNumberFormatter also knows as a
         * code with 9 national digits.
         */
        const val SITE_B_COUNTRY_CODE = "+971"
        /**
         * The same value sets the input limit, the length check and the message text.
         */
        const val OTP_LENGTH = 4
        /**
         * Passed to the reset-code use cases to mark a signup e-mail check.
         */
        const val MODE_SIGNUP = "signup"
        /**
         * Passed to the reset-code use cases to mark a profile e-mail change.
         */
        const val MODE_PROFILE = "profile"
        const val INVALID_EMAIL_MESSAGE = "Please enter a valid email address."
        const val INVALID_PHONE_MESSAGE = "Please enter a valid mobile phone number."
        /**
         * This pattern is applied to trimmed input, and matches requires the whole string to fit.
         */
        val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        /**
         * Removes any "<...>" tag from the site's messages and keeps the text between tags.
         */
        val htmlTag = Regex("<[^>]*>")
    }
}
