package com.caltatia.shared.data.network.response

import kotlinx.serialization.Serializable

/** The signed-in user's wallet balance, a decimal string. */
@Serializable
data class WalletBalanceResponse(
    val balance: String,
)
