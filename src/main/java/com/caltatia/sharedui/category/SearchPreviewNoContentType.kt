package com.caltatia.sharedui.category

/** Default per-item content type (none) for the search preview results list. */
object SearchPreviewNoContentType : (Any?) -> Any? {
    /**
     * Ignores its argument and yields null for every item.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
