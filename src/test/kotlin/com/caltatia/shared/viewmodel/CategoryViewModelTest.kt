/*
 * Starts a ShopServer and builds the app's whole Koin graph against its base URL, together with
 * the category modules. It then checks what the category tab's view model shows and which
 * product-list arguments its items produce. Settings are cleared after Koin starts and before the
 * view model is fetched, and each test first waits for a loaded state that has sections. The tests
 * cover the section layout and images, search with its results, navigation arguments for items and
 * "more" links, in-place expansion of the brands section, and a search that fails after the server
 * is closed.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.stubserver.ShopServer
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The category tab's view model from the app's Koin modules against the stub shop. */
class CategoryViewModelTest {
    private lateinit var server: ShopServer
    private lateinit var vm: CategoryViewModel

    @Before
    fun setUp() {
        server = ShopServer.start()
        // Set before startKoin so that any module reading it sees this test's own temporary
        // directory.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-category").toString())
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + getCategoryModules()) }
        // The Settings instance comes from the Koin graph itself. The view model is fetched only
        // afterwards, so it starts from empty settings.
        GlobalContext.get().get<Settings>().clear()
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        vm.clear()
        stopKoin()
        // One test has already closed the server by this point, so a second close that throws is
        // swallowed and teardown does not fail.
        runCatching { server.close() }
    }

    /**
     * A generic blocking wrapper with a ten-second limit. It is used both to wait on flows and to
     * read a single suspending value.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(10_000) { block() } }

    /**
     * Loading must have finished and at least one section must exist. Either condition alone could
     * match an early emission.
     */
    private fun loaded(): CategoryScreenState = await { vm.uiState.first { !it.isLoading && it.sections.isNotEmpty() } }

    /**
     * single throws if no section has the title or more than one does, so each lookup also checks
     * that the title is unique.
     */
    private fun CategoryScreenState.section(title: String) = sections.single { it.title == title }

    @Test
    fun listsTheConfiguredSectionsAndASearchPreview() {
        val state = loaded()
        assertEquals(listOf("Brands", "Scent groups", "Categories", "Sizes"), state.sections.map { it.title })
        assertEquals(6, state.categories.size)
        // Top-level categories only; the top brands by product count.
        assertEquals(setOf("Perfume", "Shoes", "Accessories"), state.section("Categories").items.map { it.name }.toSet())
        assertEquals(listOf("Verdane", "Aurelle"), state.section("Brands").items.take(2).map { it.name })
        assertEquals(listOf("Woody", "Floral", "Citrus", "Oriental", "Fresh"), state.section("Scent groups").items.map { it.name })
        // The site's term images, and a brand's own image where the site gives none.
        assertTrue(state.images.getValue(21).endsWith("perfume-brown.png"))
        assertTrue(state.images.getValue(11).endsWith("brand-a.png"))

        vm.onSearchQueryChange("cedar")
        // Waits for isSearching to turn false with non-empty results, which skips emissions from
        // before the search for "cedar" completed.
        val results = await { vm.uiState.first { !it.isSearching && it.searchResults.isNotEmpty() }.searchResults }
        assertEquals(listOf(101), results.map { it.id })
        assertEquals(mapOf("search" to "cedar", "product_list_title" to "cedar"), vm.toProductListArgsForSearch())
        // A blank query clears the results. The assertion reads the current value without waiting,
        // so the clear is expected to happen immediately.
        vm.onSearchQueryChange(" ")
        assertTrue(vm.uiState.value.searchResults.isEmpty())
    }

    @Test
    fun itemsOpenTheirListsAndAllBrandsExpandsInPlace() {
        val state = loaded()
        val brands = state.section("Brands")
        // Each kind of section maps an item to different keys. Brands give brandId, scent groups
        // give attribute plus attributeTerm, and categories give category, each with the item's
        // name as product_list_title.
        assertEquals(mapOf("brandId" to "13", "product_list_title" to "Verdane"), vm.toProductListArgsForItem(brands, 13, "Verdane"))
        assertEquals(
            mapOf("attribute" to "1", "attributeTerm" to "21", "product_list_title" to "Woody"),
            vm.toProductListArgsForItem(state.section("Scent groups"), 21, "Woody"),
        )
        assertEquals(mapOf("category" to "5", "product_list_title" to "Shoes"), vm.toProductListArgsForItem(state.section("Categories"), 5, "Shoes"))
        assertEquals(mapOf("category" to "1", "product_list_title" to "All perfumes"), vm.toProductListArgsForMore(state.section("Sizes")))
        // The brands' "all" link expands within the tab rather than opening a list.
        assertEquals(null, vm.toProductListArgsForMore(brands))

        vm.showAllItemsFromMore(brands)
        // Expansion is detected by the brands section losing its moreLink. After that it lists all
        // four brands instead of the top ones.
        val expanded = await { vm.uiState.first { it.section("Brands").moreLink == null } }.section("Brands")
        assertEquals(listOf("Noctis", "Aurelle", "Verdane", "Stridewell"), expanded.items.map { it.name })
        assertTrue(!vm.uiState.value.isBrandsLoading)
    }

    @Test
    fun aFailedSearchKeepsTheEarlierResultsAndTellsTheError() {
        loaded()
        vm.onSearchQueryChange("rose")
        val earlier = await { vm.uiState.first { !it.isSearching && it.searchResults.isNotEmpty() } }.searchResults
        // With the server closed, the next search cannot reach the shop.
        server.close()
        vm.onSearchQueryChange("rose petal")
        val state = await { vm.uiState.first { !it.isSearching && it.error != null } }
        assertNotNull(state.error)
        // The results from the "rose" search survive the failed "rose petal" search and are shown
        // alongside the error.
        assertEquals(earlier, state.searchResults)
    }
}
