/*
 * Used as a DisposableEffect result so that leaving composition calls clear on the held
 * OrderListViewModel.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.caltatia.shared.viewmodel.OrderListViewModel

class OrderListViewModelDisposer(
    private val orderListViewModel: OrderListViewModel
) : DisposableEffectResult {
    override fun dispose() { orderListViewModel.clear() }
}
