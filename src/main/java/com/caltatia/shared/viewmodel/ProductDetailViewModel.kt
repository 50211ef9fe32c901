/*
 * Drives a product page. ProductDetailState holds everything shown and derives from it the prices,
 * sale percentage, installments, stock limits and full-bottle choice. ProductDetailViewModel loads
 * the product and its variations, keeps the option, decant or full-bottle choice tied to one
 * matching variation, and turns cart and favorite taps into use case calls. At creation it starts
 * cart, favorite, cart-line and language observers in its own main-thread scope. Every selection
 * writes chosenVariationId, so the cart line it follows switches with the choice. clear() cancels
 * the scope and ends all of this.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.local.AppPreferences
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.Decant
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.ProductAttribute
import com.caltatia.shared.data.model.ProductDetail
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.ProductVarType
import com.caltatia.shared.data.model.ProductVariation
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.Review
import com.caltatia.shared.data.model.decants
import com.caltatia.shared.data.model.fullBottle
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.shared.domain.cart.GetCartItemByProductUseCase
import com.caltatia.shared.domain.cart.ObserveCartUseCase
import com.caltatia.shared.domain.cart.UpdateCartItemUseCase
import com.caltatia.shared.domain.config.InstallmentPriceEnabledUseCase
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase
import com.caltatia.shared.domain.favorite.ObserveFavoritesUseCase
import com.caltatia.shared.domain.favorite.ToggleFavoriteUseCase
import com.caltatia.shared.domain.products.GetProductDetailsUseCase
import com.caltatia.shared.domain.products.GetProductVariationsUseCase
import com.caltatia.shared.domain.products.GetProductsByQueryUseCase
import com.caltatia.shared.domain.review.GetTopReviewsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The product page. [selectedOptions] maps the index of each attribute in [variationAttributes]
 * to its chosen option; [selectedVariation] is the variation they pick (null until every attribute
 * has an option), [selectedDecant] that variation when it is one of the perfume's [decants].
 * [cartItem] is the cart line of the current choice, [cartCount] every item in the cart.
 */
