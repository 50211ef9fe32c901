/*
 * A no-argument callback forwarding each invocation to the view model's
 * resetProfileEmailVerification method.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class ResetProfileEmailVerificationFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.resetProfileEmailVerification()
  }
}
