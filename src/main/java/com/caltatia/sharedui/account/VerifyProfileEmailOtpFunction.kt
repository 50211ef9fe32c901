/*
 * A two-argument callback passing email, then OTP, in that order, to the view model's
 * verifyProfileEmailOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class VerifyProfileEmailOtpFunction(private val viewModel: AccountViewModel) : Function2<String, String, Unit> {
  override fun invoke(email: String, otp: String) {
    viewModel.verifyProfileEmailOtp(email, otp)
  }
}