data class ProductDetailState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val product: ProductDetail? = null,
    val variations: List<ProductVariation> = emptyList(),
    val decants: List<Decant> = emptyList(),
    val fullBottle: ProductVariation? = null,
    val selectedOptions: Map<Int, String> = emptyMap(),
    val selectedVariation: ProductVariation? = null,
    val selectedDecant: Decant? = null,
    val showVariationNotSelected: Boolean = false,
    val cartItem: CartItem? = null,
    val cartCount: Int = 0,
    val isFavorite: Boolean = false,
    val relatedProducts: List<ProductThumbnail> = emptyList(),
    val topReviews: List<Review> = emptyList(),
    val installmentPriceEnabled: Boolean = false,
    val paymentMethodDiscounts: Map<String, Double> = emptyMap(),
) {
    /** The attributes whose options pick a variation, in the product's order. */
    val variationAttributes: List<ProductAttribute>
        get() = product?.attributes?.filter { it.variation }.orEmpty()

    /**
     * True only for VARIABLE products; other products never need a variation before going into the
     * cart.
     */
    val isVariable: Boolean get() = product?.varType == ProductVarType.VARIABLE

    /**
     * Compares by id, so a full bottle picked through the attribute options counts the same as one
     * picked with onFullBottleSelected.
     */
    val isFullBottleSelected: Boolean
        get() = fullBottle != null && selectedVariation?.id == fullBottle.id

    /** What the current choice sells for; before a variable product's choice, its cheapest variation. */
    val price: Double? get() = selectedVariation?.price ?: product?.price

    /**
     * Once a variation is chosen, its regular price is used even when null; there is no fallback
     * to the product's, unlike price.
     */
    val regularPrice: Double?
        get() = if (selectedVariation != null) selectedVariation.regularPrice else product?.regularPrice

    val isOnSale: Boolean
        get() {
            val current = price ?: return false
            val regular = regularPrice ?: return false
            // Example: a price of 80.0 against a regular price of 100.0 gives true; equal prices,
            // or either one missing, give false.
            return regular > current
        }

    /** The sale discount in whole percent of the regular price; 0 when not on sale. */
    fun salesPercentage(): Int {
        val current = price ?: return 0
        val regular = regularPrice ?: return 0
        // The regular <= 0 check keeps the division below from dividing by zero.
        if (!isOnSale || regular <= 0.0) return 0
        // Example: a regular price of 120.0 and a price of 90.0 give 30 / 120 × 100 = 25.
        return kotlin.math.round((regular - current) / regular * 100).toInt()
    }

    /** One of the four installments of the price, or null when installments are not offered. */
    val installmentPrice: Double?
        get() = price?.takeIf { installmentPriceEnabled }?.div(INSTALLMENT_COUNT)

    /**
     * The full-pay price: the price less the largest payment method discount (in percent), or
     * null when there is no price or no discount.
     */
    fun discountedPrice(price: Double?): Double? {
        // Only the largest discount counts. Example: discounts of 5.0 and 10.0 on a price of 200.0
        // give 200 × 90 / 100 = 180.0; an empty map gives null.
        val discount = paymentMethodDiscounts.values.maxOrNull() ?: return null
        // A zero or negative top discount gives null rather than the unchanged price.
        if (price == null || discount <= 0.0) return null
        return price * (100.0 - discount) / 100.0
    }

    /**
     * A chosen variation's stock decides; with none chosen, the product's own status does, and
     * before loading the result is false.
     */
    val isInStock: Boolean get() = selectedVariation?.isInStock ?: (product?.isInStock == true)

    /** How many of the current choice the cart may hold: its stock when counted. */
    val maxQuantity: Int
        get() {
            val variation = selectedVariation
            // A stock-counting variation with no stock recorded allows 0. With no variation
            // chosen, a stock-counting product allows its own stock. Anything else is capped at
            // CART_QUANTITY_LIMIT.
            return when {
                variation != null && variation.manageStock -> variation.stock ?: 0
                variation == null && product?.manageStock == true -> product.stock
                else -> CART_QUANTITY_LIMIT
            }
        }

    /** The product's page on the site, to share. */
    val shareLink: String get() = product?.permalink.orEmpty()

    /**
     * Empty until the product loads.
     */
    val categoryIds: List<Int> get() = product?.categories?.map { it.id }.orEmpty()

    companion object {
        // Divisor for installmentPrice: a price of 100.0 shows as 25.0 per installment.
        const val INSTALLMENT_COUNT = 4
        // The cart cap used whenever stock is not counted.
        const val CART_QUANTITY_LIMIT = 12
    }
}

/**
 * The page of the product whose id the route passes as "productId": its details, variations,
 * decants and full bottle, related products and top reviews, with the cart line and favorite
 * state of what is chosen. It loads again when the language changes.
 */
