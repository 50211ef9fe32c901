/*
 * A no-argument callback forwarding each invocation to the view model's onNavigateBackToAccount.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class NavigateBackToAccountFunction(private val viewModel: AccountViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.onNavigateBackToAccount()
  }
}
