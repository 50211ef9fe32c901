/*
 * Holds one optional error key per profile form field; the form counts as invalid while any key is
 * set.
 */
package com.caltatia.shared.viewmodel

/**
 * The profile form's field errors, each an [AccountValidationErrorKeys] key or null when the field
 * is fine.
 */
data class FieldErrors(
    val firstNameErrorKey: String? = null,
    val lastNameErrorKey: String? = null,
    val emailErrorKey: String? = null,
    val phoneErrorKey: String? = null,
) {
    /**
     * True when any of the four keys is non-null, so even a blank key counts as an error.
     */
    val hasErrors: Boolean
        get() = firstNameErrorKey != null || lastNameErrorKey != null || emailErrorKey != null || phoneErrorKey != null
}
