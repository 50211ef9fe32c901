/*
 * Function object that passes a nullable price to the screen state's discountedPrice and returns
 * its result.
 */
package com.caltatia.sharedui.category

import com.caltatia.shared.viewmodel.CategoryScreenState

private class DiscountedPriceFunction(
    val receiver: CategoryScreenState
) : Function1<Double?, Double?> {
    override fun invoke(price: Double?): Double? = receiver.discountedPrice(price)
}
