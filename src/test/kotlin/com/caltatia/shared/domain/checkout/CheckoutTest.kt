/*
 * Places and reads orders through the checkout use cases against the stub shop, with a token for
 * seeded user 1 saved before each test. Helpers resolve use cases from the global Koin context,
 * pick a shipping method by title and a gateway by id, and unwrap a Success with data(). Because
 * data() casts, any Failure stops the test at that step. Order tests also read product stock from
 * the stub catalog to see when placing an order takes items out of stock.
 */
package com.caltatia.shared.domain.checkout

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.data.local.localDataModule
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.NewOrderData
import com.caltatia.shared.data.model.Order
import com.caltatia.shared.data.model.Result
import com.caltatia.stubserver.ShopServer
import com.caltatia.stubserver.users
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** Checkout through the checkout use cases against the stub shop, signed in as the seeded user Sara. */
class CheckoutTest {
    private lateinit var server: ShopServer

    // Citrus Coast (103) sells at 390,000 instead of 480,000; Cedar Dusk's 10 ml decant (1012) costs 170,000.
    private val cart = listOf(
        CartItem(productId = 103, quantity = 2, name = "Citrus Coast", currentPrice = 390000.0, regularPrice = 480000.0),
        CartItem(productId = 101, variationId = 1012, name = "Cedar Dusk 10 ml", currentPrice = 170000.0),
    )
    /**
     * Two of 103 at 390,000 plus one decant at 170,000 gives 780,000 + 170,000 = 950,000.
     */
    private val subtotal = 950000.0
    private val address = Address(
        firstName = "Sara", lastName = "Karimi", address1 = "12 Valiasr St", city = "Tehran",
        state = "THR", postcode = "1511111111", country = "IR", phone = "+989121234567",
    )

    @Before
    fun setUp() {
        server = ShopServer.start()
        startKoin {
            modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + apiModule + localDataModule + getCheckoutDomainModules())
        }
        // Settings are cleared before the token is saved, so nothing from an earlier test is
        // carried over.
        use<Settings>().clear()
        use<TokenStore>().saveToken(server.store.users.issueToken(server.store.users.all.getValue(1)))
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    /**
     * Uses a cast rather than a when, so a Failure ends the test with a cast error.
     */
    private fun <T> Result<T, *>.data(): T = (this as Result.Success).data

    private suspend fun shipping(title: String) = use<GetShippingMethodsUseCase>()().first().data().first { it.title == title }

    /**
     * Passing null asks for the gateways without any extra forced ids.
     */
    private suspend fun gateway(id: String) = use<GetPaymentGatewaysUseCase>()(null).first().data().first { it.id == id }

    private suspend fun placeOrder(data: NewOrderData): Result<Order, GeneralError> = use<CreateOrderUseCase>()(data).first()

    private fun stock(productId: Int) = server.store.catalog.product(productId)!!["stock_quantity"]!!.jsonPrimitive.content.toInt()

    @Test
    fun orderFromCartWithCouponIsPlacedAndReadBackWithItsTotal() = runBlocking {
        // The code is matched regardless of case; the order later lists it in lower case.
        val coupon = use<ApplyCouponUseCase>()("WELCOME10", emptyList(), cart, subtotal).data()
        val order = placeOrder(
            NewOrderData(cart, address, shipping("Standard post"), gateway("cod"), listOf(coupon), customerNote = "Gift wrap, please")
        ).data()

        assertEquals(950000.0, order.subtotal, 0.001)
        assertEquals(95000.0, order.discountTotal, 0.001)
        assertEquals(70000.0, order.shippingTotal, 0.001)
        // The total is the 950,000 subtotal, minus the 95,000 discount (10 percent), plus 70,000
        // for standard post, which gives 925,000.
        assertEquals(925000.0, order.total, 0.001)
        assertEquals("processing", order.status)
        assertEquals(listOf("welcome10"), order.couponCodes)
        // Reading the order back by id returns an equal order.
        assertEquals(order, use<GetOrderStatusUseCase>()(order.id).data())
        // The stock of 103 drops by the 2 ordered, from the 15 seen in the unpaid-order test
        // below.
        assertEquals(13, stock(103))
    }

