package com.caltatia.shared.data.model

/**
 * Support channels; a blank value means the channel is not offered. The messenger values are full
 * links, call is a phone number and email an address.
 */
data class ContactInfo(
    val whatsapp: String = "",
    val telegram: String = "",
    val instagram: String = "",
    val bale: String = "",
    val rubika: String = "",
    val call: String = "",
    val email: String = "",
)
