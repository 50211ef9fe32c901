/*
 * Describes one decant variation with its own price, sale and stock data.
 */
package com.caltatia.shared.data.model

/**
 * A perfume sold in a small size: the variation [variationId] of [volume] (e.g. "10 ml", [size]
 * 10.0 ml), at its own price and stock.
 */
data class Decant(
    val variationId: Int,
    val volume: String,
    val size: Double,
    val price: Double,
    val regularPrice: Double? = null,
    val onSale: Boolean = false,
    val manageStock: Boolean = false,
    val stock: Int? = null,
    val stockStatus: String = "instock",
) {
    /**
     * True only for the exact status "instock"; "outofstock" or "onbackorder" both give false.
     */
    val isInStock: Boolean get() = stockStatus == "instock"
}
