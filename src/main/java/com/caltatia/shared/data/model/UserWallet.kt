/*
 * Pairs a wallet balance with its list of Transaction entries.
 */
package com.caltatia.shared.data.model

data class UserWallet(
    val balance: Double,
    val transactions: List<Transaction>
)
