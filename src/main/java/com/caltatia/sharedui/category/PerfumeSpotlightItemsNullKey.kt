package com.caltatia.sharedui.category

/**
 * Every spotlight item gets a null key, so position decides identity.
 */
private object PerfumeSpotlightItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
