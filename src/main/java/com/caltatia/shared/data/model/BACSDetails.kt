package com.caltatia.shared.data.model

/**
 * The shop's bank account for direct bank transfer (BACS) orders.
 */
data class BACSDetails(
    val accountName: String = "",
    val bankName: String = "",
    val accountNumber: String = "",
    val sortCode: String = "",
    val iban: String = "",
    val bic: String = "",
)
