/*
 * Checks the cart screen built from two lines stored before it is drawn: its rows, item count and
 * total, the checkout callback, and what happens once one line runs out of stock. setUp resolves
 * the view model first and then adds both items through the add-to-cart use case. showCart draws
 * the screen and waits for the first item's name before any test looks at the rows.
 */
package com.caltatia.sharedui.cart

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.shared.viewmodel.CartViewModel
import com.caltatia.shared.viewmodel.getCartModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** The cart tab drawn from the stored cart: its rows and the total, and the way to checkout. */
class CartScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: CartViewModel

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-cart-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getCartModules())
        vm = shop.get()
        runBlocking {
            val addToCart = shop.get<AddToCartUseCase>()
            // Quantity 2 at 390,000 plus one unit at 450,000, which gives the 'Cart (3)' count the
            // first test looks for.
            addToCart(CartItem(productId = 103, quantity = 2, name = "Citrus Coast", currentPrice = 390000.0, regularPrice = 480000.0))
            addToCart(CartItem(productId = 108, name = "Morning Dew Eau de Toilette", currentPrice = 450000.0))
        }
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    /**
     * JUnit makes a new instance for each test method, so this flag starts false in every test. It
     * turns true only through the screen's checkout callback.
     */
    private var checkout = false

    private fun showCart() {
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                CartScreen(viewModel = vm, onCheckoutClick = { checkout = true }, onProductClick = {}, onRequireAuth = {})
            }
        }
        // Without this wait the asserts could run before the cart has loaded and find no rows.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Citrus Coast")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun showsTheItemsAndTheTotalAndGoesToCheckout() {
        showCart()
        rule.onNodeWithText("Morning Dew Eau de Toilette").assertExists()
        rule.onNodeWithText("Cart (3)").assertExists()
        // 2 x 390,000 + 450,000
        rule.onNode(hasText("1,230,000", substring = true)).assertExists()
        rule.onNodeWithText("Proceed to checkout").performClick()
        rule.waitUntil(10_000) { checkout }
        assertTrue(checkout)
    }

    @Test
    fun anOutOfStockLineIsLeftOutOfTheTotalAndRefusesCheckout() {
        showCart()
        // Changes stock for product 103 on the stub server after the cart is shown; validateCart
        // then checks the cart against the new stock.
        shop.server.store.catalog.takeStock(103, 0, 15)
        vm.validateCart()
        rule.waitUntil(10_000) { vm.uiState.value.requiresAttention }
        // The view model keeps requiresAttention set until the change is confirmed; this click
        // accepts it, and the next wait sees the flag drop.
        rule.onNodeWithText("Confirm changes", substring = true).performClick()
        rule.waitUntil(10_000) { !vm.uiState.value.requiresAttention }
        rule.onNodeWithText("Out of stock").assertExists()
        // Only the 450,000 line of product 108 is left in the subtotal; the two units of 103 no
        // longer count.
        assertEquals(450000.0, vm.uiState.value.subtotal, 0.0)
        rule.onNodeWithText("Proceed to checkout").performClick()
        // The checkout click is refused with this message, and the checkout flag stays false.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Sorry, this item is out of stock")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(checkout)
    }
}
