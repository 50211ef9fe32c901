/*
 * Describes one purchasable variation of a variable product, with its own price, sale and stock
 * fields.
 */
package com.caltatia.shared.data.model

/**
 * One variation of a variable product, e.g. its 10 ml decant. [stock] is null when the shop keeps
 * no count; [attributes] are the options that pick it.
 */
data class ProductVariation(
    val id: Int,
    val price: Double,
    val regularPrice: Double? = null,
    val salePrice: Double? = null,
    val onSale: Boolean = false,
    val manageStock: Boolean = false,
    val stock: Int? = null,
    val stockStatus: String = "instock",
    val imageUrl: String = "",
    val shippingClass: String = "",
    val attributes: List<VariationAttribute> = emptyList(),
) {
    /**
     * Reads only stockStatus and never stock: only the exact "instock" gives true.
     */
    val isInStock: Boolean get() = stockStatus == "instock"
}
