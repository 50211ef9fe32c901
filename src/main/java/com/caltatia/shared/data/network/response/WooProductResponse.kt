package com.caltatia.shared.data.network.response

import com.caltatia.shared.data.network.common.MetaDatum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A WooCommerce product (wc/v3 products). Prices come as strings, "" when not set; brands come
 * from the site's brands taxonomy.
 */
@Serializable
data class WooProductResponse(
    val id: Int,
    val name: String = "",
    val slug: String = "",
    val permalink: String = "",
    val type: String = "simple",
    val featured: Boolean = false,
    val description: String = "",
    @SerialName("short_description")
    val shortDescription: String = "",
    val price: String = "",
    @SerialName("regular_price")
    val regularPrice: String = "",
    @SerialName("sale_price")
    val salePrice: String = "",
    @SerialName("price_html")
    val priceHtml: String = "",
    @SerialName("on_sale")
    val onSale: Boolean = false,
    @SerialName("manage_stock")
    val manageStock: Boolean = false,
    @SerialName("stock_quantity")
    val stockQuantity: Int? = null,
    @SerialName("stock_status")
    val stockStatus: String = "instock",
    @SerialName("shipping_class")
    val shippingClass: String = "",
    @SerialName("average_rating")
    val averageRating: String = "0",
    @SerialName("rating_count")
    val ratingCount: Int = 0,
    @SerialName("related_ids")
    val relatedIds: List<Int> = emptyList(),
    val categories: List<WooTermRef> = emptyList(),
    val tags: List<WooTermRef> = emptyList(),
    val brands: List<WooTermRef> = emptyList(),
    val images: List<ImageItem> = emptyList(),
    val attributes: List<WooProductAttributeResponse> = emptyList(),
    @SerialName("default_attributes")
    val defaultAttributes: List<WooVariationAttributeResponse> = emptyList(),
    val variations: List<Int> = emptyList(),
    @SerialName("meta_data")
    val metaData: List<MetaDatum> = emptyList(),
)

/** A category, tag or brand as a product names it. */
@Serializable
data class WooTermRef(
    val id: Int,
    val name: String = "",
    val slug: String = "",
)

/** An attribute of a product with its options. */
@Serializable
data class WooProductAttributeResponse(
    val id: Int = 0,
    val name: String = "",
    val slug: String = "",
    val position: Int = 0,
    val visible: Boolean = false,
    val variation: Boolean = false,
    val options: List<String> = emptyList(),
)

/** An attribute option chosen by a variation or a product's default. */
@Serializable
data class WooVariationAttributeResponse(
    val id: Int = 0,
    val name: String = "",
    val slug: String? = null,
    val option: String = "",
)
