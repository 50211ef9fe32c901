/*
 * Represents each stage of placing an order as one closed set of states, so callers can handle
 * every case in an exhaustive `when`. The success variants carry the order id and money amounts as
 * preformatted strings. The failure variant carries a message and a retry flag.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.BACSDetails
import com.caltatia.shared.data.model.ContactInfo

sealed class PlaceOrderStatus {

    data object Idle : PlaceOrderStatus()

    data object InProgress : PlaceOrderStatus()

    data class Success(
        val orderId: Int,
        val total: String,
        val subtotal: String,
        val shipping: String,
        val discount: String,
        val currentVatRate: Double,
    ) : PlaceOrderStatus()

    /**
     * Bank details and contact info are nullable, so this success can be reported even when either
     * is absent.
     */
    data class BACSSuccess(
        val orderId: Int,
        val total: String,
        val subtotal: String,
        val shipping: String,
        val discount: String,
        val currentVatRate: Double,
        val bacsDetails: BACSDetails?,
        val contactInfo: ContactInfo?,
    ) : PlaceOrderStatus()

    data class AwaitingPayment(
        val paymentUrl: String,
        val orderId: Int,
    ) : PlaceOrderStatus()

    /**
     * canRetry defaults to false, so a failure is treated as not retryable unless its creator says
     * otherwise.
     */
    data class Failed(val errorMessage: String, val canRetry: Boolean = false) :
        PlaceOrderStatus()
}
