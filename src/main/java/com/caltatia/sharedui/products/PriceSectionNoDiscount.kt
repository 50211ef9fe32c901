/*
 * Passed as PriceSection's discountedPrice when the state has no payment method discounts, so the
 * full-pay row stays hidden.
 */
package com.caltatia.sharedui.products

internal object PriceSectionNoDiscount : (Double?) -> Nothing? {
    /**
     * Ignores the given price, including null, and always returns null.
     */
    override fun invoke(price: Double?): Nothing? = null
}
