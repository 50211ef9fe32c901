/*
 * Drives the cart use cases end to end against a stub shop server, with a database in a fresh
 * temporary folder for each test. Every test starts Koin with the app, settings, API, cart and
 * product modules and resolves use cases from the global context. The cart is read as the first
 * emission of ObserveCartUseCase. Writes go through the add, update, move and clear use cases.
 * Validation asks the stub shop for current prices and stock and writes the changes back into the
 * stored cart.
 */
package com.caltatia.shared.domain.cart

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.products.productsDomainModules
import com.caltatia.stubserver.ShopServer
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class CartTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        // A new folder per test gives each test an empty cart database.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-cart").toString())
        startKoin {
            modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + apiModule + cartDomainModules + productsDomainModules)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Wrapped in runCatching because a test may already have closed the server.
        runCatching { server.close() }
    }

    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    /**
     * regularPrice defaults to the selling price, so an item is not on sale unless a different
     * regular price is passed.
     */
    private fun item(productId: Int, price: Double, regular: Double? = price, quantity: Int = 1, variationId: Int = 0) =
        CartItem(productId = productId, variationId = variationId, name = "#$productId", currentPrice = price, regularPrice = regular, quantity = quantity)

    /**
     * Only the first emission is taken, so each call reads the cart as it stands at that moment.
     */
    private suspend fun cart() = use<ObserveCartUseCase>()().first()

    @Test
    fun addedItemQuantityUpAndRemovalAreSeenOnTheCart() = runBlocking {
        use<AddToCartUseCase>()(item(108, 450000.0))
        assertEquals(listOf(108 to 1), cart().map { it.productId to it.quantity })
        val update = use<UpdateCartItemUseCase>()
        update.increaseCartItemQuantity(108)
        assertEquals(2, use<GetCartItemByProductUseCase>()(108, 0).first()!!.quantity)
        // Removal takes the stored item as read from the cart, not a product id.
        update.removeCartItem(cart().single())
        assertTrue(cart().isEmpty())
        assertNull(use<GetCartItemByProductUseCase>()(108, 0).first())
    }

    @Test
    fun sameProductAddsUpAndTheLastDecreaseRemovesTheLine() = runBlocking {
        use<AddToCartUseCase>()(item(108, 450000.0))
        // Adding the same product and variation again raises the quantity of the one line instead
        // of adding a second line.
        use<AddToCartUseCase>()(item(108, 450000.0))
        assertEquals(2, cart().single().quantity)
        use<UpdateCartItemUseCase>().decreaseCartItemQuantity(108)
        assertEquals(1, cart().single().quantity)
        // At quantity 1, a decrease removes the line instead of leaving it at 0.
        use<UpdateCartItemUseCase>().decreaseCartItemQuantity(108)
        assertTrue(cart().isEmpty())
    }

    @Test
    fun itemMovesToNextOrderAndBackAndClearingKeepsTheNextOrder() = runBlocking {
        use<AddToCartUseCase>()(item(108, 450000.0))
        use<AddToCartUseCase>()(item(109, 360000.0, quantity = 2))
        // Item 109 keeps its quantity of 2 when it moves, as the next checks show.
        use<MoveCartItemToNextOrderUseCase>()(cart().first { it.productId == 109 })
        val nextOrder = use<ObserveNextOrderUseCase>()
        assertEquals(listOf(108), cart().map { it.productId })
        assertEquals(listOf(109 to 2), nextOrder().first().map { it.productId to it.quantity })

        use<MoveNextOrderItemToCartUseCase>()(nextOrder().first().single())
        assertEquals(setOf(108, 109), cart().map { it.productId }.toSet())
        assertTrue(nextOrder().first().isEmpty())

        use<MoveCartItemToNextOrderUseCase>()(cart().first { it.productId == 108 })
        // Clearing empties only the cart list. The item moved to the next order just before stays
        // there.
        use<ClearCartUseCase>()()
        assertTrue(cart().isEmpty())
        assertEquals(listOf(108), nextOrder().first().map { it.productId })
    }

    @Test
    fun validationFlagsOutOfStockPriceAndStockChangesUntilConfirmed() = runBlocking {
        val add = use<AddToCartUseCase>()
        add(item(104, 420000.0))                                          // goes out of stock below
        add(item(103, 440000.0, regular = 480000.0))                         // now sells for 390,000
        add(item(101, 690000.0, regular = 790000.0, quantity = 6, variationId = 1013)) // 4 left
        add(item(108, 450000.0))                                          // unchanged
        // Changes product 104 in the stub catalog after it was added, so validation finds it out
        // of stock.
        server.store.catalog.takeStock(104, 0, 3)

        val validate = use<ValidateCartUseCase>()
        val results = (validate().first() as Result.Success).data.associateBy { it.cartItem.productId }
        // Only changed items come back. Item 108 still matches the shop and is left out.
        assertEquals(setOf(101, 103, 104), results.keys)
        assertEquals(ChangeType.OUT_OF_STOCK, results.getValue(104).validationInfo.type)
        // The values hold the old and the new figure. The price of 103 went from 440,000 to
        // 390,000, and the quantity of 101 went from 6 to the 4 in stock.
        assertEquals(listOf("440000.0", "390000.0"), results.getValue(103).validationInfo.values)
        assertEquals(listOf("6", "4"), results.getValue(101).validationInfo.values)
        val stored = cart().associateBy { it.productId }
        // Validation also writes its changes: 101 is cut to 4 and 103 stores its new price, while
        // the unchanged 108 is not flagged.
        assertEquals(4, stored.getValue(101).quantity)
        assertEquals(390000.0, stored.getValue(103).currentPrice, 0.0)
        assertTrue(stored.getValue(103).requiresAttention && !stored.getValue(108).requiresAttention)

        // Confirming clears the attention flag and the validation info on every stored item.
        use<ConfirmValidationUseCase>()()
        assertTrue(cart().none { it.requiresAttention || it.validationInfo.type != ChangeType.NONE })
        // Only what is still wrong comes back: the item that stays out of stock.
        val again = (validate().first() as Result.Success).data
        assertEquals(listOf(104), again.map { it.cartItem.productId })
    }

    @Test
    fun validationFailsWhenTheShopCannotBeReached() = runBlocking {
        use<AddToCartUseCase>()(item(108, 450000.0))
        // With the server closed, the validation request cannot connect.
        server.close()
        val result = use<ValidateCartUseCase>()().first()
        assertTrue((result as Result.Failure).error is GeneralError.NetworkError)
        // A failed check leaves the stored items as they were.
        assertEquals(ChangeType.NONE, cart().single().validationInfo.type)
    }
}
