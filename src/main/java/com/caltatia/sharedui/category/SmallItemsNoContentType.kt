/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.caltatia.sharedui.category

object SmallItemsNoContentType : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
