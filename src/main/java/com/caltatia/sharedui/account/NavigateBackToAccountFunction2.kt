package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

/**
 * Behaves the same as NavigateBackToAccountFunction; both call onNavigateBackToAccount.
 */
internal class NavigateBackToAccountFunction2(private val function: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    function.onNavigateBackToAccount()
  }
}
