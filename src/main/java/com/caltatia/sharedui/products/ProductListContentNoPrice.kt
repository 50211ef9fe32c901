package com.caltatia.sharedui.products

/**
 * Ignores the price it is given and always returns null.
 */
private object ProductListContentNoPrice : (Double?) -> Nothing? {
    override fun invoke(price: Double?): Nothing? = null
}
