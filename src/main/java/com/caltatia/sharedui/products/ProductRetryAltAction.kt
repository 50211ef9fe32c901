package com.caltatia.sharedui.products

import com.caltatia.shared.viewmodel.ProductDetailViewModel

internal class ProductRetryAltAction(
    private val receiver: ProductDetailViewModel,
) : () -> Unit {
    /**
     * Same behavior as ProductRetryAction; both call the same retry handler.
     */
    override fun invoke() {
        receiver.onRetry()
    }
}
