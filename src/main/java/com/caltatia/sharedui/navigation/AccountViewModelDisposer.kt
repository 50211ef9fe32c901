/*
 * Releases an AccountViewModel when its Compose DisposableEffect leaves composition, by calling
 * clear on each dispose.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.AccountViewModel

class AccountViewModelDisposer(
    private val accountViewModel: AccountViewModel
) : DisposableEffectResult {
    override fun dispose() { accountViewModel.clear() }
}
