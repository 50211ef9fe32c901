package com.caltatia.shared.viewmodel

/**
 * The messages of the profile e-mail verification.
 */
enum class ProfileEmailText {
    CodeSent,
    CodeSendFailed,
    Verified,
    VerifyFailed,
    NotVerified,
}
