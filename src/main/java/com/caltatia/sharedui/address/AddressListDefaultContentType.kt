package com.caltatia.sharedui.address

// Default content type for list items: none
object AddressListDefaultContentType : (Any?) -> Any? {
    /**
     * Ignores the item and always returns null, so every item gets the same value.
     */
    override fun invoke(item: Any?): Any? = null
}
