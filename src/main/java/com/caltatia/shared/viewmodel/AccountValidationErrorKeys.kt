/*
 * Constant string keys for required-field, invalid email and invalid phone errors.
 */
package com.caltatia.shared.viewmodel

object AccountValidationErrorKeys {
    const val FIELD_REQUIRED = "error_field_required"
    const val INVALID_EMAIL = "error_invalid_email"
    const val INVALID_PHONE = "error_invalid_phone"
}
