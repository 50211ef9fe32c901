/*
 * A one-argument callback passing the email string straight to the view model's
 * requestProfileEmailOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class RequestProfileEmailOtpFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(email: String) {
    viewModel.requestProfileEmailOtp(email)
  }
}
