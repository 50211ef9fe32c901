/*
 * Decodes the wallet's cashback rule and settings; both objects must be present, but each of their
 * fields has a default, so missing keys leave cashback off and amounts at "0".
 */
package com.caltatia.shared.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The wallet's cashback rule and settings. */
@Serializable
data class WalletConfigResponse(
    val cashback: Cashback,
    val settings: Settings,
) {
    @Serializable
    data class Cashback(
        val enabled: Boolean = false,
        val type: String = "percent",
        val amount: String = "0",
    )

    @Serializable
    data class Settings(
        @SerialName("partial_payment") val partialPayment: Boolean = false,
        @SerialName("min_topup") val minTopUp: String = "0",
        @SerialName("max_topup") val maxTopUp: String = "0",
    )
}
