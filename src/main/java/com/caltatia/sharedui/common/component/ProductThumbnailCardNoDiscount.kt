/*
 * A private function object that maps every Double to null.
 */
package com.caltatia.sharedui.common.component

/**
 * Ignores the value and always returns null.
 */
private object ProductThumbnailCardNoDiscount : (Double) -> Nothing? {
    override fun invoke(value: Double): Nothing? = null
}
