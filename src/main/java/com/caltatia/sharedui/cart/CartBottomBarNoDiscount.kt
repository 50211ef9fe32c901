/*
 * A price-to-discount function that answers null for every price it gets.
 */
package com.caltatia.sharedui.cart

/**
 * Ignores the price it is given and always returns null.
 */
private object CartBottomBarNoDiscount : Function1<Double?, Nothing?> {
    override fun invoke(price: Double?): Nothing? {
        return null
    }
}
