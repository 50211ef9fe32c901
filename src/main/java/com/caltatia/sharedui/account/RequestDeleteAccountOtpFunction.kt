/*
 * A no-argument callback forwarding each invocation to the view model's requestDeleteAccountOtp.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class RequestDeleteAccountOtpFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.requestDeleteAccountOtp()
  }
}
