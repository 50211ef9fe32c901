/*
 * Adapts the view model into a callback passing an OTP string to deleteAccountWithOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class DeleteAccountWithOtpFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(otp: String) {
    viewModel.deleteAccountWithOtp(otp)
  }
}
