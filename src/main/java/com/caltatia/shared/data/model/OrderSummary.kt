/*
 * One order's id, date, total and status, all held as plain text.
 */
package com.caltatia.shared.data.model

data class OrderSummary(
    val orderId: String,
    val date: String,
    val totalAmount: String,
    val status: String
)
