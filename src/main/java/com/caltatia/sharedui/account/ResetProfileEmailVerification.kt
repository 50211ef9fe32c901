/*
 * Adapts an AccountViewModel into a no-argument function whose every call forwards to
 * resetProfileEmailVerification.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class ResetProfileEmailVerification(private val viewModel: AccountViewModel) :
    Function0<Unit> {
  public override operator fun invoke(): Unit = viewModel.resetProfileEmailVerification()
}
