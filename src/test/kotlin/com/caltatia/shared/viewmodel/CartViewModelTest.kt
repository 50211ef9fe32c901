/*
 * Drives the cart view model against a TestShop built from the settings module plus the cart
 * modules, with one Citrus Coast line added through the add-to-cart use case before every test.
 * Each test calls the view model and then blocks until its uiState flow emits a matching state, so
 * assertions see the finished asynchronous work and not whatever state happened to be current. One
 * test raises the quantity, moves the line to the next order and back, and catches the feedback
 * event. The other empties the product's stock on the server and checks that validation flags the
 * line until it is confirmed.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The cart view model against the stub shop. */
class CartViewModelTest {
    private lateinit var shop: TestShop
    private lateinit var vm: CartViewModel

    // Citrus Coast (103) sells at 390,000 instead of 480,000, 15 in stock.
    private val citrus = CartItem(productId = 103, name = "Citrus Coast", currentPrice = 390000.0, regularPrice = 480000.0, manageStock = true, currentStock = 15)

    @Before
    fun setUp() {
        // The property is set before TestShop is built, so anything reading it gets a new, empty
        // temporary directory for each test.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-cart-vm").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getCartModules())
        vm = shop.get()
        // The use case suspends, so it runs under runBlocking. The item is in the cart before any
        // test body starts, which is why both tests begin by waiting for a non-empty cart.
        runBlocking { shop.get<AddToCartUseCase>()(citrus) }
    }

    @After
    fun tearDown() {
        // The view model is cleared while the shop it was built from is still open.
        vm.clear()
        shop.close()
    }

    /**
     * Returns the first uiState value that satisfies the predicate, the current one included, or
     * fails with a timeout after ten seconds. It blocks the thread, so it also works inside the
     * runBlocking test body.
     */
    private fun await(until: (CartScreenUiState) -> Boolean): CartScreenUiState =
        runBlocking { withTimeout(10_000) { vm.uiState.first(until) } }

    @Test
    fun addedItemItsQuantityAndAMoveToNextOrderAndBackAreSeen() = runBlocking {
        val item = await { it.cartItems.isNotEmpty() }.cartItems.single()
        vm.increaseQuantity(item)
        assertEquals(2, await { it.cartItemCount == 2 }.cartItems.single().quantity)

        // Started undispatched, so the collector is subscribed to cartFeedback before
        // moveToNextOrder runs and cannot miss an event emitted right away.
        val feedback = async(start = CoroutineStart.UNDISPATCHED) { vm.cartFeedback.first() }
        vm.moveToNextOrder(vm.uiState.value.cartItems.single())
        val moved = await { it.cartItems.isEmpty() && it.nextOrderItems.isNotEmpty() }
        // The whole quantity moves with the line: product 103 with quantity 2 in the next order,
        // and a cart count of 0.
        assertEquals(listOf(103 to 2), moved.nextOrderItems.map { it.productId to it.quantity })
        assertEquals(0, moved.cartItemCount)
        assertEquals(CartFeedbackEvent.MovedToNextOrder, withTimeout(10_000) { feedback.await() })

        vm.moveToCart(moved.nextOrderItems.single())
        assertEquals(2, await { it.nextOrderItems.isEmpty() && it.cartItems.isNotEmpty() }.cartItemCount)
    }

    @Test
    fun itemThatWentOutOfStockIsFlaggedByValidationUntilConfirmed() {
        await { it.cartItems.isNotEmpty() }
        // The stock changes on the server only. The view model learns of it through validateCart.
        shop.server.store.catalog.takeStock(103, 0, 15)
        vm.validateCart()
        val validated = await { it.validationResults.isNotEmpty() }
        assertEquals(listOf(103 to ChangeType.OUT_OF_STOCK), validated.validationResults.map { it.cartItem.productId to it.validationInfo.type })
        // The flag on the cart line is awaited apart from the results list, so the test does not
        // depend on both arriving in one emission.
        val flagged = await { s -> s.cartItems.single().validationInfo.type == ChangeType.OUT_OF_STOCK }
        assertTrue(flagged.requiresAttention)

        // Confirming is expected to clear the results and the attention flag and to reset the
        // line's change type to NONE.
        vm.confirmValidation()
        assertEquals(ChangeType.NONE, await { !it.requiresAttention && it.validationResults.isEmpty() }.cartItems.single().validationInfo.type)
    }
}
