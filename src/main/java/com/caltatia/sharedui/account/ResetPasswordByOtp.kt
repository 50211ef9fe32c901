/*
 * Adapts an AccountViewModel into a three-argument function passing email, otp and newPassword to
 * resetPasswordByOtp in that same order, so callers must keep that order.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class ResetPasswordByOtp(private val viewModel: AccountViewModel) : Function3<String, String,
    String, Unit> {
  public override operator fun invoke(email: String, otp: String, newPassword: String): Unit =
      viewModel.resetPasswordByOtp(email, otp, newPassword)
}
