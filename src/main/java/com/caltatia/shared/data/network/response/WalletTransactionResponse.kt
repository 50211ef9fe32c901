package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One wallet transaction; amounts are decimal strings, type "credit" or "debit". */
@Serializable
data class WalletTransactionResponse(
    @SerialName("transaction_id") val id: Int,
    val type: String,
    val amount: String,
    val balance: String,
    val details: String = "",
    val date: String = "",
)
