package com.caltatia.sharedui.products

/**
 * Same always-null mapper as the private one, but visible across the module.
 */
internal object ProductListScreenNoPrice : (Double?) -> Nothing? {
    override fun invoke(price: Double?): Nothing? = null
}
