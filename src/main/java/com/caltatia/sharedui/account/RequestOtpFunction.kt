/*
 * A no-argument callback forwarding each invocation to the view model's requestOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class RequestOtpFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.requestOtp()
  }
}
