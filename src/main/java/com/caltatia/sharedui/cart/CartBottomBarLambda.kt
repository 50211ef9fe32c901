package com.caltatia.sharedui.cart

/**
 * Ignores the price it is given and always returns null.
 */
private object CartBottomBarLambda : Function1<Double?, Nothing?> {
    override fun invoke(p1: Double?): Nothing? {
        return null
    }
}
