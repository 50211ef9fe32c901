/*
 * Names each destination a tab can show as a sealed set, so a when over routes covers every case;
 * the data classes compare by their arguments.
 */
package com.caltatia.sharedui.navigation

sealed interface TabRoute {
    data object OrderList : TabRoute
    data object AddressList : TabRoute
    data class AddressEdit(val addressIdOrNew: Int) : TabRoute
    data class OrderDetails(val orderId: Int) : TabRoute
    data class ProductList(val args: Map<String, String>) : TabRoute
    data class ProductDetail(val productId: Int, val fromListArgs: Map<String, String>? = null) : TabRoute
    data class Review(
        val productId: Int,
        val categoryIds: List<Int>,
        val fromListArgs: Map<String, String>?
    ) : TabRoute
    /**
     * Both payment return fields default to null, so Checkout() with no arguments is a valid
     * route.
     */
    data class Checkout(
        val paymentReturnStatus: String? = null,
        val paymentReturnOrderId: Int? = null
    ) : TabRoute
}
