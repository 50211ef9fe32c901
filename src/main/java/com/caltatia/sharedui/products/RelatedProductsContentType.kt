/*
 * Maps an index to contentType(items[index]); an index outside the list throws.
 */
package com.caltatia.sharedui.products

class RelatedProductsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