class ProductDetailViewModel(
    args: Map<*, *>,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val getProductsByQueryUseCase: GetProductsByQueryUseCase,
    private val getProductVariationsUseCase: GetProductVariationsUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateCartItemUseCase: UpdateCartItemUseCase,
    private val getCartItemByProductUseCase: GetCartItemByProductUseCase,
    observeCartUseCase: ObserveCartUseCase,
    observeFavoritesUseCase: ObserveFavoritesUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    private val paymentMethodDiscountUseCase: PaymentMethodDiscountUseCase,
    private val installmentPriceEnabledUseCase: InstallmentPriceEnabledUseCase,
    private val getTopReviewsUseCase: GetTopReviewsUseCase,
    preferences: AppPreferences,
) {
    /**
     * Every coroutine of the model runs on Dispatchers.Main; SupervisorJob lets one failed child
     * leave the observers and the scope running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null when the argument is missing or not a whole number; load() then shows an error, and no
     * cart line is followed.
     */
    private val productId: Int? = args[PRODUCT_ID]?.toString()?.toIntOrNull()
    /**
     * The running load, cancelled when a new one starts so that an older load's results cannot
     * land after it.
     */
    private var loadJob: Job? = null

    private val _state = MutableStateFlow(ProductDetailState())
    val state: StateFlow<ProductDetailState> = _state.asStateFlow()

    /**
     * With one spare buffer slot, emit does not wait on a slow collector for a single event; with
     * no collector at all, the event is dropped.
     */
    private val _cartFeedback = MutableSharedFlow<CartFeedbackEvent>(extraBufferCapacity = 1)
    val cartFeedback: Flow<CartFeedbackEvent> = _cartFeedback.asSharedFlow()

    /** The variation id of the current choice (0 for none), whose cart line is followed. */
    private val chosenVariationId = MutableStateFlow(0)

    init {
        // cartCount adds up quantities, so two of one line and one of another show 3.
        observeCartUseCase().onEach { items -> _state.update { it.copy(cartCount = items.sumOf { item -> item.quantity }) } }
            .launchIn(scope)
        // With no productId, null is never in ids, so isFavorite stays false.
        observeFavoritesUseCase().onEach { ids -> _state.update { it.copy(isFavorite = productId in ids) } }
            .launchIn(scope)
        if (productId != null) {
            scope.launch {
                // collectLatest drops the previous cart-line subscription whenever the choice
                // changes, so cartItem always follows the current one; 0 asks for the line with no
                // variation, the id onAddToCartClick stores for simple products.
                chosenVariationId.collectLatest { variationId ->
                    getCartItemByProductUseCase(productId, variationId).collect { item -> _state.update { it.copy(cartItem = item) } }
                }
            }
        }
        // drop(1) skips the first language value, so only later changes reload; the first load is
        // the call below.
        preferences.observeLanguage().drop(1).onEach { load() }.launchIn(scope)
        load()
    }

    fun onRetry() {
        load()
    }

    private fun load() {
        loadJob?.cancel()
        // The shown product stays while reloading; only the loading flag and the error change.
        _state.update { it.copy(isLoading = true, errorMessage = null) }
        loadJob = scope.launch {
            // Without an id, nothing is requested and the error text ends the load.
            val id = productId ?: run {
                _state.update { it.copy(isLoading = false, errorMessage = "No product to show.") }
                return@launch
            }
            val product = when (val result = getProductDetailsUseCase(id)) {
                is Result.Success -> result.data
                is Result.Failure -> {
                    _state.update { it.copy(isLoading = false, errorMessage = result.error.message()) }
                    return@launch
                }
            }
            // Only variable products ask for variations; a failure here fails the whole load even
            // though the product itself arrived.
            val variations = if (product.varType == ProductVarType.VARIABLE) {
                when (val result = getProductVariationsUseCase(id)) {
                    is Result.Success -> result.data
                    is Result.Failure -> {
                        _state.update { it.copy(isLoading = false, errorMessage = result.error.message()) }
                        return@launch
                    }
                }
            } else {
                emptyList()
            }
            // Every choice is reset on load, so a selection made before a reload never points into
            // the old variation list.
            _state.update {
                it.copy(
                    isLoading = false,
                    product = product,
                    variations = variations,
                    decants = decants(variations),
                    fullBottle = fullBottle(variations),
                    selectedOptions = emptyMap(),
                    selectedVariation = null,
                    selectedDecant = null,
                    showVariationNotSelected = false,
                )
            }
            // Reset to 0 so the followed cart line matches the cleared selection; selectVariation
            // below may set it again.
            chosenVariationId.value = 0
            // The site's default choice is taken when it can be bought.
            val default = variations.firstOrNull { v ->
                v.isInStock && product.defaultAttributes.isNotEmpty() &&
                    product.defaultAttributes.all { d -> v.attributes.any { it.name == d.name && it.option == d.option } }
            }
            default?.let { selectVariation(it) }
            // coroutineScope waits for all three, so loadJob runs until prices, related products
            // and reviews are in, and cancelling it cancels them; each one writes only its own
            // fields, after isLoading is already false.
            coroutineScope {
                launch { loadPriceOptions() }
                launch { loadRelated(product) }
                launch { loadTopReviews(id) }
            }
        }
    }

    private suspend fun loadPriceOptions() {
        val installment = installmentPriceEnabledUseCase()
        val discounts = paymentMethodDiscountUseCase()
        // Both settings land in one update, so installmentPrice and discountedPrice never see one
        // without the other.
        _state.update { it.copy(installmentPriceEnabled = installment, paymentMethodDiscounts = discounts) }
    }

    private suspend fun loadRelated(product: ProductDetail) {
        // The product's own id is left out. Example: related ids 12, 7 and 30 on product 7 ask for
        // include "12,30". With none left nothing is asked, and a failure keeps the earlier list.
        val ids = product.relatedIds.filter { it != product.id }
        if (ids.isEmpty()) return
        val result = getProductsByQueryUseCase(mapOf("include" to ids.joinToString(",")))
        if (result is Result.Success) _state.update { it.copy(relatedProducts = result.data) }
    }

    private suspend fun loadTopReviews(id: Int) {
        // first() takes only the first result the flow gives; a failure leaves topReviews as it
        // was.
        val result = getTopReviewsUseCase(id).first()
        if (result is Result.Success) _state.update { it.copy(topReviews = result.data) }
    }

    /**
     * Whether [option] of the attribute at [index] can be chosen: some variation in stock has it
     * and agrees with the options chosen for the other attributes.
     */
    fun isOptionAvailable(index: Int, option: String): Boolean {
        val s = _state.value
        val attributes = s.variationAttributes
        // An index outside the attributes gives false.
        val attribute = attributes.getOrNull(index) ?: return false
        // Example: with attributes Size and Color and "Red" already chosen for Color, "Large" for
        // Size is available only if an in-stock variation has both Large and Red; the option
        // already chosen at the asked index itself is ignored.
        return s.variations.any { v ->
            v.isInStock && v.optionFor(attribute) == option &&
                s.selectedOptions.all { (i, chosen) -> i == index || attributes.getOrNull(i)?.let { v.optionFor(it) } == chosen }
        }
    }

    /** Chooses [option] for the attribute at [index]; an option that cannot be bought is refused. */
    fun onOptionSelected(index: Int, option: String) {
        // A refused option changes nothing, not even the earlier choice.
        if (!isOptionAvailable(index, option)) return
        _state.update { s ->
            val options = s.selectedOptions + (index to option)
            val attributes = s.variationAttributes
            // With fewer options than attributes, no variation is picked yet; once all are set,
            // the first in-stock variation matching every option is taken, or null when none does.
            val variation = if (options.size < attributes.size) null else s.variations.firstOrNull { v ->
                v.isInStock && attributes.indices.all { i -> v.optionFor(attributes[i]) == options[i] }
            }
            s.copy(
                selectedOptions = options,
                selectedVariation = variation,
                selectedDecant = s.decants.firstOrNull { it.variationId == variation?.id },
                showVariationNotSelected = false,
            )
        }
        // Read from the state just written, so the cart line follows the new variation or goes
        // back to 0 when none matches.
        chosenVariationId.value = _state.value.selectedVariation?.id ?: 0
    }

    /** Chooses a decant; one out of stock is refused. */
    fun onDecantSelected(decant: Decant) {
        if (!decant.isInStock) return
        // The decant is tied to its variation by id; a decant with no matching variation does
        // nothing.
        _state.value.variations.firstOrNull { it.id == decant.variationId }?.let { selectVariation(it) }
    }

    /** Chooses the full bottle, when there is one in stock. */
    fun onFullBottleSelected() {
        // No full bottle, or one out of stock, leaves the choice as it was.
        _state.value.fullBottle?.takeIf { it.isInStock }?.let { selectVariation(it) }
    }

    private fun selectVariation(variation: ProductVariation) {
        // The options come from the variation itself, so decant, full-bottle and default choices
        // also show in the attribute pickers; attributes the variation has no option for stay
        // unset.
        _state.update { s ->
            val options = s.variationAttributes.withIndex()
                .mapNotNull { (i, attribute) -> variation.optionFor(attribute)?.let { i to it } }
                .toMap()
            s.copy(
                selectedOptions = options,
                selectedVariation = variation,
                selectedDecant = s.decants.firstOrNull { it.variationId == variation.id },
                showVariationNotSelected = false,
            )
        }
        // Switches the followed cart line to this variation's.
        chosenVariationId.value = variation.id
    }

    /**
     * Puts one of the current choice in the cart. A variable product needs a variation first (the
     * state then asks for one); nothing out of stock is added.
     */
    fun onAddToCartClick() {
        // One snapshot is read so the checks and the item below agree.
        val s = _state.value
        val product = s.product ?: return
        val variation = s.selectedVariation
        if (s.isVariable && variation == null) {
            _state.update { it.copy(showVariationNotSelected = true) }
            return
        }
        // Out of stock means nothing is added and no event is emitted.
        if (!s.isInStock) return
        // A variation's manageStock takes precedence over the product's; currentStock is filled
        // only when stock is counted.
        val manageStock = variation?.manageStock ?: product.manageStock
        // A snapshot of the choice at tap time: one unit, variation id 0 for a simple product,
        // decant fields only when a decant is chosen, brand ids that are not whole numbers
        // dropped, and the variation's image and shipping class unless blank.
        val item = CartItem(
            productId = product.id,
            variationId = variation?.id ?: 0,
            isDecant = s.selectedDecant != null,
            decVol = s.selectedDecant?.volume,
            categoryIDs = product.categories.map { it.id },
            brandIDs = product.brands.mapNotNull { it.id.toIntOrNull() },
            variationAttributes = variation?.attributes.orEmpty(),
            quantity = 1,
            name = product.name,
            currentPrice = s.price ?: product.price,
            currentStock = if (manageStock) (variation?.stock ?: product.stock) else null,
            regularPrice = s.regularPrice,
            manageStock = manageStock,
            stockStatus = variation?.stockStatus ?: product.stockStatus,
            imageUrl = variation?.imageUrl?.takeIf { it.isNotBlank() } ?: product.imageUrls.firstOrNull().orEmpty(),
            shippingClass = variation?.shippingClass?.takeIf { it.isNotBlank() } ?: product.shippingClass,
            appOffer = product.appOffer,
        )
        // AddedToCart is emitted only after addToCartUseCase returns; if the call throws, no event
        // follows.
        scope.launch {
            addToCartUseCase(item)
            _cartFeedback.emit(CartFeedbackEvent.AddedToCart)
        }
    }

    /** One more of the current choice's cart line, up to its stock. */
    fun increaseQuantity() {
        val s = _state.value
        val item = s.cartItem ?: return
        // Example: a quantity of 3 with a maxQuantity of 3 does nothing, and the screen gets no
        // event.
        if (item.quantity >= s.maxQuantity) return
        scope.launch {
            // Uses the line's own ids, so the line changed is the one whose quantity was just
            // checked.
            updateCartItemUseCase.increaseCartItemQuantity(item.productId, item.variationId)
            _cartFeedback.emit(CartFeedbackEvent.AddedToCart)
        }
    }

    /** One less of the current choice's cart line; the last one removes the line. */
    fun removeItem() {
        val item = _state.value.cartItem ?: return
        scope.launch {
            updateCartItemUseCase.decreaseCartItemQuantity(item.productId, item.variationId)
            // RemovedFromCart follows every decrease, including one that removes the line.
            _cartFeedback.emit(CartFeedbackEvent.RemovedFromCart)
        }
    }

    fun toggleFavorite() {
        val id = productId ?: return
        val isFavorite = _state.value.isFavorite
        // Passes the flag as read now; the shown isFavorite changes only when the favorites flow
        // emits.
        scope.launch { toggleFavoriteUseCase(id, isFavorite) }
    }

    fun clear() {
        // Stops every observer and pending cart call; the scope takes no new work after this.
        scope.cancel()
    }

    /**
     * Only a non-blank API message reaches the user; every other case gets fixed English text.
     */
    private fun GeneralError.message(): String = when (this) {
        is GeneralError.ApiError -> message?.takeIf { it.isNotBlank() } ?: "Unable to load the product."
        is GeneralError.NetworkError -> "No connection. Check your internet and try again."
        is GeneralError.UnknownError -> "Something went wrong. Please try again."
    }

    private companion object {
        /**
         * The route argument key the product id is read from.
         */
        const val PRODUCT_ID = "productId"
    }
}

/** The variation's option for [attribute], matched by id, or by name for the product's own attributes. */
private fun ProductVariation.optionFor(attribute: ProductAttribute): String? =
    attributes.firstOrNull { (attribute.id != 0 && it.id == attribute.id) || it.name == attribute.name }?.option
