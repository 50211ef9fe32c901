/*
 * Function that ignores its item argument and always returns null.
 */
package com.caltatia.sharedui.category

internal object CategoryItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
