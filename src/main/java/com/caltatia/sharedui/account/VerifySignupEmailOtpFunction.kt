/*
 * A two-argument callback passing email, then OTP, in that order, to verifySignupEmailOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class VerifySignupEmailOtpFunction(private val viewModel: AccountViewModel) : Function2<String, String, Unit> {
  override fun invoke(email: String, otp: String) {
    viewModel.verifySignupEmailOtp(email, otp)
  }
}
