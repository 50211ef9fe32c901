/*
 * Drives the category tab: sections, images, categories and a typed product search, all kept in
 * one CategoryScreenState flow. Construction starts the super-user and language collectors and
 * then a forced refresh. A refresh loads the price settings and runs loadSections side by side;
 * loadSections turns the configured search tabs into sections by fetching categories, brands or
 * attribute terms for each one. The other methods map a tapped item or "all" button to product
 * list arguments, expand a section in place, or run a delayed search. Separate jobs for refresh,
 * sections and search let each new call cancel only its own kind of work.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.AttributeTerm
import com.caltatia.shared.data.model.Brand
import com.caltatia.shared.data.model.BrandListType
import com.caltatia.shared.data.model.Category
import com.caltatia.shared.data.model.DisplayableTerm
import com.caltatia.shared.data.model.Link
import com.caltatia.shared.data.model.LinkType
import com.caltatia.shared.data.model.PRODUCT_ARG_ATTRIBUTE
import com.caltatia.shared.data.model.PRODUCT_ARG_ATTRIBUTE_TERM
import com.caltatia.shared.data.model.PRODUCT_ARG_BRAND_ID
import com.caltatia.shared.data.model.PRODUCT_ARG_CATEGORY
import com.caltatia.shared.data.model.PRODUCT_ARG_SEARCH
import com.caltatia.shared.data.model.PRODUCT_ARG_TITLE
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.model.SearchTabConfig
import com.caltatia.shared.data.model.SearchTabViewType
import com.caltatia.shared.domain.categories.GetCategoryListUseCase
import com.caltatia.shared.domain.config.GetAppImages
import com.caltatia.shared.domain.config.GetSearchTabsUseCase
import com.caltatia.shared.domain.config.InstallmentPriceEnabledUseCase
import com.caltatia.shared.domain.config.PaymentMethodDiscountUseCase
import com.caltatia.shared.domain.products.GetAttributeTermsUseCase
import com.caltatia.shared.domain.products.GetBrandsUseCase
import com.caltatia.shared.domain.products.SearchProductsUseCase
import com.caltatia.shared.domain.user.CheckSuperUserUseCase
import com.caltatia.shared.domain.user.ObserveLanguageUseCase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One section of the category tab, made from a [SearchTabConfig]: its items (categories, brands or
 * attribute terms, as [source] says) drawn as [viewType] — item grid, small items (circle row),
 * perfume spotlight or text chips — and the "all" button from [moreLink] and [moreTitle].
 */
data class CategoryDynamicSection(
    val title: String,
    val viewType: SearchTabViewType,
    val source: Link,
    val items: List<DisplayableTerm>,
    val moreLink: Link? = null,
    val moreTitle: String? = null,
)

/** A brand as a section item; its id is the brand's term id. */
data class BrandTerm(
    override val id: Int,
    override val name: String,
    val imageUrl: String = "",
) : DisplayableTerm

/**
 * The category tab: its sections, the images by term id, the shop's categories, the search
 * preview (the query, up to four products, a search failure as text) and what the product rows
 * of the preview show (stock for a super user, instalment price, full-pay price).
 */
data class CategoryScreenState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val sections: List<CategoryDynamicSection> = emptyList(),
    val images: Map<Int, String> = emptyMap(),
    val categories: List<Category> = emptyList(),
    val isBrandsLoading: Boolean = false,
    val searchQuery: String = "",
    val isSearching: Boolean = false,
    val searchResults: List<ProductThumbnail> = emptyList(),
    val error: String? = null,
    val installmentPriceEnabled: Boolean = false,
    val paymentMethodDiscounts: Map<String, Double> = emptyMap(),
    val isSuperUser: Boolean = false,
) {
    /**
     * The full-pay price: the price less the largest payment method discount (in percent), or
     * null when there is no price or no discount.
     */
    fun discountedPrice(price: Double?): Double? {
        // Example: discounts of 5 and 10 with a price of 50 give 50 * 90 / 100 = 45.
        val discount = paymentMethodDiscounts.values.maxOrNull() ?: return null
        // A null price, or a best discount of zero or less, gives no full-pay price.
        if (price == null || discount <= 0.0) return null
        return price * (100.0 - discount) / 100.0
    }
}

