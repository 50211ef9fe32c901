package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.BannerItem
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ContactInfo
import com.caltatia.shared.data.model.Link
import com.caltatia.shared.data.model.ProductListType
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.toCartItem
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.StoryItem
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.shared.domain.cart.ObserveCartUseCase
import com.caltatia.shared.domain.cart.UpdateCartItemUseCase
import com.caltatia.shared.domain.config.GetContactInfoUseCase
import com.caltatia.shared.domain.config.GetHeaderLogoUseCase
import com.caltatia.shared.domain.config.GetStoriesUseCase
import com.caltatia.shared.domain.config.GetVersionsUseCase
import com.caltatia.shared.domain.config.HomeBannersUseCase
import com.caltatia.shared.domain.config.InstallmentPriceEnabledUseCase
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase
import com.caltatia.shared.domain.favorite.ObserveFavoritesUseCase
import com.caltatia.shared.domain.favorite.ToggleFavoriteUseCase
import com.caltatia.shared.domain.products.GetProductsByQueryUseCase
import com.caltatia.shared.domain.user.AddStoryViewUseCase
import com.caltatia.shared.domain.user.CheckLoginUserUseCase
import com.caltatia.shared.domain.user.ObserveLanguageUseCase
import com.caltatia.shared.domain.user.CheckSuperUserUseCase
import com.caltatia.shared.domain.user.GetAllStoryViewUseCase
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Whether the installed version must, may or need not be updated. */
enum class UpdateType { NONE, OPTIONAL, FORCED }

/** The update the dialog offers: its kind, the newest version's name and where to get it. */
data class UpdateInfo(
    val type: UpdateType = UpdateType.NONE,
    val latestVersionName: String = "",
    val updateUrl: String = "",
)

/** Where a tapped home link leads. */
sealed class HomeNavigationEvent {
    data class ToProduct(val productId: Int) : HomeNavigationEvent()
    data class ToProductList(val params: Map<String, String>) : HomeNavigationEvent()
    data class ToExternalLink(val url: String) : HomeNavigationEvent()
}

/** The banner slider's state, apart from the rest of home. */
data class BannerState(
    val isLoading: Boolean = true,
    val banners: List<BannerItem> = emptyList(),
)

/**
 * The home tab: stories (storyItems is serverStoryItems with the viewed ones moved to the end),
 * the header logo, the four product sections with their loading flags, and the shopper's cart,
 * favorites and session that the cards show.
 */
data class HomeUiState(
    val serverStoryItems: List<StoryItem> = emptyList(),
    val storyItems: List<StoryItem> = emptyList(),
    val storiesLoading: Boolean = true,
    val headerLogoLightUrl: String? = null,
    val headerLogoDarkUrl: String? = null,
    val newArrivals: List<ProductThumbnail> = emptyList(),
    val newArrivalsLoading: Boolean = true,
    val appOffers: List<ProductThumbnail> = emptyList(),
    val appOffersLoading: Boolean = true,
    val onSales: List<ProductThumbnail> = emptyList(),
    val onSalesLoading: Boolean = true,
    val featured: List<ProductThumbnail> = emptyList(),
    val featuredLoading: Boolean = true,
    val installmentPriceEnabled: Boolean = false,
    val paymentMethodDiscounts: Map<String, Double> = emptyMap(),
    val cartItems: List<CartItem> = emptyList(),
    val favoriteProductIds: List<Int> = emptyList(),
    val isLoggedIn: Boolean = false,
    val isSuperUser: Boolean = false,
    val updateInfo: UpdateInfo = UpdateInfo(),
    val contactInfo: ContactInfo? = null,
    val showContactSupportDialog: Boolean = false,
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

    fun isFavorite(productId: Int): Boolean = productId in favoriteProductIds

    /** How many of the product the cart holds, over all its lines. */
    fun cartItemCount(productId: Int): Int = cartItems.filter { it.productId == productId }.sumOf { it.quantity }

    fun getCartCounter(productId: Int): Int = cartItemCount(productId)
}

