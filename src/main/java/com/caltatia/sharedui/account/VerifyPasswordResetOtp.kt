package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class VerifyPasswordResetOtp(private val viewModel: AccountViewModel) : Function2<String,
    String, Unit> {
  /**
   * Order matters: email and otp reach verifyPasswordResetOtp in the same positions.
   */
  public override operator fun invoke(email: String, otp: String): Unit = viewModel.verifyPasswordResetOtp(email, otp)
}
