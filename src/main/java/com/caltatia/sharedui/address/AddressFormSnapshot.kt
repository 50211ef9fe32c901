/*
 * Immutable record of an address form's nine text fields, with data-class value equality.
 */
package com.caltatia.sharedui.address

internal data class AddressFormSnapshot(
    val title: String,
    val firstName: String,
    val lastName: String,
    val state: String,
    val city: String,
    val addressLine1: String,
    val addressLine2: String,
    val postalCode: String,
    val phone: String,
)
