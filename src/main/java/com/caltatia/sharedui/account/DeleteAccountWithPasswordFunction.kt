package com.caltatia.sharedui.account

import com.caltatia.shared.viewmodel.AccountViewModel

/**
 * Forwards the entered password unchanged to deleteAccountWithPassword.
 */
internal class DeleteAccountWithPasswordFunction(private val function: AccountViewModel) : Function1<String, Unit> {
  override fun invoke(p1: String) {
    function.deleteAccountWithPassword(p1)
  }
}
