/*
 * Runs checkout from the cart to a placed and paid order. Construction starts collectors for the
 * cart, addresses and login, and loads the shipping methods and payment gateways. Selections,
 * coupons, wallet use and the note are plain updates of one CheckoutUiState, whose derived
 * properties compute the discount, shipping, total, VAT and amount due. confirmOrder checks the
 * selections, builds NewOrderData and hands the created order to ConfirmOrderCollector; after a
 * payment page, checkOrderStatus reads the order back and sets placeOrderStatus. resetOrderStatus
 * returns to Idle and, after a placed order, drops that order's coupons, note and wallet use.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.Coupon
import com.caltatia.shared.data.model.NewOrderData
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.PaymentGateway
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.ShippingMethod
import com.caltatia.shared.data.model.UserWallet
import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.domain.cart.ClearCartUseCase
import com.caltatia.shared.domain.cart.ObserveCartUseCase
import com.caltatia.shared.domain.checkout.ApplyCouponUseCase
import com.caltatia.shared.domain.checkout.CouponError
import com.caltatia.shared.domain.checkout.CreateOrderUseCase
import com.caltatia.shared.domain.checkout.GetOrderStatusUseCase
import com.caltatia.shared.domain.checkout.GetPaymentGatewaysUseCase
import com.caltatia.shared.domain.checkout.GetShippingMethodsUseCase
import com.caltatia.shared.domain.config.ForcedEnabledPaymentUseCase
import com.caltatia.shared.domain.config.GetBACSDetailsUseCase
import com.caltatia.shared.domain.config.GetContactInfoUseCase
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase
import com.caltatia.shared.domain.config.WalletEnabledUseCase
import com.caltatia.shared.domain.user.CheckLoginUserUseCase
import com.caltatia.shared.domain.user.GetUserWalletUseCase
import com.caltatia.shared.domain.user.LoadAddressesUseCase
import com.caltatia.shared.util.KmpLogger
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What keeps checkout from going on. */
sealed class CheckoutError {
    /** Shipping methods or payment gateways could not be loaded. */
    data class GeneralLoadingError(val message: String? = null) : CheckoutError()
    /**
     * Set only by confirmOrder; each selection method clears just its own error, while the retry
     * methods clear any error.
     */
    data object EmptyCart : CheckoutError()
    data object AddressNotSelected : CheckoutError()
    data object ShippingMethodNotSelected : CheckoutError()
    data object PaymentMethodNotSelected : CheckoutError()
}

/**
 * Checkout: the cart being ordered, the user's addresses, the shipping methods (the free-shipping
 * ones kept apart: one granted by a coupon, one from a minimum order amount), the payment gateways
 * with the discounts (percent) the app config announces for them, coupons, the wallet, the note,
 * and the order being placed. Amounts are before VAT; vatRate is in percent.
 */
