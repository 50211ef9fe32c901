/*
 * Builds product list view models from Koin with string argument maps and checks which products
 * they page in. products collects pagedList into a PagingDataPresenter and keeps reading the last
 * loaded item so further pages are requested. It stops once the refresh is done, pagination has
 * reached its end and the optional condition holds, and it always cancels its collector. The tests
 * cover a category spread over small pages, a brand filter, price sorting, id order kept without a
 * sort, the favorites-only list, and cart buttons with their feedback events.
 */
package com.caltatia.shared.viewmodel

import androidx.paging.LoadState
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.stubserver.ShopServer
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf

/** The product list view model, built as navigation builds it, against the stub shop. */
class ProductListViewModelTest {
    private lateinit var server: ShopServer
    /**
     * Every view model built in a test, each cleared before Koin stops.
     */
    private val made = mutableListOf<ProductListViewModel>()

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-product-list").toString())
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + getProductListModules()) }
        GlobalContext.get().get<Settings>().clear()
    }

    @After
    fun tearDown() {
        made.forEach { it.clear() }
        stopKoin()
        server.close()
    }

    private fun vm(args: Map<String, String>): ProductListViewModel =
        GlobalContext.get().get<ProductListViewModel> { parametersOf(args) }.also { made += it }

    /** Every page of the list once the last one has loaded, or once [until] holds. */
    private fun products(
        vm: ProductListViewModel,
        until: (List<ProductThumbnail>) -> Boolean = { true },
    ): List<ProductThumbnail> = runBlocking {
        val presenter = object : PagingDataPresenter<ProductThumbnail>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ProductThumbnail>) {}
        }
        val collecting = launch(Dispatchers.Default) { vm.pagedList.collectLatest { presenter.collectFrom(it) } }
        try {
            withTimeout(10_000) {
                // The predicate runs on every load-state change. That is where the last item is
                // read to request the next page.
                presenter.loadStateFlow.filterNotNull().first {
                    // Reading the last item asks for the next page.
                    if (presenter.size > 0) presenter[presenter.size - 1]
                    // Every condition must hold in the same load state, and until receives the
                    // items loaded so far.
                    it.append.endOfPaginationReached && it.refresh is LoadState.NotLoading &&
                        until(presenter.snapshot().items)
                }
            }
            presenter.snapshot().items
        } finally {
            // runBlocking waits for its children, so the collector is cancelled in finally.
            // Without this the call would never return, even after a timeout.
            collecting.cancelAndJoin()
        }
    }

    @Test
    fun pagesACategoryWithItsSubcategories() {
        // A page size of 4 spreads the nine products, 101 to 109, over three pages, so paging has
        // to continue past the first page.
        val list = vm(mapOf("category" to "1", "per_page" to "4", "product_list_title" to "Perfume"))
        assertEquals((101..109).toSet(), products(list).map { it.id }.toSet())
        assertEquals("Perfume", list.state.value.title)
    }

    @Test
    fun appliesABrandFilterAndASort() {
        assertEquals(setOf(103, 104, 108, 109), products(vm(mapOf("brandId" to "13"))).map { it.id }.toSet())
        // The prices must be ascending, that is, equal to their own sorted copy.
        val prices = products(vm(mapOf("category" to "2", "orderby" to "price", "order" to "asc"))).map { it.price }
        assertEquals(prices.sorted(), prices)
        // Given ids keep their order unless a sort is asked for.
        assertEquals(listOf(105, 101, 112), products(vm(mapOf("product_ids" to "105,101,112"))).map { it.id })
    }

    @Test
    fun favoritesOnlyFollowsTheFavorites() {
        val list = vm(mapOf("favorites_only" to "1", "product_ids" to "", "product_list_title" to "Favorites"))
        // Waits for favoriteIds to be loaded, so an empty list is the real answer and not the
        // initial state.
        val empty = runBlocking { withTimeout(10_000) { list.state.first { it.favoriteIdsLoaded } } }
        assertEquals(emptyList<Int>(), empty.favoriteIds)
        // After this call, 112 is expected to be listed and marked as a favorite, so the list
        // follows favorites as they change.
        list.toggleFavorite(112, false)
        // Waits for a non-empty list, because a load may finish before the new favorite is
        // included.
        assertEquals(listOf(112), products(list) { it.isNotEmpty() }.map { it.id })
        assertEquals(true, list.state.value.isFavorite(112))
    }

    @Test
    fun cartButtonsAddAndTakeOneWithFeedback() {
        val list = vm(mapOf("product_ids" to "108"))
        val product = products(list).single()
        val events = runBlocking {
            // Takes three events and is subscribed before the first click.
            val collected = async(start = CoroutineStart.UNDISPATCHED) { list.cartFeedback.take(3).toList() }
            list.addToCart(product)
            withTimeout(10_000) { list.state.first { it.cartItemCount(108) == 1 } }
            list.addToCart(product)
            withTimeout(10_000) { list.state.first { it.cartItemCount(108) == 2 } }
            // Here removeFromCart takes off one unit, from 2 to 1, and emits RemovedFromCart.
            list.removeFromCart(108)
            withTimeout(10_000) { list.state.first { it.cartItemCount(108) == 1 } }
            withTimeout(10_000) { collected.await() }
        }
        assertEquals(
            listOf(CartFeedbackEvent.AddedToCart, CartFeedbackEvent.AddedToCart, CartFeedbackEvent.RemovedFromCart),
            events,
        )
    }
}
