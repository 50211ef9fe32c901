/*
 * Names the stages that e-mail code flows move through, in order from closed to verified.
 */
package com.caltatia.shared.viewmodel

/**
 * The steps of an e-mail code flow (password reset, profile e-mail change, signup e-mail):
 * Idle when the flow is closed, then entering the e-mail, code sent, code verified.
 */
enum class PasswordResetStage {
    Idle,
    EmailInput,
    OtpSent,
    OtpVerified,
}
