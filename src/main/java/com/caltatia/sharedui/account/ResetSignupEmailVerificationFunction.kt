package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

/**
 * Lets the UI call resetSignupEmailVerification as a no-argument callback.
 */
internal class ResetSignupEmailVerificationFunction(private val function: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    function.resetSignupEmailVerification()
  }
}
