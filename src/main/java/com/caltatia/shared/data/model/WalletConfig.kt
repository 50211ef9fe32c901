/*
 * Groups the required Cashback and Settings objects into one wallet configuration.
 */
package com.caltatia.shared.data.model

data class WalletConfig(
    val cashback: Cashback,
    val settings: Settings,
)
