/*
 * A no-argument callback forwarding each invocation to the view model's
 * resetSignupEmailVerification method.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class ResetSignupEmailVerificationFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.resetSignupEmailVerification()
  }
}
