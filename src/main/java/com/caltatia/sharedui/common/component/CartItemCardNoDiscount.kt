/*
 * A Double-to-null function object: each call yields null, whatever number arrives.
 */
package com.caltatia.sharedui.common.component

/**
 * Ignores the given Double and always returns null.
 */
internal object CartItemCardNoDiscount : Function1<Double, Nothing?> {
    override fun invoke(value: Double): Nothing? {
        return null
    }

}
