/*
 * A one-argument callback passing the email string straight to the view model's
 * requestSignupEmailOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class RequestSignupEmailOtpFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(email: String) {
    viewModel.requestSignupEmailOtp(email)
  }
}
