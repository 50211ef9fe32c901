/*
 * Renders a profile editing form with name, display name, phone and email fields, seeded from a
 * UserDetails. The brand read from LocalWooBrand picks the phone layout: SiteA gets a fixed
 * country code and a read-only number, the other brand gets an editable country code plus local
 * number. Each field's edits live in local remembered state keyed on its incoming value, and
 * saving sends a trimmed, phone-normalized copy of the original UserDetails to onSaveChanges.
 * Email verification by one-time code is handled by EmailProfileField, which only calls back and
 * reads the OTP stage and verified email the caller passes in. FieldErrors keys are turned into
 * string resources by mapValidationErrorToRes.
 */
package com.caltatia.sharedui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.caltatia.shared.data.model.UserDetails
import com.caltatia.shared.util.InputDigitNormalizer
import com.caltatia.shared.util.PhoneNumberFormatter
import com.caltatia.shared.viewmodel.AccountViewModel.Companion.OTP_COUNTRY_CODE
import com.caltatia.shared.viewmodel.AccountViewModel.Companion.SITE_B_COUNTRY_CODE
import com.caltatia.shared.viewmodel.FieldErrors
import com.caltatia.shared.viewmodel.PasswordResetStage
import com.caltatia.sharedui.common.component.AdaptiveLayoutDefaults
import com.caltatia.sharedui.common.component.AdaptiveWidthBox
import com.caltatia.sharedui.common.component.PlatformTopBar
import com.caltatia.sharedui.common.component.platformPrimaryButtonShape
import com.caltatia.sharedui.designsystem.theme.LocalWooBrand
import com.caltatia.sharedui.designsystem.theme.WooBrand
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.complete_your_profile
import com.caltatia.sharedui.resources.country_code
import com.caltatia.sharedui.resources.display_name
import com.caltatia.sharedui.resources.display_name_hint
import com.caltatia.sharedui.resources.edit_profile
import com.caltatia.sharedui.resources.email
import com.caltatia.sharedui.resources.email_invoice_hint
import com.caltatia.sharedui.resources.email_verified
import com.caltatia.sharedui.resources.error_field_required
import com.caltatia.sharedui.resources.error_invalid_email
import com.caltatia.sharedui.resources.error_invalid_phone
import com.caltatia.sharedui.resources.first_name
import com.caltatia.sharedui.resources.last_name
import com.caltatia.sharedui.resources.otp_code
import com.caltatia.sharedui.resources.phone_number
import com.caltatia.sharedui.resources.resend_otp
import com.caltatia.sharedui.resources.save_changes
import com.caltatia.sharedui.resources.verify_email
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The caller owns loading, validation errors and the OTP stage and passes them back on each
 * recomposition; this screen holds only the typed text and reports through callbacks.
 * onNavigateBack may be null and is passed straight to PlatformTopBar as onBack. isNewUser changes
 * the title, and off SiteA it is the only case in which the email can be edited.
 */
