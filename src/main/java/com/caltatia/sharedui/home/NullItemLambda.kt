package com.caltatia.sharedui.home

// Default LazyRow contentType lambda: every item has a null content type
internal object NullItemLambda : (Any?) -> Nothing? {
    /**
     * Returning null for every item keeps all items in one content-type group.
     */
    override fun invoke(item: Any?): Nothing? = null
}
