/*
 * Adapts an AccountViewModel into a one-argument function passing each otp string to onOtpChange.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class OtpChange(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  public override operator fun invoke(otp: String): Unit = viewModel.onOtpChange(otp)
}
