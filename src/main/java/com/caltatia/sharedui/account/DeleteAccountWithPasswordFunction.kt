/*
 * Adapts the view model into a callback passing a password string to deleteAccountWithPassword
 * unchanged.
 */
package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

internal class DeleteAccountWithPasswordFunction(private val viewModel: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(password: String) {
    viewModel.deleteAccountWithPassword(password)
  }
}