data class CheckoutUiState(
    val isLoggedIn: Boolean = false,
    val cartItems: List<CartItem> = emptyList(),
    val addresses: List<Address> = emptyList(),
    val selectedAddress: Address? = null,
    val isAddressListExpanded: Boolean = false,
    val isShippingLoading: Boolean = true,
    val availableShippingMethods: List<ShippingMethod> = emptyList(),
    val freeShippingByCoupon: ShippingMethod? = null,
    val freeShippingByMinOrder: ShippingMethod? = null,
    val selectedShippingMethod: ShippingMethod? = null,
    val isPaymentLoading: Boolean = true,
    val availablePaymentGateways: List<PaymentGateway> = emptyList(),
    val selectedPaymentGateway: PaymentGateway? = null,
    val paymentMethodDiscounts: Map<String, Double> = emptyMap(),
    val appliedCoupons: List<Coupon> = emptyList(),
    val couponError: CouponError? = null,
    val isApplyingCoupon: Boolean = false,
    val walletEnabled: Boolean = false,
    val userWallet: UserWallet? = null,
    val isWalletLoading: Boolean = false,
    val useWallet: Boolean = false,
    val orderNote: String = "",
    val vatRate: Double = 0.0,
    val generalError: CheckoutError? = null,
    val placeOrderStatus: PlaceOrderStatus = PlaceOrderStatus.Idle,
    val isCheckingPayment: Boolean = false,
) {
    /**
     * Price times quantity over every cart line; e.g. 2 x 10 and 1 x 5 give 25.
     */
    val subtotal: Double get() = cartItems.sumOf { it.currentPrice * it.quantity }

    /** What the applied coupons take off, as the shop works it out, at most the subtotal. */
    val couponDiscount: Double
        get() = appliedCoupons.sumOf { coupon ->
            val eligible = cartItems.filter { item ->
                (coupon.productIds.isEmpty() || item.productId in coupon.productIds || item.variationId in coupon.productIds) &&
                    item.productId !in coupon.excludedProductIds && item.variationId !in coupon.excludedProductIds
            }
            // An empty product list makes every line eligible; a product or variation id in the
            // exclusions always takes the line out.
            val lines = eligible.sumOf { it.currentPrice * it.quantity }
            // Example on eligible lines worth 50: "percent" with 10 takes 5; "fixed_product" with
            // 3 takes 3 per piece but never more than the line; any other type takes min(amount,
            // 50), e.g. 20 for an amount of 20.
            when (coupon.discountType) {
                "percent" -> lines * coupon.amount / 100.0
                "fixed_product" -> eligible.sumOf { minOf(it.currentPrice * it.quantity, coupon.amount * it.quantity) }
                else -> minOf(coupon.amount, lines)
            }
        }.coerceAtMost(subtotal)

    /**
     * The method the order ships with: free shipping granted by an applied coupon, else free
     * shipping from its minimum amount, else the chosen method.
     */
    val effectiveShippingMethod: ShippingMethod?
        get() = when {
            // Coupon free shipping needs an applied coupon that grants it; otherwise the
            // minimum-amount rule is tried.
            freeShippingByCoupon != null && appliedCoupons.any { it.freeShipping } -> freeShippingByCoupon
            // Checked after coupons: a subtotal of 60 less a discount of 15 leaves 45, which is
            // below a minimum of 50, so the chosen method applies.
            freeShippingByMinOrder != null && subtotal - couponDiscount >= freeShippingByMinOrder.minAmount -> freeShippingByMinOrder
            else -> selectedShippingMethod
        }

    /**
     * A method whose methodId is "free_shipping" costs 0 whatever its cost field holds; no method
     * also costs 0.
     */
    val shippingCost: Double
        get() = effectiveShippingMethod?.takeIf { it.methodId != "free_shipping" }?.cost ?: 0.0

    val total: Double get() = subtotal - couponDiscount + shippingCost

    /** The part of the total taken from the wallet: all of the balance, at most the total. */
    val walletAmount: Double
        get() = if (useWallet) minOf(userWallet?.balance ?: 0.0, total).coerceAtLeast(0.0) else 0.0

    /**
     * E.g. a total of 100 at 20 percent gives 20; with 50 from the wallet, amountDue below is 100
     * + 20 - 50 * 1.2 = 60, because the wallet part counts as a pre-VAT amount.
     */
    val vatAmount: Double get() = total * vatRate / 100.0

    /** What is left to pay after the wallet part, VAT included. */
    val amountDue: Double get() = total + vatAmount - walletAmount * (1 + vatRate / 100.0)
}

/** The amounts of a placed order, VAT included, as shown after success. */
internal data class SuccessOrderAmounts(
    val totalGross: String,
    val subtotalGross: String,
    val shippingGross: String,
    val discountGross: String,
)

/**
 * Checkout logic; a screen reads state, and clear() ends all of its work.
 */
