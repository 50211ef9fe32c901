package com.caltatia.sharedui.address

// Maps an item index to the content type of the item at that index
class AddressListContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for an out-of-range index; a null content type passes
     * through.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
