/*
 * Declares the two failure kinds of account deletion: sending the code, and deleting.
 */
package com.caltatia.shared.viewmodel

/**
 * Identifies which account deletion step failed.
 */
enum class DeleteAccountText {
    OtpSendFailed,
    DeleteFailed,
}
