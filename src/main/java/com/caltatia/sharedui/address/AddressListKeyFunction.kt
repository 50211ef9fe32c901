package com.caltatia.sharedui.address

// Maps an item index to the key of the item at that index
class AddressListKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; key must never return null.
     */
    override fun invoke(index: Int): Any =
        key(items[index])
}
