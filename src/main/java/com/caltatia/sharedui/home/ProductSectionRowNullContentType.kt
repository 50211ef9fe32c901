/*
 * Supplies the lazy row's content type, which is null for every item.
 */
package com.caltatia.sharedui.home

/**
 * Every item gets null as content type, so all cards share one type.
 */
internal object ProductSectionRowNullContentType: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
