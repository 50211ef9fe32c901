package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

/**
 * No-argument callback that calls onNavigateBackToAccount on the view model.
 */
internal class NavigateBackToAccountFunction(private val function: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    function.onNavigateBackToAccount()
  }
}
