/*
 * The two sections of the cart screen that a row can belong to.
 */
package com.caltatia.sharedui.cart

internal enum class CartTab {
    Cart,
    NextOrder
}
