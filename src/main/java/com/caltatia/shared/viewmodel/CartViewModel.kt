/*
 * Holds the cart tab's state and turns taps into cart use case calls. Three coroutines started at
 * construction feed CartScreenUiState: the cart and next-order lists come from their observed
 * flows, and the price settings are read once. The action methods only call a use case and then
 * emit a CartFeedbackEvent. The view model never writes the lists itself; they change only when
 * the observed flows emit. Validation runs as one replaceable job, and once clear() has cancelled
 * the shared scope, no call does anything.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.cart.CartItemValidationResult
import com.caltatia.shared.domain.cart.ConfirmValidationUseCase
import com.caltatia.shared.domain.cart.MoveCartItemToNextOrderUseCase
import com.caltatia.shared.domain.cart.MoveNextOrderItemToCartUseCase
import com.caltatia.shared.domain.cart.ObserveCartUseCase
import com.caltatia.shared.domain.cart.ObserveNextOrderUseCase
import com.caltatia.shared.domain.cart.RemoveNextOrderItemUseCase
import com.caltatia.shared.domain.cart.UpdateCartItemUseCase
import com.caltatia.shared.domain.cart.ValidateCartUseCase
import com.caltatia.shared.domain.config.InstallmentPriceEnabledUseCase
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The cart tab: the cart and next-order lists, the last validation against the shop (the items it
 * changed, or whether it could not be done) and the price settings the rows show.
 */
data class CartScreenUiState(
    val cartItems: List<CartItem> = emptyList(),
    val nextOrderItems: List<CartItem> = emptyList(),
    val isLoading: Boolean = true,
    val isValidating: Boolean = false,
    val validationResults: List<CartItemValidationResult> = emptyList(),
    val validationFailed: Boolean = false,
    val installmentPriceEnabled: Boolean = false,
    val paymentMethodDiscounts: Map<String, Double> = emptyMap(),
) {
    /** How many pieces the cart holds (the tab badge); the next-order list does not count. */
    val cartItemCount: Int get() = cartItems.sumOf { it.quantity }

    /** The cart's total, without the lines that the shop reported out of stock. */
    val subtotal: Double get() = cartItems.filterNot { it.isOutOfStock }.sumOf { it.currentPrice * it.quantity }

    /** A line that the shop reported out of stock is in the cart: checkout waits until it goes. */
    val hasOutOfStockItems: Boolean get() = cartItems.any { it.isOutOfStock }

    /** Some item was changed by the last validation and the shopper has not confirmed it yet. */
    val requiresAttention: Boolean get() = cartItems.any { it.requiresAttention }

    /**
     * The full-pay price: the price less the largest payment method discount (in percent), or
     * null when there is no discount.
     */
    fun discountedPrice(price: Double): Double? {
        // Only the largest discount counts; e.g. discounts 5 and 10 on a price of 200 give 200 *
        // 90 / 100 = 180.
        val discount = paymentMethodDiscounts.values.maxOrNull() ?: return null
        // A zero or negative best discount, like an empty map, means there is no full-pay price.
        if (discount <= 0.0) return null
        return price * (100.0 - discount) / 100.0
    }
}

/** The shop reported the line out of stock at the last validation. */
val CartItem.isOutOfStock: Boolean get() = stockStatus == "outofstock"

/**
 * Cart tab logic; a screen reads uiState and cartFeedback, and only clear() cancels the scope that
 * all its work runs in.
 */