@Composable
fun EditProfileSubScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    userDetails: UserDetails,
    isNewUser: Boolean = false,
    onNavigateBack: (() -> Unit)?,
    onSaveChanges: (UserDetails) -> Unit,
    validationErrors: FieldErrors,
    profileEmailOtpStage: PasswordResetStage = PasswordResetStage.EmailInput,
    profileVerifiedEmail: String = "",
    onRequestProfileEmailOtp: (String) -> Unit = {},
    onVerifyProfileEmailOtp: (String, String) -> Unit = { _, _ -> },
    onResetProfileEmailVerification: () -> Unit = {},
) {
    // The brand decides the phone layout, the default country code and whether email verification
    // is shown. It comes from the composition local, not from a parameter.
    val isSiteA = LocalWooBrand.current == WooBrand.SiteA
    // Splits the stored number into a country code and a local part once per number and brand.
    // Typing does not trigger a re-split, because neither key changes.
    val initialPhone =
        remember(userDetails.phoneNumber, isSiteA) {
            PhoneNumberFormatter.splitForUi(
                userDetails.phoneNumber,
                defaultCountryCode = if (isSiteA) OTP_COUNTRY_CODE else SITE_B_COUNTRY_CODE,
            )
        }

    // Each field state is keyed on its own source value. When the caller passes a changed value,
    // only that field is reseeded and loses its edits, while the other fields keep theirs.
    val displayNameState = remember(userDetails.displayName) { mutableStateOf(userDetails.displayName) }
    val firstNameState = remember(userDetails.firstName) { mutableStateOf(userDetails.firstName) }
    val lastNameState = remember(userDetails.lastName) { mutableStateOf(userDetails.lastName) }
    val emailState = remember(userDetails.email) { mutableStateOf(userDetails.email) }
    // On SiteA the country code is always the fixed OTP code, whatever code the stored number
    // held. Otherwise it starts from the split result.
    val countryCodeState =
        remember(userDetails.phoneNumber) {
            mutableStateOf(if (isSiteA) OTP_COUNTRY_CODE else initialPhone.countryCode)
        }
    // Keyed on the brand as well as the number, so the leading-zero rule below is applied again
    // when the brand changes.
    val localPhoneState =
        remember(userDetails.phoneNumber, isSiteA) {
            val local =
                if (isSiteA) {
                    // Non-blank local numbers are shown with a leading zero.
                    val raw =
                        initialPhone.localNumber.ifBlank {
                            initialPhone.localNumber
                        }
                    when {
                        // A blank value stays blank, so an empty number never becomes a lone zero.
                        // For example, "9123456789" is shown as "09123456789", while "09123456789"
                        // is kept as it is.
                        raw.isBlank() -> raw
                        raw.startsWith("0") -> raw
                        else -> "0$raw"
                    }
                } else {
                    initialPhone.localNumber
                }
            mutableStateOf(local)
        }
    // Local phone errors stay hidden until the user edits a phone field, and the flag resets when
    // a new stored number arrives. On SiteA the phone field ignores input, so this flag stays
    // false there and only caller-side errors can mark the phone.
    val phoneTouched = remember(userDetails.phoneNumber) { mutableStateOf(false) }
    // These values are recomputed from the current state on every composition, so normalizedPhone
    // always matches what is on screen when Save is pressed.
    val effectiveCountryCode = if (isSiteA) OTP_COUNTRY_CODE else countryCodeState.value
    // normalize receives the brand's effective code, so on SiteA a different code in the stored
    // number does not reach the saved value.
    val normalizedPhone = PhoneNumberFormatter.normalize(effectiveCountryCode, localPhoneState.value)
    // Counts as input when either part has content, so clearing both fields shows no error even
    // after they were touched.
    val hasPhoneInput =
        InputDigitNormalizer.digitsOnly(effectiveCountryCode).isNotBlank() || localPhoneState.value.isNotBlank()
    // A local error needs all three conditions: the phone was touched, some input exists, and
    // isValid rejects the number for the effective code.
    val phoneError =
        phoneTouched.value &&
                hasPhoneInput &&
                !PhoneNumberFormatter.isValid(effectiveCountryCode, localPhoneState.value)
    // Either a caller-supplied phone error key or the local check marks every phone field in
    // error.
    val phoneHasError = validationErrors.phoneErrorKey != null || phoneError

    Scaffold(
        modifier = modifier,
        topBar = {
            PlatformTopBar(
                title = {
                    Text(
                        text = stringResource(if (isNewUser) Res.string.complete_your_profile else Res.string.edit_profile),
                        style = MaterialTheme.typography.titleMedium,
                    )
                },
                onBack = onNavigateBack,
            )
        },
    ) { innerPadding ->
        AdaptiveWidthBox(
            modifier =
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
            maxWidth = AdaptiveLayoutDefaults.formMaxWidth,
        ) {
            // The column fills the full height so that the weighted spacer before the button has
            // space to push the button down.
            Column(
                modifier =
                    Modifier
                        .padding(16.dp)
                        .fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // First and last name share the row equally through weight 1 each. Their error
                // state comes only from validationErrors, never from a local check.
                Row(modifier = Modifier.fillMaxWidth()) {
                    OutlinedTextField(
                        value = firstNameState.value,
                        onValueChange = { firstNameState.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = stringResource(Res.string.first_name)) },
                        isError = validationErrors.firstNameErrorKey != null,
                        supportingText = {
                            validationErrors.firstNameErrorKey?.let {
                                Text(text = stringResource(mapValidationErrorToRes(it)), color = MaterialTheme.colorScheme.error)
                            }
                        },
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    OutlinedTextField(
                        value = lastNameState.value,
                        onValueChange = { lastNameState.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = stringResource(Res.string.last_name)) },
                        isError = validationErrors.lastNameErrorKey != null,
                        supportingText = {
                            validationErrors.lastNameErrorKey?.let {
                                Text(text = stringResource(mapValidationErrorToRes(it)), color = MaterialTheme.colorScheme.error)
                            }
                        },
                    )
                }
                // Display name has no error state; its supporting text is always the hint.
                OutlinedTextField(
                    value = displayNameState.value,
                    onValueChange = { displayNameState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(Res.string.display_name)) },
                    supportingText = { Text(text = stringResource(Res.string.display_name_hint)) },
                )
                if (isSiteA) {
                    // Forces left-to-right layout around the phone field, so the digits and the
                    // leading zero keep their order under a right-to-left locale.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr,
                    ) {
                        // Read-only, and onValueChange ignores input, so on SiteA the number can
                        // only be shown. The error hint uses the fixed effective code.
                        OutlinedTextField(
                            value = localPhoneState.value,
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            label = { Text(text = stringResource(Res.string.phone_number)) },
                            isError = phoneHasError,
                            supportingText = {
                                if (phoneHasError) {
                                    Text(
                                        text = countryCodePhoneHint(effectiveCountryCode),
                                        color = MaterialTheme.colorScheme.error,
                                    )
                                }
                            },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        )
                    }
                } else {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Editing the country code sanitizes it, then cuts the existing local
                        // number to the new code's maximum length. Switching to a code that allows
                        // fewer digits therefore drops the tail of the local part instead of
                        // leaving an over-long number.
                        OutlinedTextField(
                            value = countryCodeState.value,
                            onValueChange = { incoming ->
                                phoneTouched.value = true
                                countryCodeState.value = PhoneNumberFormatter.sanitizeCountryCode(incoming)
                                localPhoneState.value =
                                    localPhoneState.value.take(
                                        PhoneNumberFormatter.maxLocalInputDigits(countryCodeState.value),
                                    )
                            },
                            modifier = Modifier.weight(0.35f),
                            label = { Text(text = stringResource(Res.string.country_code)) },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            isError = phoneHasError,
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        // Keeps only digits, capped at the maximum for the country code in state
                        // at the moment of input.
                        OutlinedTextField(
                            value = localPhoneState.value,
                            onValueChange = { incoming ->
                                phoneTouched.value = true
                                val max = PhoneNumberFormatter.maxLocalInputDigits(countryCodeState.value)
                                localPhoneState.value = InputDigitNormalizer.digitsOnly(incoming, max)
                            },
                            modifier = Modifier.weight(0.65f),
                            label = { Text(text = stringResource(Res.string.phone_number)) },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            isError = phoneHasError,
                            supportingText = {
                                if (phoneHasError) {
                                    Text(
                                        text = countryCodePhoneHint(countryCodeState.value),
                                        color = MaterialTheme.colorScheme.error,
                                    )
                                }
                            },
                        )
                    }
                }
                // Email can be edited only on SiteA or for a new user. Every edit also calls
                // onResetProfileEmailVerification, so verification state is not left attached to a
                // changed address. Both OTP callbacks send the current email text untrimmed.
                EmailProfileField(
                    email = emailState.value,
                    onEmailChange = {
                        if (isSiteA || isNewUser) {
                            emailState.value = it
                            onResetProfileEmailVerification()
                        }
                    },
                    readOnly = !isSiteA && !isNewUser,
                    showVerification = isSiteA,
                    isLoading = isLoading,
                    validationErrorKey = validationErrors.emailErrorKey,
                    otpStage = profileEmailOtpStage,
                    verifiedEmail = profileVerifiedEmail,
                    onRequestOtp = { onRequestProfileEmailOtp(emailState.value) },
                    onVerifyOtp = { otp -> onVerifyProfileEmailOtp(emailState.value, otp) },
                )

                // The weighted spacer takes the leftover height so the button sits at the bottom.
                // The fixed 8 dp spacer adds a gap beyond the column's own spacing.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(8.dp))
                // Save sends a copy of the incoming UserDetails, so fields not edited here keep
                // their values. Text fields are trimmed, and the phone is the value normalized in
                // this composition. The button is disabled while loading and shows a spinner in
                // place of its label.
                Button(
                    onClick = {
                        onSaveChanges(
                            userDetails.copy(
                                displayName = displayNameState.value.trim(),
                                firstName = firstNameState.value.trim(),
                                lastName = lastNameState.value.trim(),
                                email = emailState.value.trim(),
                                phoneNumber = normalizedPhone,
                            ),
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled =
                        !isLoading,
                    shape = platformPrimaryButtonShape(),
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    } else {
                        Text(text = stringResource(Res.string.save_changes))
                    }
                }
            }
        }
    }
}

