package com.caltatia.sharedui.category

/**
 * A null key for every index keys spotlight entries by position.
 */
private object PerfumeSpotlightNullKey : (Int) -> Nothing? {
    override fun invoke(index: Int): Nothing? = null
}