/**
 * Category tab logic; a screen reads uiState, and clear() ends all of its work.
 */
class CategoryViewModel(
    private val getSearchTabsUseCase: GetSearchTabsUseCase,
    private val getAppImages: GetAppImages,
    private val getCategoryListUseCase: GetCategoryListUseCase,
    private val getBrandsUseCase: GetBrandsUseCase,
    private val getAttributeTermsUseCase: GetAttributeTermsUseCase,
    private val searchProductsUseCase: SearchProductsUseCase,
    private val installmentPriceEnabledUseCase: InstallmentPriceEnabledUseCase,
    private val paymentMethodDiscountUseCase: PaymentMethodDiscountUseCase,
    checkSuperUserUseCase: CheckSuperUserUseCase,
    observeLanguageUseCase: ObserveLanguageUseCase,
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others; everything runs on the
     * main dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val _uiState = MutableStateFlow(CategoryScreenState())
    val uiState: StateFlow<CategoryScreenState> = _uiState.asStateFlow()

    /**
     * Each job holds the latest call of its kind, so the next call cancels it before starting.
     */
    private var refreshJob: Job? = null
    private var sectionsJob: Job? = null
    private var searchJob: Job? = null

    init {
        // Collected for the view model's whole life; isSuperUser follows every emission.
        checkSuperUserUseCase().onEach { value -> _uiState.update { it.copy(isSuperUser = value) } }.launchIn(scope)
        // The first language is the current one (none when never chosen); later ones reload the
        // sections in that language.
        scope.launch {
            observeLanguageUseCase().map { it.orEmpty() }
                .collect(LanguageChangeCollector(Ref.BooleanRef().apply { element = true }, this@CategoryViewModel))
        }
        // Runs after the collectors have started; isLoading is already true by default, so the
        // state starts out loading.
        refresh(force = true)
    }

    /**
     * Reloads the tab. A pull (force false) keeps the sections and shows the refresh indicator; a
     * forced refresh (first load, storefront change) shows the loading state instead.
     */
    fun refresh(force: Boolean = false) {
        // A new refresh cancels the previous one, whose finally block still clears the loading
        // flags.
        refreshJob?.cancel()
        refreshJob = scope.launch {
            _uiState.update { if (force) it.copy(isLoading = true) else it.copy(isRefreshing = true) }
            try {
                // coroutineScope waits for both loads; if one throws, the other is cancelled and
                // the exception leaves through the finally below.
                coroutineScope {
                    launch {
                        val installment = installmentPriceEnabledUseCase()
                        val discounts = paymentMethodDiscountUseCase()
                        _uiState.update { it.copy(installmentPriceEnabled = installment, paymentMethodDiscounts = discounts) }
                    }
                    launch { loadSections() }
                }
            } finally {
                // Runs on success, failure and cancellation, so neither flag can stay on.
                _uiState.update { it.copy(isLoading = false, isRefreshing = false) }
            }
        }
    }

    /** Reads the sections again (after a language change). */
    internal fun loadDynamicSections() {
        // Kept apart from refreshJob, so a language reload does not cancel a refresh and a refresh
        // does not cancel a language reload; whichever finishes last writes the sections.
        sectionsJob?.cancel()
        sectionsJob = scope.launch { loadSections() }
    }

    private suspend fun loadSections() {
        val tabs = getSearchTabsUseCase()
        // Only the first emission is used; on failure the categories loaded before are kept, which
        // is none on the first load.
        val categories = when (val result = getCategoryListUseCase().first()) {
            is Result.Success -> result.data
            is Result.Failure -> _uiState.value.categories
        }
        // Every brand loaded for any section, gathered here for the image map below.
        val brands = mutableListOf<BrandTerm>()
        val sections = tabs.map { tab ->
            val all = when (tab.source.type) {
                LinkType.CATEGORIES -> {
                    // A target that is not a number filters on parent 0.
                    val parent = tab.source.target.toIntOrNull() ?: 0
                    categories.filter { it.parent == parent }
                }
                // Without chosen ids the section shows the top brands; chosen ids are looked up
                // among all brands.
                LinkType.ALL_BRANDS -> loadBrands(if (tab.ids.isEmpty()) BrandListType.Top else BrandListType.All, false)
                    .also { brands += it }
                // Attribute sections read the terms of the attribute whose id is the source
                // target.
                LinkType.ATTRIBUTES -> loadTerms(tab.source.target)
                else -> emptyList()
            }
            // Chosen ids keep their own order, and ids that are not found are dropped; e.g. ids
            // [7, 3, 9] over items 3 and 7 give [7, 3].
            CategoryDynamicSection(
                title = tab.title,
                viewType = tab.viewType,
                source = tab.source,
                items = if (tab.ids.isEmpty()) all else tab.ids.mapNotNull { id -> all.firstOrNull { it.id == id } },
                moreLink = tab.moreLink,
                moreTitle = tab.moreTitle,
            )
        }
        // The site's configured images come first; a category or brand without one shows its own.
        val termImages = categories.filter { it.imageUrl.isNotBlank() }.associate { it.id to it.imageUrl } +
            brands.filter { it.imageUrl.isNotBlank() }.associate { it.id to it.imageUrl }
        // In a map sum the right side wins on a shared id: a brand image replaces a category image
        // with the same id, and the app images replace both.
        val images = termImages + getAppImages()
        // One update writes the sections, categories and images together.
        _uiState.update { it.copy(sections = sections, categories = categories, images = images) }
    }

    private suspend fun loadBrands(type: BrandListType, sortByMenuOrder: Boolean): List<BrandTerm> {
        // Filled only through the setter handed to applyBrandsResult; it stays empty if that
        // setter is never called.
        var brands = emptyList<Brand>()
        applyBrandsResult(getBrandsUseCase(type).first(), { brands = it }, sortByMenuOrder)
        // Brands whose id is not a number are dropped, since section items carry Int ids.
        return brands.mapNotNull { brand -> brand.id.toIntOrNull()?.let { BrandTerm(it, brand.name, brand.imageUrl) } }
    }

    /** The terms of the attribute whose id is [attributeId]; none when it is no id or they fail. */
    private suspend fun loadTerms(attributeId: String): List<AttributeTerm> {
        val id = attributeId.toIntOrNull() ?: return emptyList()
        // Only the first emission is read; TERM_QUERIES goes with every terms request.
        return when (val result = getAttributeTermsUseCase(id, TERM_QUERIES).first()) {
            is Result.Success -> result.data
            is Result.Failure -> emptyList()
        }
    }

    /**
     * The product list arguments for the item [itemId] (named [title]) of [section]: its
     * category, brand or attribute term; null when the section's items lead to no list.
     */
    fun toProductListArgsForItem(section: CategoryDynamicSection, itemId: Int, title: String): Map<String, String>? =
        when (section.source.type) {
            // Item ids are passed on as decimal strings, e.g. 42 becomes "42".
            LinkType.CATEGORIES -> mapOf(PRODUCT_ARG_CATEGORY to "$itemId", PRODUCT_ARG_TITLE to title)
            LinkType.ALL_BRANDS -> mapOf(PRODUCT_ARG_BRAND_ID to "$itemId", PRODUCT_ARG_TITLE to title)
            // Attribute items need both the attribute id (the section's source target) and the
            // term id.
            LinkType.ATTRIBUTES -> mapOf(
                PRODUCT_ARG_ATTRIBUTE to section.source.target,
                PRODUCT_ARG_ATTRIBUTE_TERM to "$itemId",
                PRODUCT_ARG_TITLE to title,
            )
            else -> null
        }

    /**
     * The product list arguments of the section's "all" button: a products link's query (titled by
     * the link, else the section's moreTitle) or a category's products; null for other links.
     */
    fun toProductListArgsForMore(section: CategoryDynamicSection): Map<String, String>? {
        val link = section.moreLink ?: return null
        // The title comes from the link's own title, then moreTitle, then the section title.
        val title = link.title ?: section.moreTitle ?: section.title
        return when (link.type) {
            // The link's route query is added last, so a title key in it replaces the one set
            // here.
            LinkType.PRODUCTS -> mapOf(PRODUCT_ARG_TITLE to title) + link.routeQuery
            // A blank category target gives null.
            LinkType.CATEGORIES -> link.target.takeIf { it.isNotBlank() }?.let {
                mapOf(PRODUCT_ARG_CATEGORY to it, PRODUCT_ARG_TITLE to title)
            }
            else -> null
        }
    }

    /**
     * Shows every item of the section in place, for an "all" button that links to all brands or
     * to an attribute's terms: the section's chosen ids no longer apply and its button goes.
     */
    fun showAllItemsFromMore(section: CategoryDynamicSection) {
        // A section without an "all" button is left as it is.
        val link = section.moreLink ?: return
        scope.launch {
            // Any other link type ends the coroutine without changing the state.
            val items = when (link.type) {
                LinkType.ALL_BRANDS -> {
                    // The brand loading calls wrap the load, and finally makes sure
                    // hideBrandsLoading runs even on failure or cancellation.
                    showBrandsLoading(this@CategoryViewModel)
                    try {
                        loadBrands(BrandListType.All, true)
                    } finally {
                        hideBrandsLoading(this@CategoryViewModel)
                    }
                }
                // A blank link target falls back to the section's own attribute.
                LinkType.ATTRIBUTES -> loadTerms(link.target.ifBlank { section.source.target })
                else -> return@launch
            }
            // The section is found by data class equality, so a section whose contents changed
            // since the screen got it, say after a reload, no longer matches and nothing is
            // replaced.
            _uiState.update { state ->
                state.copy(sections = state.sections.map { if (it == section) it.copy(items = items, moreLink = null) else it })
            }
        }
    }

    /** Searches as the shopper types; a blank query clears the preview. */
    fun onSearchQueryChange(query: String) {
        // Every keystroke clears the last search error.
        _uiState.update { it.copy(searchQuery = query, error = null) }
        // Cancelling here drops a search that is still waiting or running for the previous text.
        searchJob?.cancel()
        if (query.isBlank()) {
            stopSearchLoading(this)
            _uiState.update { it.copy(searchResults = emptyList()) }
            return
        }
        startSearchLoading(this)
        searchJob = scope.launch {
            // Typing on within this time replaces the search.
            delay(SEARCH_DELAY_MS)
            // Results reach the state through SearchResultCollector for as long as the flow emits
            // and this search is not replaced.
            searchProductsUseCase(query).collect(SearchResultCollector(this@CategoryViewModel))
        }
    }

    /** The product list arguments of every product the current query finds. */
    fun toProductListArgsForSearch(): Map<String, String> {
        // The query is trimmed, so " soap " searches for and is titled "soap"; an empty query
        // still gives both keys.
        val query = _uiState.value.searchQuery.trim()
        return mapOf(PRODUCT_ARG_SEARCH to query, PRODUCT_ARG_TITLE to query)
    }

    fun clear() {
        // Cancels every job and collector; the instance does nothing afterwards.
        scope.cancel()
    }

    private companion object {
        /**
         * The pause after the last keystroke before a search is sent, in milliseconds.
         */
        const val SEARCH_DELAY_MS = 300L
        /**
         * The query parameters sent with every attribute terms request, whether for a section or
         * for an expanded "all" list.
         */
        val TERM_QUERIES = mapOf("per_page" to "100", "orderby" to "menu_order")
    }
}
