package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class VerifyPasswordResetOtp(private val viewModel: AccountViewModel) : Function2<String,
    String, Unit> {
  /**
   * Order matters: p1 and p2 reach verifyPasswordResetOtp in the same positions.
   */
  public override operator fun invoke(p1: String, p2: String): Unit = viewModel.verifyPasswordResetOtp(p1, p2)
}