class CartViewModel(
    observeCartUseCase: ObserveCartUseCase,
    observeNextOrderUseCase: ObserveNextOrderUseCase,
    private val updateCartItemUseCase: UpdateCartItemUseCase,
    private val moveCartItemToNextOrderUseCase: MoveCartItemToNextOrderUseCase,
    private val moveNextOrderItemToCartUseCase: MoveNextOrderItemToCartUseCase,
    private val removeNextOrderItemUseCase: RemoveNextOrderItemUseCase,
    private val validateCartUseCase: ValidateCartUseCase,
    private val confirmValidationUseCase: ConfirmValidationUseCase,
    private val installmentPriceEnabledUseCase: InstallmentPriceEnabledUseCase,
    private val paymentMethodDiscountUseCase: PaymentMethodDiscountUseCase,
) {
    /**
     * SupervisorJob lets one failed coroutine end without cancelling the list observers; all work
     * runs on the main dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val _uiState = MutableStateFlow(CartScreenUiState())
    val uiState: StateFlow<CartScreenUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so an event emitted while nobody collects is lost; the one extra slot
     * lets emit return at once when a collector is slow.
     */
    private val _cartFeedback = MutableSharedFlow<CartFeedbackEvent>(extraBufferCapacity = 1)
    val cartFeedback: Flow<CartFeedbackEvent> = _cartFeedback.asSharedFlow()

    /**
     * The running validation, kept so that a new validateCart call can cancel it.
     */
    private var validationJob: Job? = null

    init {
        scope.launch {
            // isLoading turns false with the first cart list, even an empty one; the next-order
            // list never affects it.
            observeCartUseCase().collect { items -> _uiState.update { it.copy(cartItems = items, isLoading = false) } }
        }
        scope.launch {
            observeNextOrderUseCase().collect { items -> _uiState.update { it.copy(nextOrderItems = items) } }
        }
        // The price settings are read once here and again only by refresh.
        scope.launch { loadPriceSettings() }
    }

    private suspend fun loadPriceSettings() {
        val installment = installmentPriceEnabledUseCase()
        val discounts = paymentMethodDiscountUseCase()
        // One update sets both settings together, after both calls have returned.
        _uiState.update { it.copy(installmentPriceEnabled = installment, paymentMethodDiscounts = discounts) }
    }

    /**
     * Checks every cart item's price and stock against the shop; the items it changed are stored
     * with what changed and listed in validationResults. A running validation is replaced.
     */
    fun validateCart() {
        // Cancelling first keeps an older validation from overwriting the results of this one.
        validationJob?.cancel()
        validationJob = scope.launch {
            // A new run clears validationFailed; validationResults keep the previous run's list
            // until this run succeeds.
            _uiState.update { it.copy(isValidating = true, validationFailed = false) }
            validateCartUseCase().collect { result ->
                when (result) {
                    is Result.Success -> _uiState.update {
                        // Each success replaces the list, so the last emission wins; a failure
                        // keeps the previous list and only sets validationFailed.
                        it.copy(isValidating = false, validationResults = result.data)
                    }
                    is Result.Failure -> _uiState.update { it.copy(isValidating = false, validationFailed = true) }
                }
            }
        }
    }

    /** Reloads the price settings and validates the cart again (the storefront changed). */
    fun refresh() {
        // Runs alongside the validation; neither waits for the other.
        scope.launch { loadPriceSettings() }
        validateCart()
    }

    /** The shopper has seen the changes of the last validation. */
    fun confirmValidation() {
        scope.launch {
            confirmValidationUseCase()
            // The results are cleared only after the use case returns; if it throws, they stay in
            // the state.
            _uiState.update { it.copy(validationResults = emptyList()) }
        }
    }

    fun increaseQuantity(item: CartItem) {
        // No feedback event; the new quantity reaches cartItems only through the observed cart
        // flow.
        scope.launch { updateCartItemUseCase.increaseCartItemQuantity(item.productId, item.variationId) }
    }

    /** Takes one off; the last one removes the line. */
    fun decreaseQuantity(item: CartItem) {
        scope.launch {
            updateCartItemUseCase.decreaseCartItemQuantity(item.productId, item.variationId)
            // The check uses the quantity of the item as passed in: a quantity of 1 emits
            // RemovedFromCart, a quantity of 2 emits nothing.
            if (item.quantity <= 1) _cartFeedback.emit(CartFeedbackEvent.RemovedFromCart)
        }
    }

    fun removeItem(item: CartItem) {
        scope.launch {
            updateCartItemUseCase.removeCartItem(item)
            // Each action emits its event only after its use case has returned; a use case that
            // throws emits nothing.
            _cartFeedback.emit(CartFeedbackEvent.RemovedFromCart)
        }
    }

    fun moveToNextOrder(item: CartItem) {
        scope.launch {
            moveCartItemToNextOrderUseCase(item)
            _cartFeedback.emit(CartFeedbackEvent.MovedToNextOrder)
        }
    }

    fun moveToCart(item: CartItem) {
        scope.launch {
            moveNextOrderItemToCartUseCase(item)
            _cartFeedback.emit(CartFeedbackEvent.MovedToCart)
        }
    }

    fun removeNextOrderItem(item: CartItem) {
        scope.launch {
            removeNextOrderItemUseCase(item)
            _cartFeedback.emit(CartFeedbackEvent.RemovedFromNextOrder)
        }
    }

    fun clear() {
        // Every later launch in this view model is cancelled before its body runs, so the instance
        // cannot be reused.
        scope.cancel()
    }
}
