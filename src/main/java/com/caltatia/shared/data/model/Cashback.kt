package com.caltatia.shared.data.model

/** The wallet's cashback rule: type "percent" or "fixed", amount in that unit. */
data class Cashback(
    val isEnabled: Boolean,
    val type: String,
    val amount: Double,
)
