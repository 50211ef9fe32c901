/*
 * Internal enum with three constants naming which form the product detail cart action takes.
 */
package com.caltatia.sharedui.products

internal enum class ProductDetailCartActionState {
    Button,
    Quantity,
    Message,
}
