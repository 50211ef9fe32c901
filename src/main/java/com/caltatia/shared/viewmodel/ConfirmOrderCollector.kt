/*
 * Turns each createOrder result into a placeOrderStatus on the checkout view model's shared state.
 * On success the payment path decides the status. A fully wallet-paid or "cod" order clears the
 * cart and reports Success. A "bacs" order clears the cart and also fetches bank-transfer details
 * and contact info for BACSSuccess. Any other gateway moves to AwaitingPayment only when the order
 * carries a non-blank payment URL. A failure is logged and stored as Failed with the error's text.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.util.KmpLogger

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/** Collector for the createOrder result. */
internal class ConfirmOrderCollector(
    private val paymentGateway: PaymentGateway,
    private val viewModel: CheckoutViewModel,
    private val totalWalletPayment: Boolean,
    private val currentVatRate: Double
) : FlowCollector<Result<Order, GeneralError>> {
    /**
     * Each emitted result is handled on its own, and every state write goes through update, so
     * fields other than the one being set are copied over from the current state.
     */
    override suspend fun emit(result: Result<Order, GeneralError>) {
        when (result) {
            is Result.Success -> {
                KmpLogger.i(
                    "CheckoutFlow",
                    "createOrder success. orderId=${result.data.id}, gateway=${paymentGateway.id}"
                )
                val order = result.data
                // The amounts are derived once before branching and shared by Success and
                // BACSSuccess; the AwaitingPayment path does not use them.
                val amounts = viewModel.toSuccessOrderAmounts(order)
                // totalWalletPayment is checked before the gateway id, so a wallet covering the
                // whole total reports Success even when the gateway is "bacs".
                if (totalWalletPayment || paymentGateway.id == "cod") {
                    // The cart is cleared only on paths that need no further payment step; the
                    // AwaitingPayment path leaves it in place.
                    viewModel.safeClearCart(order.id, paymentGateway.id)
                    viewModel._state.update {
                        it.copy(
                            placeOrderStatus = PlaceOrderStatus.Success(
                                orderId = order.id,
                                total = amounts.totalGross,
                                subtotal = amounts.subtotalGross,
                                shipping = amounts.shippingGross,
                                discount = amounts.discountGross,
                                currentVatRate = currentVatRate
                            )
                        )
                    }
                    // Returning here skips the paymentUrl check, so a wallet or cod order that has
                    // a URL still reports Success.
                    return
                } else if (paymentGateway.id == "bacs") {
                    viewModel.safeClearCart(order.id, paymentGateway.id)
                    // Both lookups finish before the state update, and their results are embedded
                    // in the BACSSuccess status.
                    val bacsDetails = viewModel.getBACSDetails()
                    val contactInfo = viewModel.getContactInfoUseCase()
                    viewModel._state.update {
                        it.copy(
                            placeOrderStatus = PlaceOrderStatus.BACSSuccess(
                                orderId = order.id,
                                total = amounts.totalGross,
                                subtotal = amounts.subtotalGross,
                                shipping = amounts.shippingGross,
                                discount = amounts.discountGross,
                                currentVatRate = currentVatRate,
                                bacsDetails = bacsDetails,
                                contactInfo = contactInfo
                            )
                        )
                    }
                    return
                }
                // If the gateway is neither wallet, cod nor bacs and the URL is null or blank,
                // nothing is written and placeOrderStatus keeps its previous value.
                if (!order.paymentUrl.isNullOrBlank()) {
                    viewModel._state.update {
                        it.copy(
                            placeOrderStatus = PlaceOrderStatus.AwaitingPayment(
                                paymentUrl = order.paymentUrl,
                                orderId = order.id
                            )
                        )
                    }
                }
            }

            is Result.Failure -> {
                KmpLogger.e(
                    "CheckoutFlow",
                    "createOrder failure. gateway=${paymentGateway.id}, error=${result.error}"
                )
                viewModel._state.update {
                    // The failure is rendered through toString, so the UI receives text rather
                    // than the typed error.
                    it.copy(placeOrderStatus = PlaceOrderStatus.Failed(result.error.toString()))
                }
            }
        }
    }
}
