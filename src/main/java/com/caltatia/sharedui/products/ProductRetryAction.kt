/*
 * Exposes the view model's retry handler as a no-argument function value for the UI.
 */
package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class ProductRetryAction(
    private val receiver: ProductDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onRetry()
    }
}
