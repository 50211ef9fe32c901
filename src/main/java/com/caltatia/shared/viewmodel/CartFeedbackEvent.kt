/*
 * The cart and next-order changes that a screen confirms with a short message.
 */
package com.caltatia.shared.viewmodel

/** A cart change that a screen confirms with a short message. */
enum class CartFeedbackEvent {
    AddedToCart,
    RemovedFromCart,
    MovedToNextOrder,
    MovedToCart,
    RemovedFromNextOrder,
}