class CheckoutViewModel(
    observeCartUseCase: ObserveCartUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    loadAddressesUseCase: LoadAddressesUseCase,
    checkLoginUserUseCase: CheckLoginUserUseCase,
    private val getShippingMethodsUseCase: GetShippingMethodsUseCase,
    private val getPaymentGatewaysUseCase: GetPaymentGatewaysUseCase,
    private val forcedEnabledPaymentUseCase: ForcedEnabledPaymentUseCase,
    private val paymentMethodDiscountUseCase: PaymentMethodDiscountUseCase,
    private val applyCouponUseCase: ApplyCouponUseCase,
    private val walletEnabledUseCase: WalletEnabledUseCase,
    private val getUserWalletUseCase: GetUserWalletUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val getOrderStatusUseCase: GetOrderStatusUseCase,
    internal val getBACSDetails: GetBACSDetailsUseCase,
    internal val getContactInfoUseCase: GetContactInfoUseCase,
    private val networkConfigProvider: NetworkConfigProvider,
) {
    /**
     * SupervisorJob: a failed coroutine, such as one of the loads, does not cancel the others;
     * everything runs on the main dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The VAT rate is read once here and again when an order is confirmed.
     */
    internal val _state = MutableStateFlow(CheckoutUiState(vatRate = networkConfigProvider.get().vatRate))
    val state: StateFlow<CheckoutUiState> = _state.asStateFlow()

    init {
        // The checkout cart follows the stored cart as it changes.
        scope.launch { observeCartUseCase().collect { items -> _state.update { it.copy(cartItems = items) } } }
        scope.launch { loadAddressesUseCase().collect(::onAddressesLoaded) }
        scope.launch {
            // The wallet and discount settings are read once, before the login flow is collected,
            // so walletEnabled below stays fixed.
            val walletEnabled = walletEnabledUseCase()
            val discounts = paymentMethodDiscountUseCase()
            _state.update { it.copy(walletEnabled = walletEnabled, paymentMethodDiscounts = discounts) }
            // Logging out drops the wallet; each login emission with the wallet on reloads the
            // balance.
            checkLoginUserUseCase().collect { loggedIn ->
                _state.update { it.copy(isLoggedIn = loggedIn, userWallet = it.userWallet.takeIf { loggedIn }) }
                if (loggedIn && walletEnabled) refreshWalletBalance()
            }
        }
        // Both loads start at once, each in its own coroutine.
        loadShippingMethods()
        loadPaymentGateways()
    }

    /** Keeps the chosen address while it exists (as stored now); else the default one, else the first. */
    private fun onAddressesLoaded(addresses: List<Address>) {
        // E.g. if the chosen id 5 is still in the list, the list's copy of 5 is taken so edits
        // show; if id 5 is gone, the default address is used, else the first, else null when the
        // list is empty.
        _state.update { current ->
            val selected = current.selectedAddress?.let { chosen -> addresses.firstOrNull { it.id == chosen.id } }
                ?: addresses.firstOrNull { it.isDefault }
                ?: addresses.firstOrNull()
            current.copy(addresses = addresses, selectedAddress = selected)
        }
    }

    private fun loadShippingMethods() {
        scope.launch {
            // Each load sets its flag first and clears it in finally, so a failed or cancelled
            // load never leaves the flag on.
            _state.update { it.copy(isShippingLoading = true) }
            try {
                getShippingMethodsUseCase().collect(ShippingMethodsCollector(this@CheckoutViewModel))
            } finally {
                _state.update { it.copy(isShippingLoading = false) }
            }
        }
    }

    /** Loads the shop's enabled gateways plus those the app config forces on. */
    private fun loadPaymentGateways() {
        scope.launch {
            _state.update { it.copy(isPaymentLoading = true) }
            try {
                // The forced gateway list is read first and passed in; the result goes through
                // PaymentGatewaysCollector.
                getPaymentGatewaysUseCase(forcedEnabledPaymentUseCase()).collect(PaymentGatewaysCollector(this@CheckoutViewModel))
            } finally {
                _state.update { it.copy(isPaymentLoading = false) }
            }
        }
    }

    fun retryShippingMethods() {
        // Clears whatever generalError is set, not only a loading error, before loading again.
        _state.update { it.copy(generalError = null) }
        loadShippingMethods()
    }

    fun retryPaymentGateways() {
        _state.update { it.copy(generalError = null) }
        loadPaymentGateways()
    }

    fun onAddressSelected(address: Address) {
        // Choosing an address also folds the list, and it clears only AddressNotSelected, so other
        // errors stay shown.
        _state.update {
            it.copy(
                selectedAddress = address,
                isAddressListExpanded = false,
                generalError = it.generalError.takeUnless { e -> e == CheckoutError.AddressNotSelected },
            )
        }
    }

    fun onToggleAddressList() {
        _state.update { it.copy(isAddressListExpanded = !it.isAddressListExpanded) }
    }

    fun selectShipping(shippingMethod: ShippingMethod) {
        // Only ShippingMethodNotSelected is cleared; free shipping in effectiveShippingMethod can
        // still take the place of the chosen method.
        _state.update {
            it.copy(
                selectedShippingMethod = shippingMethod,
                generalError = it.generalError.takeUnless { e -> e == CheckoutError.ShippingMethodNotSelected },
            )
        }
    }

    fun selectPaymentGateway(gateway: PaymentGateway) {
        _state.update {
            it.copy(
                selectedPaymentGateway = gateway,
                generalError = it.generalError.takeUnless { e -> e == CheckoutError.PaymentMethodNotSelected },
            )
        }
    }

    /** Checks the code (trimmed) by the coupon rules against the cart; a refused code sets couponError. */
    fun applyCoupon(couponCode: String) {
        val code = couponCode.trim()
        // A blank code is ignored without touching couponError.
        if (code.isEmpty()) return
        scope.launch {
            _state.update { it.copy(isApplyingCoupon = true, couponError = null) }
            // Read after the update above, so the check sees the coupons and cart as they are now.
            val current = _state.value
            when (val result = applyCouponUseCase(code, current.appliedCoupons, current.cartItems, current.subtotal)) {
                is Result.Success -> _state.update {
                    // Added to the coupons as they are at update time, so a coupon removed during
                    // the check stays removed.
                    it.copy(appliedCoupons = it.appliedCoupons + result.data, isApplyingCoupon = false)
                }
                is Result.Failure -> _state.update { it.copy(couponError = result.error, isApplyingCoupon = false) }
            }
        }
    }

    fun removeCoupon(coupon: Coupon) {
        // List minus takes out only the first equal coupon.
        _state.update { it.copy(appliedCoupons = it.appliedCoupons - coupon, couponError = null) }
    }

    fun onUseWalletChange(useWallet: Boolean) {
        // Only the flag changes; walletAmount is recomputed from it.
        _state.update { it.copy(useWallet = useWallet) }
    }

    fun refreshWalletBalance() {
        // Called on each login emission and after resetOrderStatus; each call starts its own
        // collection.
        _state.update { it.copy(isWalletLoading = true) }
        scope.launch { getUserWalletUseCase().collect(UserWalletCollector(this@CheckoutViewModel)) }
    }

    fun onOrderNoteChanged(note: String) {
        _state.update { it.copy(orderNote = note) }
    }

    /**
     * Places the order from the cart with the chosen address, shipping method, gateway, coupons,
     * wallet part and note. Refused (generalError) without a cart, an address, a shipping method or
     * a gateway; the outcome goes to placeOrderStatus through ConfirmOrderCollector.
     */
    fun confirmOrder() {
        val current = _state.value
        // A second tap while an order is being created does nothing.
        if (current.placeOrderStatus == PlaceOrderStatus.InProgress) return
        val address = current.selectedAddress
        val shipping = current.effectiveShippingMethod
        val gateway = current.selectedPaymentGateway
        // The first missing piece wins, in this order: cart, address, shipping, gateway.
        val error = when {
            current.cartItems.isEmpty() -> CheckoutError.EmptyCart
            address == null -> CheckoutError.AddressNotSelected
            // shipping is the effective method, so free shipping by coupon or by minimum amount
            // passes even when nothing is chosen.
            shipping == null -> CheckoutError.ShippingMethodNotSelected
            gateway == null -> CheckoutError.PaymentMethodNotSelected
            else -> null
        }
        // The null checks repeat the ones above so the compiler treats the three values as
        // non-null below.
        if (error != null || address == null || shipping == null || gateway == null) {
            _state.update { it.copy(generalError = error) }
            return
        }
        // Taken from the snapshot made before the state changes, so the order carries the amount
        // the shopper saw.
        val walletAmount = current.walletAmount
        // Read again and stored, so the success amounts use the rate in force when the order was
        // placed.
        val vatRate = networkConfigProvider.get().vatRate
        _state.update { it.copy(placeOrderStatus = PlaceOrderStatus.InProgress, generalError = null, vatRate = vatRate) }
        val orderData = NewOrderData(
            cartItems = current.cartItems,
            address = address,
            shippingMethod = shipping,
            paymentGateway = gateway,
            coupons = current.appliedCoupons,
            walletAmount = walletAmount,
            customerNote = current.orderNote,
        )
        KmpLogger.i("CheckoutFlow", "createOrder. gateway=${gateway.id}, shipping=${shipping.id}, wallet=$walletAmount")
        scope.launch {
            // totalWalletPayment is true only when a positive wallet part covers the pre-VAT
            // total; e.g. with a total of 80, a wallet part of 80 gives true and 50 gives false.
            createOrderUseCase(orderData).collect(
                ConfirmOrderCollector(
                    paymentGateway = gateway,
                    viewModel = this@CheckoutViewModel,
                    totalWalletPayment = walletAmount > 0.0 && walletAmount >= current.total,
                    currentVatRate = vatRate,
                )
            )
        }
    }

    /**
     * Reads the order's status from the shop after the payment page returned ([returnStatus] is
     * what the return link said; the shop's status decides): paid orders succeed and clear the cart,
     * an unpaid one still awaits payment, a failed or cancelled one fails.
     */
    fun checkOrderStatus(orderId: Int, returnStatus: String? = null) {
        scope.launch {
            _state.update { it.copy(isCheckingPayment = true) }
            val result = getOrderStatusUseCase(orderId)
            KmpLogger.i("CheckoutFlow", "order status after payment. orderId=$orderId, returned=$returnStatus")
            // A failed status read is reported as retryable, with the error's text.
            val status = when (result) {
                is Result.Success -> orderStatusAfterPayment(result.data)
                is Result.Failure -> PlaceOrderStatus.Failed(result.error.toString(), canRetry = true)
            }
            _state.update { it.copy(placeOrderStatus = status, isCheckingPayment = false) }
        }
    }

    private suspend fun orderStatusAfterPayment(order: Order): PlaceOrderStatus {
        // The gross amounts are worked out before the status is known, though only the success
        // branch uses them.
        val amounts = toSuccessOrderAmounts(order)
        // A pending order keeps its payment page link, empty when there is none; any other status
        // fails with the status in the message.
        return when (order.status) {
            "processing", "completed", "on-hold" -> {
                // Paid and on-hold orders clear the cart first; a failure to clear does not stop
                // the success.
                safeClearCart(order.id, order.paymentMethod)
                PlaceOrderStatus.Success(
                    orderId = order.id,
                    total = amounts.totalGross,
                    subtotal = amounts.subtotalGross,
                    shipping = amounts.shippingGross,
                    discount = amounts.discountGross,
                    currentVatRate = _state.value.vatRate,
                )
            }
            "pending" -> PlaceOrderStatus.AwaitingPayment(paymentUrl = order.paymentUrl.orEmpty(), orderId = order.id)
            else -> PlaceOrderStatus.Failed("Order #${order.id} is ${order.status}", canRetry = true)
        }
    }

    /** Back to no order; a placed order also takes its coupons, note and wallet use along. */
    fun resetOrderStatus() {
        _state.update {
            // Placed means Success, BACSSuccess or AwaitingPayment; any other status only goes
            // back to Idle.
            val placed = it.placeOrderStatus is PlaceOrderStatus.Success ||
                it.placeOrderStatus is PlaceOrderStatus.BACSSuccess ||
                it.placeOrderStatus is PlaceOrderStatus.AwaitingPayment
            if (placed) {
                it.copy(
                    placeOrderStatus = PlaceOrderStatus.Idle,
                    appliedCoupons = emptyList(),
                    couponError = null,
                    orderNote = "",
                    useWallet = false,
                    generalError = null,
                )
            } else {
                it.copy(placeOrderStatus = PlaceOrderStatus.Idle, generalError = null)
            }
        }
        // Read after the update, so a logged-in user with the wallet on gets the balance reloaded
        // on every reset.
        if (_state.value.isLoggedIn && _state.value.walletEnabled) refreshWalletBalance()
    }

    /** The order's amounts with VAT added, as plain decimal strings. */
    internal fun toSuccessOrderAmounts(order: Order): SuccessOrderAmounts {
        // E.g. a rate of 20 gives a factor of 1.2, so an order total of 100 shows as "120.00".
        val factor = 1.0 + _state.value.vatRate / 100.0
        return SuccessOrderAmounts(
            totalGross = amountText(order.total * factor),
            subtotalGross = amountText(order.subtotal * factor),
            shippingGross = amountText(order.shippingTotal * factor),
            discountGross = amountText(order.discountTotal * factor),
        )
    }

    /** Empties the cart after an order; a failure is logged, the order stands. */
    internal suspend fun safeClearCart(orderId: Int, gatewayId: String) {
        // CancellationException is rethrown so a cancelled scope still stops the coroutine; any
        // other exception is logged and swallowed, and the caller goes on to report success.
        try {
            clearCartUseCase()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            KmpLogger.e("CheckoutFlow", "clearCart failed. orderId=$orderId, gateway=$gatewayId, error=$e")
        }
    }

    fun clear() {
        // Ends every load and collector; later calls do nothing.
        scope.cancel()
    }
}

/** 92.5 -> "92.50". */
private fun amountText(value: Double): String {
    // Rounds the magnitude to whole cents; e.g. 1.239 gives 124 cents, which shows as "1.24".
    val cents = (abs(value) * 100.0).roundToLong()
    // No minus sign when the value rounds to zero cents: -0.004 gives "0.00", while -1.5 gives
    // "-1.50".
    val sign = if (value < 0 && cents != 0L) "-" else ""
    // Whole units, then the cents padded to two digits; e.g. 905 cents give "9.05".
    return "$sign${cents / 100}.${(cents % 100).toString().padStart(2, '0')}"
}
