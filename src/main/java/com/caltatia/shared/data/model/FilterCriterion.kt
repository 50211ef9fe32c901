package com.caltatia.shared.data.model

/**
 * One filter of a paged list, sent as the query parameter [key]=[value].
 */
data class FilterCriterion(
    val key: String,
    val value: String,
)

/**
 * The filters as query parameters; values given for the same key are joined with commas, in order
 * ("brand"=1 and "brand"=4 give brand=1,4). Blank values are left out.
 */
fun List<FilterCriterion>.toQueryMap(): Map<String, String> =
    filter { it.value.isNotBlank() }
        .groupBy({ it.key }, { it.value })
        .mapValues { (_, values) -> values.distinct().joinToString(",") }
