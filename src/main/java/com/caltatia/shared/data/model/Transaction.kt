package com.caltatia.shared.data.model

/**
 * One wallet transaction: type is "credit" or "debit", amount its size and balance the wallet's
 * balance after it; date as the shop gives it ("yyyy-MM-dd HH:mm:ss").
 */
data class Transaction(
    val id: Int,
    val type: String,
    val amount: Double,
    val balance: Double,
    val details: String,
    val date: String,
)
