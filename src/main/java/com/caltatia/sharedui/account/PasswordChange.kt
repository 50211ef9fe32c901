/*
 * Adapts an AccountViewModel into a one-argument function passing each password string straight to
 * onPasswordChange.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class PasswordChange(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  public override operator fun invoke(password: String): Unit = viewModel.onPasswordChange(password)
}
