/*
 * Checks the order list and order details view models. User 1 is signed in by saving a
 * server-issued token into the TokenStore. The list is read by collecting its paged flow into a
 * PagingDataPresenter until the append load reports the end of pagination. Details view models are
 * built with an order_id parameter and read once loading stops. The second test signs in as
 * another user to get an error, then switches back and retries on the same view model.
 */
package com.caltatia.shared.viewmodel

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.model.Order
import com.caltatia.stubserver.ShopServer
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf

/** The order list and order details view models against the stub shop (Sara has orders 1001-1003). */
class OrdersViewModelTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + getOrdersModules()) }
        GlobalContext.get().get<Settings>().clear()
        signInAs(1)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun signInAs(userId: Int) =
        GlobalContext.get().get<TokenStore>().saveToken(server.store.users.issueToken(server.store.users.all.getValue(userId)))

    private fun details(orderId: Int): OrderDetailsViewModel =
        GlobalContext.get().get { parametersOf(mapOf("order_id" to orderId.toString())) }

    private fun loaded(vm: OrderDetailsViewModel): OrderDetailsUiState =
        runBlocking { withTimeout(10_000) { vm.state.first { !it.isLoading } } }

    @Test
    fun ordersListedAndOneOpenedWithItsLinesAndTotal() = runBlocking {
        val list = GlobalContext.get().get<OrderListViewModel>()
        // A presenter whose event hook does nothing is enough to drive loading and read snapshots
        // without a UI.
        val presenter = object : PagingDataPresenter<Order>(Dispatchers.Default) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Order>) {}
        }
        // collectLatest switches to each new PagingData the view model emits. The job runs on
        // Default and is cancelled once the list is checked.
        val collecting = launch(Dispatchers.Default) { list.pagedList.collectLatest { presenter.collectFrom(it) } }
        // The end-of-pagination flag is combined with a non-empty presenter because the flag alone
        // could match an empty start.
        withTimeout(10_000) { presenter.loadStateFlow.filterNotNull().first { it.append.endOfPaginationReached && presenter.size > 0 } }
        // Newest order first.
        assertEquals(listOf(1003, 1002, 1001), presenter.snapshot().items.map { it.id })
        collecting.cancelAndJoin()
        list.clear()

        val vm = details(1002)
        val order = loaded(vm).order!!
        assertEquals(
            listOf("Citrus Coast Eau de Toilette" to 2, "Cedar Dusk Eau de Parfum - 5 ml" to 1),
            order.lineItems.map { it.name to it.quantity },
        )
        // 875,000 of lines, 10% off with welcome10, 150,000 express shipping.
        assertEquals(937500.0, order.total, 0.001)
        vm.clear()
    }

    @Test
    fun anotherCustomersOrderFailsAndRetryLoadsItOnceItIsReachable() {
        // User 2 cannot see order 1001, so the first load ends with no order and the shop's
        // message.
        signInAs(2)
        val vm = details(1001)
        val failed = loaded(vm)
        assertNull(failed.order)
        assertEquals("Invalid ID.", failed.errorMessage)
        signInAs(1)
        // loaded accepts the current state if it matches. This relies on retry setting isLoading
        // before it returns; otherwise the old failed state would be read again.
        vm.retry()
        assertEquals(1001, loaded(vm).order?.id)
        vm.clear()
    }
}
