package com.caltatia.shared.data.model

/** The wallet's settings: whether it may pay part of an order, and the top-up limits. */
data class Settings(
    val isPartialPaymentEnabled: Boolean,
    val minTopUp: Double,
    val maxTopUp: Double,
)