/**
 * Draws the email field and, when showVerification is set, the verification controls below it. The
 * current text counts as verified when its trimmed form equals verifiedEmail, ignoring case.
 * Editing the address back to the verified one therefore brings the verified mark back without a
 * new request.
 */
@Composable
private fun EmailProfileField(
    email: String,
    onEmailChange: (String) -> Unit,
    readOnly: Boolean,
    showVerification: Boolean,
    isLoading: Boolean,
    validationErrorKey: String?,
    otpStage: PasswordResetStage,
    verifiedEmail: String,
    onRequestOtp: () -> Unit,
    onVerifyOtp: (String) -> Unit,
) {
    // The typed code is discarded whenever the email text changes.
    val otpCode = remember(email) { mutableStateOf("") }
    val trimmedEmail = email.trim()
    // A blank email is never shown as verified, even when verifiedEmail is blank too.
    val isCurrentEmailVerified = trimmedEmail.isNotBlank() && verifiedEmail.equals(trimmedEmail, ignoreCase = true)
    OutlinedTextField(
        value = email,
        onValueChange = onEmailChange,
        modifier = Modifier.fillMaxWidth(),
        readOnly = readOnly,
        label = { Text(text = stringResource(Res.string.email)) },
        isError = validationErrorKey != null,
        supportingText = {
            validationErrorKey?.let {
                Text(text = stringResource(mapValidationErrorToRes(it)), color = MaterialTheme.colorScheme.error)
            } ?: Text(text = stringResource(Res.string.email_invoice_hint))
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
    )
    if (showVerification) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // When the text is verified, the verified mark replaces the request button entirely.
            if (isCurrentEmailVerified) {
                Text(
                    text = "✓ ${stringResource(Res.string.email_verified)}",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge,
                )
            } else {
                // Requesting a code needs a non-blank email and no loading in progress. The label
                // switches to resend once the stage is OtpSent.
                TextButton(
                    onClick = onRequestOtp,
                    enabled = trimmedEmail.isNotBlank() && !isLoading,
                ) {
                    Text(
                        text =
                            if (otpStage == PasswordResetStage.OtpSent) {
                                stringResource(Res.string.resend_otp)
                            } else {
                                stringResource(Res.string.verify_email)
                            },
                    )
                }
            }
            // Code entry appears only after a code has been sent, and only while the current text
            // is not verified.
            if (otpStage == PasswordResetStage.OtpSent && !isCurrentEmailVerified) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Input is reduced to digits and capped at OTP_LENGTH. The verify button is
                    // enabled only at exactly that length and while not loading.
                    OutlinedTextField(
                        value = otpCode.value,
                        onValueChange = { otpCode.value = InputDigitNormalizer.digitsOnly(it, OTP_LENGTH) },
                        modifier = Modifier.weight(1f),
                        label = { Text(text = stringResource(Res.string.otp_code)) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    Spacer(Modifier.width(8.dp))
                    TextButton(
                        onClick = { onVerifyOtp(otpCode.value) },
                        enabled = otpCode.value.length == OTP_LENGTH && !isLoading,
                    ) {
                        Text(text = stringResource(Res.string.verify_email))
                    }
                }
            }
        }
    }
}

/**
 * Builds the hint shown under a phone field that is in error. The code is reduced to digits before
 * matching, so "+971" and "971" select the same fixed pattern. Any other code falls back to the
 * code as typed, followed by a placeholder.
 */
private fun countryCodePhoneHint(countryCode: String): String {
    val cc = InputDigitNormalizer.digitsOnly(countryCode)
    return when (cc) {
        "971" -> "+971 XX XXX XXXX"
        "98" -> "09123456789 / 9123456789"
        else -> "$countryCode XXXXXXXXXX"
    }
}

/**
 * Maps FieldErrors keys to string resources. Unknown and null keys fall back to the required-field
 * message, the same result as the explicit required key.
 */
private fun mapValidationErrorToRes(errorKey: String?): StringResource =
    when (errorKey) {
        "error_invalid_email" -> Res.string.error_invalid_email
        "error_invalid_phone" -> Res.string.error_invalid_phone
        "error_field_required" -> Res.string.error_field_required
        else -> Res.string.error_field_required
    }
