/*
 * Enumerates four authentication content choices, one per constant, with no extra data.
 */
package com.caltatia.sharedui.account

internal enum class AuthContent {
  PhoneOtp,
  PasswordLogin,
  Signup,
  ForgotPassword,
}
