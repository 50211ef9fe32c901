/*
 * Pages and reads the signed-in customer's orders through the order use cases against the stub
 * shop, with a token for seeded user 1 saved in setUp. The paging test feeds the paging flow into
 * a bare PagingDataPresenter on a background dispatcher. It waits on the presenter's size and load
 * state, then reads the snapshot. The other test checks that reading a single order is limited to
 * the owner of the token.
 */
package com.caltatia.shared.domain.order

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.local.localDataModule
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.stubserver.ShopServer
import com.caltatia.stubserver.checkout
import com.caltatia.stubserver.users
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The signed-in customer's orders through the order use cases against the stub shop (Sara has orders 1001-1003). */
class OrdersTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        startKoin {
            modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + apiModule + localDataModule + orderDomainModules)
        }
        use<Settings>().clear()
        use<TokenStore>().saveToken(server.store.users.issueToken(server.store.users.all.getValue(1)))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    @Test
    fun ordersArePagedNewestFirst() = runBlocking {
        val sara = server.store.users.all.getValue(1)
        val body = Json.parseToJsonElement(
            """{"payment_method":"cod","line_items":[{"product_id":109,"quantity":1}],"shipping_lines":[{"instance_id":"1"}]}"""
        ).jsonObject
        // Eight new orders on top of the three seeded ones give 11 orders, ids 1001 to 1011.
        repeat(8) { server.store.checkout.place(body, sara) }

        // Events are ignored; the test reads only the size, load state and snapshot.
        val presenter = object : PagingDataPresenter<Order>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Order>) {}
        }
        val collecting = launch(Dispatchers.Default) {
            // collectFrom suspends while one generation is collected, and collectLatest cancels it
            // when a new PagingData arrives.
            use<GetOrderListPagingUseCase>()(emptyList()).collectLatest { presenter.collectFrom(it) }
        }
        // Polls until at least the first 10 items are loaded.
        withTimeout(10_000) { while (presenter.size < 10) delay(20) }
        assertEquals(10, presenter.size)
        // Reading the last loaded index sends an access hint, which makes the presenter load the
        // next page.
        presenter[9]
        withTimeout(10_000) { presenter.loadStateFlow.filterNotNull().first { it.append.endOfPaginationReached } }
        // The eleventh order arrives on the appended page, and all 11 come back newest first.
        assertEquals((1011 downTo 1001).toList(), presenter.snapshot().items.map { it.id })
        collecting.cancelAndJoin()
    }

    @Test
    fun latestOrderAndOrderByIdAreTheCustomersOwn() = runBlocking {
        // Only the newest order, 1003, comes back.
        assertEquals(listOf(1003), (use<GetLatestOrderUseCase>()() as Result.Success).data.map { it.id })

        val order = (use<GetOrderByIdUseCase>()(1001) as Result.Success).data
        assertEquals("completed", order.status)
        assertEquals(1270000.0, order.total, 0.001)
        assertEquals(500000.0, order.walletPaid, 0.001)

        // Switches the token to user 2, who does not own order 1001.
        use<TokenStore>().saveToken(server.store.users.issueToken(server.store.users.all.getValue(2)))
        val error = (use<GetOrderByIdUseCase>()(1001) as Result.Failure).error as GeneralError.ApiError
        // Another customer's order is reported as not found.
        assertEquals(404, error.status)
    }
}