class HomeViewModel(
    private val getStoriesUseCase: GetStoriesUseCase,
    private val homeBannersUseCase: HomeBannersUseCase,
    private val getHeaderLogoUseCase: GetHeaderLogoUseCase,
    private val getProductsByQueryUseCase: GetProductsByQueryUseCase,
    private val installmentPriceEnabledUseCase: InstallmentPriceEnabledUseCase,
    private val paymentMethodDiscountUseCase: PaymentMethodDiscountUseCase,
    private val getVersionsUseCase: GetVersionsUseCase,
    private val getContactInfoUseCase: GetContactInfoUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val updateCartItemUseCase: UpdateCartItemUseCase,
    observeCartUseCase: ObserveCartUseCase,
    observeFavoritesUseCase: ObserveFavoritesUseCase,
    private val toggleFavoriteUseCase: ToggleFavoriteUseCase,
    checkLoginUserUseCase: CheckLoginUserUseCase,
    checkSuperUserUseCase: CheckSuperUserUseCase,
    private val getAllStoryViewUseCase: GetAllStoryViewUseCase,
    private val addStoryViewUseCase: AddStoryViewUseCase,
    observeLanguageUseCase: ObserveLanguageUseCase,
    private val appVersionName: String,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val _state = MutableStateFlow(HomeUiState())
    val state: StateFlow<HomeUiState> = _state.asStateFlow()

    private val _bannerState = MutableStateFlow(BannerState())
    val bannerState: StateFlow<BannerState> = _bannerState.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    internal val _navigationEvent = MutableSharedFlow<HomeNavigationEvent>(extraBufferCapacity = 1)
    val navigationEvent: SharedFlow<HomeNavigationEvent> = _navigationEvent.asSharedFlow()

    private val _cartFeedback = MutableSharedFlow<CartFeedbackEvent>(extraBufferCapacity = 1)
    val cartFeedback: Flow<CartFeedbackEvent> = _cartFeedback.asSharedFlow()

    /** Stories shown in the viewer since it opened; stored as viewed when it closes. */
    private val sessionViewedStoryIds = linkedSetOf<Int>()

    private var refreshJob: Job? = null

    init {
        scope.launch { observeCartUseCase().collect(CartStateCollector(this@HomeViewModel)) }
        scope.launch { observeFavoritesUseCase().collect(FavoritesStateCollector(this@HomeViewModel)) }
        scope.launch { checkLoginUserUseCase().collect(SessionCollector(this@HomeViewModel)) }
        checkSuperUserUseCase().onEach { value -> _state.update { it.copy(isSuperUser = value) } }.launchIn(scope)
        scope.launch { getAllStoryViewUseCase().collect(ViewedStoriesCollector(this@HomeViewModel)) }
        scope.launch { checkForUpdate() }
        scope.launch {
            observeLanguageUseCase().map { it.orEmpty() }.collect(
                LanguageChangeCollector(Ref.BooleanRef().apply { element = true }) {
                    loadStories()
                    loadBanners()
                    loadContactInfo()
                },
            )
        }
        refresh(force = true)
    }

    /**
     * Reloads home. A pull (force false) keeps the content and shows the refresh indicator; a
     * forced refresh (first load, storefront change) shows the sections' placeholders instead.
     */
    fun refresh(force: Boolean = false) {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            if (force) {
                _state.update {
                    it.copy(
                        storiesLoading = true,
                        newArrivalsLoading = true,
                        appOffersLoading = true,
                        onSalesLoading = true,
                        featuredLoading = true,
                    )
                }
                _bannerState.update { it.copy(isLoading = true) }
            } else {
                _isRefreshing.value = true
            }
            try {
                loadAll()
            } finally {
                _isRefreshing.value = false
            }
        }
    }

    private suspend fun loadAll() = coroutineScope {
        launch { loadStories() }
        launch { loadBanners() }
        launch {
            val logo = getHeaderLogoUseCase()
            _state.update { it.copy(headerLogoLightUrl = logo?.lightUrl, headerLogoDarkUrl = logo?.darkUrl) }
        }
        launch {
            val installment = installmentPriceEnabledUseCase()
            val discounts = paymentMethodDiscountUseCase()
            _state.update { it.copy(installmentPriceEnabled = installment, paymentMethodDiscounts = discounts) }
        }
        launch {
            val items = loadProducts(ProductListType.NewArrivals.queries)
            _state.update { it.copy(newArrivals = items ?: it.newArrivals, newArrivalsLoading = false) }
        }
        launch {
            val items = loadProducts(ProductListType.Offers.queries.withRandomProductOrder())
            _state.update { it.copy(appOffers = items ?: it.appOffers, appOffersLoading = false) }
        }
        launch {
            val items = loadProducts(ProductListType.OnSale.queries.withRandomProductOrder())
            _state.update { it.copy(onSales = items ?: it.onSales, onSalesLoading = false) }
        }
        launch {
            val items = loadProducts(ProductListType.Featured.queries.withRandomProductOrder())
            _state.update { it.copy(featured = items ?: it.featured, featuredLoading = false) }
        }
    }

    /** The products of the query, or null when they could not be read (the section keeps its items). */
    private suspend fun loadProducts(queries: Map<String, String>): List<ProductThumbnail>? =
        when (val result = getProductsByQueryUseCase(queries)) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }

    private suspend fun loadStories() {
        val stories = getStoriesUseCase()
        _state.update { it.copy(serverStoryItems = stories) }
        // Orders the new stories by the stored views at once; later views arrive through the
        // collector started in init.
        ViewedStoriesCollector(this).emit(getAllStoryViewUseCase().first())
        _state.update { it.copy(storiesLoading = false) }
    }

    private suspend fun loadBanners() {
        _bannerState.value = BannerState(isLoading = false, banners = homeBannersUseCase())
    }

    /** Reads the contact channels again, once they were read (the language changed). */
    private suspend fun loadContactInfo() {
        if (_state.value.contactInfo != null) _state.update { it.copy(contactInfo = getContactInfoUseCase()) }
    }

    private suspend fun checkForUpdate() {
        val versions = getVersionsUseCase()
        val type = when {
            versions.minRequiredVersion.isNotBlank() &&
                compareVersions(appVersionName, versions.minRequiredVersion) < 0 -> UpdateType.FORCED
            versions.latestVersion.isNotBlank() &&
                compareVersions(appVersionName, versions.latestVersion) < 0 -> UpdateType.OPTIONAL
            else -> UpdateType.NONE
        }
        _state.update { it.copy(updateInfo = UpdateInfo(type, versions.latestVersion, versions.updateUrl)) }
    }

    fun dismissUpdateDialog() {
        _state.update { it.copy(updateInfo = UpdateInfo()) }
    }

    /** Opens the contact dialog, reading the contact channels first when they are not known yet. */
    fun showContactSupport() {
        scope.launch {
            val info = _state.value.contactInfo ?: getContactInfoUseCase()
            _state.update { it.copy(contactInfo = info, showContactSupportDialog = true) }
        }
    }

    fun dismissContactSupport() {
        _state.update { it.copy(showContactSupportDialog = false) }
    }

    /** Puts one of the product in the cart. */
    fun addToCart(product: ProductThumbnail) {
        scope.launch {
            addToCartUseCase(product.toCartItem())
            _cartFeedback.emit(CartFeedbackEvent.AddedToCart)
        }
    }

    /** Takes one of the product out of the cart; the last one removes its line. */
    fun deleteFromCart(productId: Int) {
        scope.launch {
            updateCartItemUseCase.decreaseCartItemQuantity(productId)
            _cartFeedback.emit(CartFeedbackEvent.RemovedFromCart)
        }
    }

    /** Removes the product's cart lines whatever their quantity. */
    fun removeFromCart(productId: Int) {
        scope.launch {
            _state.value.cartItems.filter { it.productId == productId }.forEach { updateCartItemUseCase.removeCartItem(it) }
            _cartFeedback.emit(CartFeedbackEvent.RemovedFromCart)
        }
    }

    fun toggleFavorite(productId: Int, isFavorite: Boolean) {
        scope.launch { toggleFavoriteUseCase(productId, isFavorite) }
    }

    /** Opens what a banner or story link points to, through navigationEvent. */
    fun onLinkClick(link: Link) {
        scope.launch { handleLinkClick(link) }
    }

    fun onStoryLinkClick(link: Link) {
        onLinkClick(link)
    }

    /** Notes the story at [index] of storyItems as seen; it is stored by persistViewedStories. */
    fun setStoryAsViewedInSession(index: Int) {
        _state.value.storyItems.getOrNull(index)?.let { sessionViewedStoryIds += it.id }
    }

    /**
     * Stores the stories seen since the viewer opened. The reel is reordered only then, so indices
     * stay put while the viewer is open.
     */
    fun persistViewedStories() {
        val ids = sessionViewedStoryIds.toList()
        sessionViewedStoryIds.clear()
        scope.launch { ids.forEach { addStoryViewUseCase(it) } }
    }

    fun onStoryDismissed() {
        persistViewedStories()
    }

    fun clear() {
        scope.cancel()
    }
}

/** Compares dotted version names part by part as numbers: "3.10" is after "3.9". */
private fun compareVersions(a: String, b: String): Int {
    val left = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
    val right = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(left.size, right.size)) {
        val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
        if (diff != 0) return diff
    }
    return 0
}

internal fun Map<String, String>.withRandomProductOrder(): Map<String, String> {
    val orderByOptions = listOf("date", "id", "title", "price", "popularity", "rating")
    // Works on a copy; existing orderby, order and _shuffle keys get overwritten.
    return toMutableMap().apply {
        put("orderby", orderByOptions.random())
        put("order", if (Random.nextBoolean()) "asc" else "desc")
        put("_shuffle", Random.nextInt().toString())
    }
}
