/*
 * Ignores its argument and returns null for every item.
 */
package com.caltatia.sharedui.products

object RelatedProductsNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
