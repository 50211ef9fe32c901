package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class VerifyProfileEmailOtp(private val viewModel: AccountViewModel) : Function2<String,
    String, Unit> {
  /**
   * p1 and p2 keep their positions when passed to verifyProfileEmailOtp.
   */
  public override operator fun invoke(p1: String, p2: String): Unit =
      viewModel.verifyProfileEmailOtp(p1, p2)
}
