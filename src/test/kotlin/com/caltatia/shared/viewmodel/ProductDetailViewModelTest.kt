/*
 * Opens product detail view models from the Koin graph of a TestShop, each with a productId
 * parameter, and records them so teardown clears every one. Tests wait on each view model's state
 * flow for the fields they need, then drive selection of a decant or the full bottle, the
 * add-to-cart button and the quantity stepper. They cover the default variation and the prices
 * derived from it, a default variation with no stock, and a product id the shop does not have.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** The product page's view model against the stub shop (101: decants of 5 and 10 ml and a 100 ml bottle). */
class ProductDetailViewModelTest {
    private lateinit var shop: TestShop
    /**
     * Every view model opened during a test, each cleared in teardown.
     */
    private val opened = mutableListOf<ProductDetailViewModel>()

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-detail").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getProductDetailModules())
    }

    @After
    fun tearDown() {
        opened.forEach { it.clear() }
        shop.close()
    }

    private fun open(productId: Int): ProductDetailViewModel =
        GlobalContext.get().get<ProductDetailViewModel> { parametersOf(mapOf("productId" to productId.toString())) }.also { opened += it }

    private fun ProductDetailViewModel.await(predicate: (ProductDetailState) -> Boolean): ProductDetailState =
        runBlocking { withTimeout(10_000) { state.first(predicate) } }

    @Test
    fun aDecantOfAVariableProductIsChosenAddedToTheCartAndStepped() {
        val vm = open(101)
        // Related products, top reviews and installment pricing can arrive separately, so all of
        // them are awaited before prices are checked.
        val page = vm.await { it.product != null && it.relatedProducts.isNotEmpty() && it.topReviews.isNotEmpty() && it.installmentPriceEnabled }
        // The site's default, the 100 ml bottle on sale at 69 instead of 79, comes chosen.
        assertTrue(page.isFullBottleSelected)
        // 690,000 against 790,000 is about 12.7% off, shown as 13. 172,500 is a quarter of
        // 690,000.
        assertEquals(listOf(690000.0, 13, 172500.0), listOf(page.price, page.salesPercentage(), page.installmentPrice))
        // 655,500 is 690,000 less 5%.
        assertEquals(655500.0, page.discountedPrice(page.price)!!, 0.001)
        assertEquals(listOf("5 ml", "10 ml"), page.decants.map { it.volume })

        vm.onDecantSelected(page.decants[1])
        // Choosing the 10 ml decant switches the price to that decant's 170,000 at once.
        assertEquals(170000.0, vm.state.value.price)
        vm.onAddToCartClick()
        val line = vm.await { it.cartItem != null }.cartItem!!
        // The cart line carries the decant's variation id 1012, not the product id.
        assertEquals(listOf(1012, 1), listOf(line.variationId, line.quantity))
        assertTrue(line.isDecant && line.decVol == "10 ml")
        vm.increaseQuantity()
        vm.await { it.cartItem?.quantity == 2 && it.cartCount == 2 }
        // removeItem takes off one unit at a time. At quantity 1 it removes the line, which leaves
        // cartItem null and cartCount at 0.
        vm.removeItem()
        vm.await { it.cartItem?.quantity == 1 }
        vm.removeItem()
        vm.await { it.cartItem == null && it.cartCount == 0 }
    }

    @Test
    fun whatIsOutOfStockCannotBeChosenAndNothingIsAddedWithoutAChoice() {
        // Runs before the page opens. The test then finds 100 ml unavailable, so variation 1013
        // has no stock when the view model loads.
        shop.server.store.catalog.takeStock(101, 1013, 4)
        val vm = open(101)
        val page = vm.await { it.product != null }
        // The default bottle is sold out, so nothing is chosen.
        assertNull(page.selectedVariation)
        assertFalse(vm.isOptionAvailable(0, "100 ml"))
        assertTrue(vm.isOptionAvailable(0, "5 ml"))
        // Neither picking the sold-out option nor pressing the full-bottle button selects
        // anything.
        vm.onOptionSelected(0, "100 ml")
        vm.onFullBottleSelected()
        assertNull(vm.state.value.selectedVariation)
        vm.onAddToCartClick()
        // With nothing chosen, adding shows the not-selected prompt instead of adding.
        assertTrue(vm.state.value.showVariationNotSelected)

        vm.onOptionSelected(0, "5 ml")
        assertEquals(1011, vm.state.value.selectedDecant?.variationId)
        // A valid choice also clears that prompt.
        assertFalse(vm.state.value.showVariationNotSelected)
    }

    @Test
    fun aMissingProductShowsAnError() {
        // Product 999 is not in the shop, so loading ends with no product and a non-blank message.
        val vm = open(999)
        val page = vm.await { !it.isLoading }
        assertNull(page.product)
        assertTrue(page.errorMessage!!.isNotBlank())
    }
}
