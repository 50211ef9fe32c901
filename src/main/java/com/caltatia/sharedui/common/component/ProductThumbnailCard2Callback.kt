package com.caltatia.sharedui.common.component

/**
 * Ignores the value and always returns null.
 */
private object ProductThumbnailCard2Callback : (Double) -> Nothing? {
    override fun invoke(p1: Double): Nothing? = null
}
