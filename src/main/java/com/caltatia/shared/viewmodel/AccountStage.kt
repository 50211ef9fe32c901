/*
 * Nine named account screen stages, from logged out through settings.
 */
package com.caltatia.shared.viewmodel

enum class AccountStage {
    Error,
    EditProfile,
    AccountSettings,
    ViewWalletTransactions,
    LoggedIn,
    NewUserDetailsInput,
    OtpVerification,
    ChangeLanguage,
    LoggedOut,
}
