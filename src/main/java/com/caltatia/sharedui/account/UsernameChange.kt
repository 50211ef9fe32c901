/*
 * Adapts an AccountViewModel into a one-argument function passing each username string straight to
 * onUsernameChange.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class UsernameChange(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  public override operator fun invoke(username: String): Unit = viewModel.onUsernameChange(username)
}
