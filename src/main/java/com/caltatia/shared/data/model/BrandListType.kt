package com.caltatia.shared.data.model

/**
 * Which brands to list, each with its query.
 */
sealed class BrandListType(val queries: Map<String, String>) {
    /** Every brand, by name. */
    data object All : BrandListType(mapOf("per_page" to "100", "orderby" to "name", "hide_empty" to "false"))
    /** The brands with the most products. */
    data object Top : BrandListType(mapOf("per_page" to "10", "orderby" to "count", "order" to "desc", "hide_empty" to "true"))
}
