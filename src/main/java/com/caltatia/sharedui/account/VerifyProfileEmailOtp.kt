package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class VerifyProfileEmailOtp(private val viewModel: AccountViewModel) : Function2<String,
    String, Unit> {
  /**
   * The email and otp keep their positions when passed to verifyProfileEmailOtp.
   */
  public override operator fun invoke(email: String, otp: String): Unit =
      viewModel.verifyProfileEmailOtp(email, otp)
}
