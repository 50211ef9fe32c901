/*
 * Builds the app's Koin graph against a started ShopServer plus the home modules, then checks the
 * home view model. The checks cover its story, banner and product sections, its configuration
 * (logo, payment discounts and update offer), story viewing, the cart stepper and link navigation.
 * loaded waits for bannerState to stop loading and then for every section loading flag in state to
 * clear, so tests see all sections filled. Settings are cleared after Koin starts and before the
 * view model is fetched.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Link
import com.caltatia.shared.data.model.LinkType
import com.caltatia.shared.data.model.PRODUCT_ARG_TITLE
import com.caltatia.shared.domain.user.GetAllStoryViewUseCase
import com.caltatia.stubserver.ShopServer
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The home view model from the app's Koin modules against the stub shop. */
class HomeViewModelTest {
    private lateinit var server: ShopServer
    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-home").toString())
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + getHomeModules()) }
        GlobalContext.get().get<Settings>().clear()
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        vm.clear()
        stopKoin()
        server.close()
    }

    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(10_000) { block() } }

    /**
     * Banners come from a separate flow, so that flow is awaited first. All the section flags must
     * then be false in a single emission.
     */
    private fun loaded(): HomeUiState = await {
        vm.bannerState.first { !it.isLoading }
        vm.state.first {
            !it.storiesLoading && !it.newArrivalsLoading && !it.appOffersLoading && !it.onSalesLoading && !it.featuredLoading
        }
    }

    @Test
    fun loadsStoriesBannersSectionsAndTheOfferedUpdate() {
        val state = loaded()
        assertEquals(listOf(1, 2, 3), state.storyItems.map { it.id })
        assertEquals(listOf(1, 2), vm.bannerState.value.banners.map { it.id })
        // New arrivals come newest first: ids 113 down to 104, ten products in all.
        assertEquals((113 downTo 104).toList(), state.newArrivals.map { it.id })
        assertEquals(setOf(103, 108), state.appOffers.map { it.id }.toSet())
        assertEquals(setOf(101, 105, 109, 113), state.featured.map { it.id }.toSet())
        assertTrue(state.onSales.isNotEmpty() && state.onSales.all { it.onSale })
        // The configuration fields get their own wait because loaded does not wait for them.
        val config = await {
            vm.state.first { it.headerLogoDarkUrl != null && it.paymentMethodDiscounts.isNotEmpty() && it.updateInfo.type != UpdateType.NONE }
        }
        assertTrue(config.headerLogoDarkUrl!!.endsWith("logo-dark.png"))
        // The stub offers 3.2 and requires 3.0; this build is 3.1.
        assertEquals(UpdateInfo(UpdateType.OPTIONAL, "3.2", "https://shop.example/app/android"), config.updateInfo)
        // 5% off for bank transfer gives the full-pay price.
        assertEquals(95.0, config.discountedPrice(100.0)!!, 1e-9)
    }

    @Test
    fun storySeenInTheViewerIsStoredOnCloseAndMovesToTheEnd() {
        loaded()
        // Index 0 is the first story, id 1, which is the one later stored. Marking it only in the
        // session changes nothing visible until the viewer is dismissed.
        vm.setStoryAsViewedInSession(0)
        assertTrue(vm.state.value.storyItems.none { it.isViewed })
        vm.onStoryDismissed()
        val stories = await { vm.state.first { it.storyItems.last().isViewed }.storyItems }
        // The viewed story 1 moves behind the unviewed stories 2 and 3.
        assertEquals(listOf(2, 3, 1), stories.map { it.id })
        // The view persists: the story-view use case now returns story 1.
        assertEquals(listOf(1), await { GlobalContext.get().get<GetAllStoryViewUseCase>()().first() }.map { it.storyId })
    }

    @Test
    fun cartStepperAddsTakesOneOffAndRemoveClearsTheLine() {
        val product = loaded().newArrivals.first { it.id == 108 }
        vm.addToCart(product)
        await { vm.state.first { it.cartItemCount(108) == 1 } }
        vm.addToCart(product)
        await { vm.state.first { it.cartItemCount(108) == 2 } }
        // deleteFromCart takes one unit off, as getCartCounter dropping to 1 shows.
        vm.deleteFromCart(108)
        await { vm.state.first { it.getCartCounter(108) == 1 } }
        vm.addToCart(product)
        await { vm.state.first { it.cartItemCount(108) == 2 } }
        // removeFromCart at quantity 2 drops the whole line, leaving cartItems empty.
        vm.removeFromCart(108)
        await { vm.state.first { it.cartItems.isEmpty() } }
    }

    @Test
    fun bannerLinksNavigateAndAProductLinkWithoutIdIsIgnored() {
        val banners = loaded().let { vm.bannerState.value.banners }
        val events = runBlocking {
            // Collects exactly two events and is subscribed before the first click. Three clicks
            // follow, but the product link with the non-numeric id "abc" must emit nothing, which
            // leaves two.
            val collected = async(start = CoroutineStart.UNDISPATCHED) { vm.navigationEvent.take(2).toList() }
            vm.onLinkClick(Link(LinkType.PRODUCT, "abc"))
            vm.onLinkClick(banners[1].link!!)
            // banners[1] is expected to give ToProduct(101), and banners[0], sent through
            // onStoryLinkClick, to give the featured product list.
            vm.onStoryLinkClick(banners[0].link!!)
            withTimeout(10_000) { collected.await() }
        }
        assertEquals(
            listOf(
                HomeNavigationEvent.ToProduct(101),
                HomeNavigationEvent.ToProductList(mapOf("featured" to "true", PRODUCT_ARG_TITLE to "Featured")),
            ),
            events,
        )
    }
}
