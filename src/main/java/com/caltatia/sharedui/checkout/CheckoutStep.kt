/*
 * Lists two checkout stages; declaration order fixes their ordinals, 0 then 1.
 */
package com.caltatia.sharedui.checkout

internal enum class CheckoutStep {
    AddressAndShipping,
    ReviewAndPay
}
