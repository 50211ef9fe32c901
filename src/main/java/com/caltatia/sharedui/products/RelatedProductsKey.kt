/*
 * Maps an index to key(items[index]); an out-of-range index throws.
 */
package com.caltatia.sharedui.products

class RelatedProductsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