    @Test
    fun couponsAreRejectedByTheirRulesHereAndAtTheShop() = runBlocking {
        val applyCoupon = use<ApplyCouponUseCase>()
        val welcome = applyCoupon("welcome10", emptyList(), cart, subtotal).data()
        // The same code in another case counts as already applied.
        assertEquals(Result.Failure(CouponError(CouponErrorType.AlreadyApplied)), applyCoupon("WELCOME10", listOf(welcome), cart, subtotal))
        assertEquals(Result.Failure(CouponError(CouponErrorType.NotExist, "nope")), applyCoupon("nope", emptyList(), cart, subtotal))
        assertEquals(Result.Failure(CouponError(CouponErrorType.Expired)), applyCoupon("spring5", emptyList(), cart, subtotal))
        // MinSpend carries the required minimum; the 950,000 subtotal is below 2,000,000.
        assertEquals(Result.Failure(CouponError(CouponErrorType.MinSpend, "2000000")), applyCoupon("big20", emptyList(), cart, subtotal))
        // With a 2,500,000 subtotal the minimum is met, so the failing check is individual use,
        // because another coupon is already applied.
        assertEquals(Result.Failure(CouponError(CouponErrorType.IndividualUse)), applyCoupon("big20", listOf(welcome), cart, 2500000.0))

        // The shop checks the coupons of an order too.
        val expired = welcome.copy(code = "spring5")
        // The coupon goes out in the order without the local checks, so the rejection comes from
        // the shop as an ApiError with its status, code and message.
        val error = (placeOrder(NewOrderData(cart, address, shipping("Standard post"), gateway("cod"), listOf(expired))) as Result.Failure).error
        assertEquals(GeneralError.ApiError(400, "woocommerce_rest_invalid_coupon", "This coupon has expired."), error)
    }

    @Test
    fun shippingMethodsAndGatewaysAsCheckoutOffersThem() = runBlocking {
        val methods = use<GetShippingMethodsUseCase>()().first().data()
        // Four methods come back in id order, and the two flat rates cost 70,000 and 150,000.
        assertEquals(listOf(1, 2, 3, 4), methods.map { it.id })
        assertEquals(listOf(70000.0, 150000.0), methods.filter { it.methodId == "flat_rate" }.map { it.cost })
        assertEquals(3, methods.single { it.isFreeShippingByMinOrder }.id)
        assertEquals(2500000.0, methods.single { it.isFreeShippingByMinOrder }.minAmount, 0.001)
        assertEquals(4, methods.single { it.isFreeShippingByCoupon }.id)

        val gateways = use<GetPaymentGatewaysUseCase>()
        assertEquals(listOf("bacs", "cod", "online"), gateways(null).first().data().map { it.id })
        // A forced id is appended after the gateways the shop lists.
        assertEquals(listOf("bacs", "cod", "online", "cheque"), gateways(listOf("cheque")).first().data().map { it.id })
    }

    @Test
    fun gatewaysGiveTheirStatusesAndTheWalletPaysPart() = runBlocking {
        val online = placeOrder(
            NewOrderData(cart, address, shipping("Express courier"), gateway("online"), walletAmount = 200000.0)
        ).data()
        assertEquals("pending", online.status)
        // The total is 950,000 + 150,000 for express, which gives 1,100,000. The wallet part is
        // reported in walletPaid and does not lower the total.
        assertEquals(1100000.0, online.total, 0.001)
        assertEquals(200000.0, online.walletPaid, 0.001)
        assertFalse(online.paymentUrl.isNullOrBlank())
        // The wallet amount is taken from the user's balance on the stub store as soon as the
        // order is placed.
        assertEquals("1300000.00", server.store.users.all.getValue(1).walletBalance)
        // An unpaid order keeps the stock.
        assertEquals(15, stock(103))

        // Bank transfer leaves the order on hold, yet the stock of 103 drops by 2, unlike with the
        // pending online order.
        val bacs = placeOrder(NewOrderData(cart, address, shipping("Standard post"), gateway("bacs"))).data()
        assertEquals("on-hold", bacs.status)
        assertEquals(13, stock(103))
    }
}
