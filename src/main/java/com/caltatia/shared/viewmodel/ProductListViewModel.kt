package com.caltatia.shared.viewmodel

import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.FilterCriterion
import com.caltatia.shared.data.model.PRODUCT_ARG_ATTRIBUTE_TERM
import com.caltatia.shared.data.model.PRODUCT_ARG_BRAND_ID
import com.caltatia.shared.data.model.PRODUCT_ARG_FAVORITES_ONLY
import com.caltatia.shared.data.model.PRODUCT_ARG_IDS
import com.caltatia.shared.data.model.PRODUCT_ARG_TITLE
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.toCartItem
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.shared.domain.cart.ObserveCartUseCase
import com.caltatia.shared.domain.cart.UpdateCartItemUseCase
import com.caltatia.shared.domain.config.InstallmentPriceEnabledUseCase
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase
import com.caltatia.shared.domain.favorite.ObserveFavoritesUseCase
import com.caltatia.shared.domain.favorite.ToggleFavoriteUseCase
import com.caltatia.shared.domain.products.GetProductListStreamUseCase
import com.caltatia.shared.domain.user.CheckSuperUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The product list's screen state: its title, favorites-only mode with the favorite ids (and
 * whether they have arrived), and what the cards show: cart counts, favorites, stock for a super
 * user, instalment and full-pay prices.
 */
data class ProductListUiState(
    val title: String? = null,
    val isFavoritesMode: Boolean = false,
    val favoriteIds: List<Int> = emptyList(),
    val favoriteIdsLoaded: Boolean = false,
    val cartItems: List<CartItem> = emptyList(),
    val isSuperUser: Boolean = false,
    val installmentPriceEnabled: Boolean = false,
    val paymentMethodDiscounts: Map<String, Double> = emptyMap(),
) {
    /**
     * The full-pay price: the price less the largest payment method discount (in percent), or
     * null when there is no price or no discount.
     */
    fun discountedPrice(price: Double?): Double? {
        val discount = paymentMethodDiscounts.values.maxOrNull() ?: return null
        if (price == null || discount <= 0.0) return null
        return price * (100.0 - discount) / 100.0
    }

    fun isFavorite(productId: Int): Boolean = productId in favoriteIds

    /** How many of the product the cart holds, over all its lines. */
    fun cartItemCount(productId: Int): Int = cartItems.filter { it.productId == productId }.sumOf { it.quantity }
}

/**
 * A paged product list for the route's [args]: a category, brand, attribute term, tag, search,
 * product ids, featured or on-sale products, sorted by orderby/order when they are given (see
 * [productListFilters]). With favorites_only set it lists the shopper's favorites, following them
 * as they change. Cards add to and take from the cart and toggle favorites.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductListViewModel(
    args: Map<String, String>,
    getProductListStreamUseCase: GetProductListStreamUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateCartItemUseCase: UpdateCartItemUseCase,
    observeCartUseCase: ObserveCartUseCase,
    observeFavoritesUseCase: ObserveFavoritesUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    checkSuperUserUseCase: CheckSuperUserUseCase,
    private val installmentPriceEnabledUseCase: InstallmentPriceEnabledUseCase,
    private val paymentMethodDiscountUseCase: PaymentMethodDiscountUseCase,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val favoritesOnly = args[PRODUCT_ARG_FAVORITES_ONLY].let { it == "1" || it == "true" }

    internal val _state = MutableStateFlow(
        ProductListUiState(title = args[PRODUCT_ARG_TITLE], isFavoritesMode = favoritesOnly)
    )
    val state: StateFlow<ProductListUiState> = _state.asStateFlow()

    private val _cartFeedback = MutableSharedFlow<CartFeedbackEvent>(extraBufferCapacity = 1)
    val cartFeedback: Flow<CartFeedbackEvent> = _cartFeedback.asSharedFlow()

    /**
     * The pages of the list, cached in the view model's scope. In favorites-only mode the list is
     * the current favorites (the ids given in the args are those of when it was opened).
     */
    val pagedList: Flow<PagingData<ProductThumbnail>> =
        if (favoritesOnly) {
            val filters = productListFilters(args - PRODUCT_ARG_IDS)
            observeFavoritesUseCase().distinctUntilChanged().flatMapLatest { ids ->
                if (ids.isEmpty()) {
                    flowOf(PagingData.empty())
                } else {
                    getProductListStreamUseCase(filters + ids.map { FilterCriterion("include", "$it") })
                }
            }.cachedIn(scope)
        } else {
            getProductListStreamUseCase(productListFilters(args)).cachedIn(scope)
        }

    init {
        observeCartUseCase().onEach { items -> _state.update { it.copy(cartItems = items) } }.launchIn(scope)
        observeFavoritesUseCase().onEach { ids ->
            _state.update { it.copy(favoriteIds = ids, favoriteIdsLoaded = true) }
        }.launchIn(scope)
        checkSuperUserUseCase().onEach { value -> _state.update { it.copy(isSuperUser = value) } }.launchIn(scope)
        scope.launch {
            val installment = installmentPriceEnabledUseCase()
            val discounts = paymentMethodDiscountUseCase()
            _state.update { it.copy(installmentPriceEnabled = installment, paymentMethodDiscounts = discounts) }
        }
    }

    /** Puts one of the product in the cart. */
    fun addToCart(product: ProductThumbnail) {
        scope.launch {
            addToCartUseCase(product.toCartItem())
            _cartFeedback.emit(CartFeedbackEvent.AddedToCart)
        }
    }

    /** Takes one of the product out of the cart; the last one removes its line. */
    fun removeFromCart(productId: Int) {
        scope.launch {
            updateCartItemUseCase.decreaseCartItemQuantity(productId)
            _cartFeedback.emit(CartFeedbackEvent.RemovedFromCart)
        }
    }

    fun toggleFavorite(productId: Int, isFavorite: Boolean) {
        scope.launch { toggleFavoriteUseCase(productId, isFavorite) }
    }

    fun clear() {
        scope.cancel()
    }
}

/**
 * The list filters of the route's args: product_ids become include (kept in their order unless
 * an orderby is given), brandId brand, attributeTerm attribute_term; the title and favorites_only
 * are no filters; every other key (category, tag, search, featured, on_sale, attribute, orderby,
 * order, per_page...) goes to the shop as it is.
 */
internal fun productListFilters(args: Map<String, String>): List<FilterCriterion> {
    val filters = args.mapNotNull { (key, value) ->
        when (key) {
            PRODUCT_ARG_TITLE, PRODUCT_ARG_FAVORITES_ONLY -> null
            PRODUCT_ARG_IDS -> FilterCriterion("include", value)
            PRODUCT_ARG_BRAND_ID -> FilterCriterion("brand", value)
            PRODUCT_ARG_ATTRIBUTE_TERM -> FilterCriterion("attribute_term", value)
            else -> FilterCriterion(key, value)
        }
    }
    return if (PRODUCT_ARG_IDS in args && "orderby" !in args) filters + FilterCriterion("orderby", "include") else filters
}
