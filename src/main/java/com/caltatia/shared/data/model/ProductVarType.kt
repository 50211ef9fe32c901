/*
 * Tells whether a product is bought directly or through a variation.
 */
package com.caltatia.shared.data.model

/**
 * A simple product is bought as it is; a variable one through one of its variations.
 */
enum class ProductVarType {
    SIMPLE,
    VARIABLE,
}
