/*
 * Adapts an AccountViewModel into a no-argument function whose every call forwards to
 * onNavigateToEditProfile.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class NavigateToEditProfile(private val viewModel: AccountViewModel) : Function0<Unit> {
  public override operator fun invoke(): Unit = viewModel.onNavigateToEditProfile()
}
