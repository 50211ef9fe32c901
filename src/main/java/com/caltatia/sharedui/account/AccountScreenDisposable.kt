/*
 * Ends a Compose disposable effect by clearing the account view model, only when clearOnDispose is
 * true.
 */
package com.caltatia.sharedui.account

import androidx.compose.runtime.DisposableEffectResult

import com.caltatia.shared.viewmodel.AccountViewModel

internal class AccountScreenDisposable(
  private val clearOnDispose: Boolean,
  private val viewModel: AccountViewModel,
) : DisposableEffectResult {
  override fun dispose() {
    if (clearOnDispose) {
      viewModel.clear()
    }
  }
}
