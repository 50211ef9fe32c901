/*
 * Gives each home product row the query parameters that fetch it, ten products per row.
 */
package com.caltatia.shared.data.model

/**
 * The home screen's product rows, each with the query that lists it.
 */
sealed class ProductListType(val queries: Map<String, String>) {
    /**
     * Newest products first, by creation date.
     */
    data object NewArrivals : ProductListType(mapOf("orderby" to "date", "order" to "desc", "per_page" to "10"))
    /** Products tagged as app offers (the tag with id [OFFERS_TAG_ID]). */
    data object Offers : ProductListType(mapOf("tag" to OFFERS_TAG_ID, "per_page" to "10"))
    data object OnSale : ProductListType(mapOf("on_sale" to "true", "per_page" to "10"))
    data object Featured : ProductListType(mapOf("featured" to "true", "per_page" to "10"))

    companion object {
        /**
         * Kept as text because every query value is a string.
         */
        const val OFFERS_TAG_ID = "30"
    }
}
