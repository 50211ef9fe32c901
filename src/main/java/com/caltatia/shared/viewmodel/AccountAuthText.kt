/*
 * Names four failure cases: bad phone, OTP send, OTP length, OTP verify.
 */
package com.caltatia.shared.viewmodel

enum class AccountAuthText {
    InvalidPhone,
    OtpSendFailed,
    InvalidOtpLength,
    OtpVerifyFailed,
}
