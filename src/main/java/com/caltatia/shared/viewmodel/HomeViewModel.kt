package com.caltatia.shared.viewmodel

import kotlin.random.Random

internal fun Map<String, String>.withRandomProductOrder(): Map<String, String> {
    val orderByOptions = listOf("date", "id", "title", "price", "popularity", "rating")
    // Works on a copy; existing orderby, order and _shuffle keys get overwritten.
    return toMutableMap().apply {
        put("orderby", orderByOptions.random())
        put("order", if (Random.nextBoolean()) "asc" else "desc")
        put("_shuffle", Random.nextInt().toString())
    }
}
