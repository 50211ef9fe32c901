package com.caltatia.shared.data.network.response

/**
 * One page of a WordPress list with the X-WP-Total and X-WP-TotalPages headers that came with it
 * (0 when missing).
 */
data class WooPagedResponse<T>(
    val items: List<T>,
    val total: Int,
    val totalPages: Int,
)
