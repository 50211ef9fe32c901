/*
 * Postal address record with an id; isDefault is false unless set.
 */
package com.caltatia.shared.data.model

data class UserAddress(
    val id: String,
    val street: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val isDefault: Boolean = false
)
