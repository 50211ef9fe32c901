/*
 * Runs checkout end to end. Each test starts from a TestShop with cleared settings, signs in as
 * Sara through the login use case, and adds two lines worth 950,000 before any CheckoutViewModel
 * is fetched. openReady waits until the view model has the session and both cart lines, and has
 * finished loading shipping methods and payment gateways. openReadyWithAddress first saves an
 * address so it comes up selected. The tests place a bank-transfer order with a coupon and read it
 * back from the shop, check that an order refused for lack of stock shows the shop's message, and
 * check that confirming without an address is refused locally.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.shared.domain.checkout.GetOrderStatusUseCase
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.shared.domain.user.SaveAddressUseCase
import com.caltatia.stubserver.checkout
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** Checkout through its view model against the stub shop, signed in as Sara. */
class CheckoutViewModelTest {
    private lateinit var shop: TestShop
    /**
     * Nullable so that teardown clears a view model only if the test opened one.
     */
    private var vm: CheckoutViewModel? = null

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-checkout-vm").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getCheckoutModules())
        shop.get<Settings>().clear()
        runBlocking {
            // Takes the first result of the login flow. Setup fails unless that result is
            // Success(LOGIN).
            assertEquals(Result.Success(ActionType.LOGIN), shop.get<LoginByUserPassUseCase>()("sara", "rose-garden-24").first())
            // Citrus Coast (103) at 390,000 twice and Cedar Dusk's 10 ml decant (1012) at 170,000: 950,000.
            val addToCart = shop.get<AddToCartUseCase>()
            addToCart(CartItem(productId = 103, quantity = 2, name = "Citrus Coast", currentPrice = 390000.0, regularPrice = 480000.0))
            addToCart(CartItem(productId = 101, variationId = 1012, name = "Cedar Dusk 10 ml", currentPrice = 170000.0))
        }
    }

    @After
    fun tearDown() {
        vm?.clear()
        shop.close()
    }

    /** A new checkout once it has the cart, the session and the shop's shipping methods and gateways. */
    private fun openReady(until: (CheckoutUiState) -> Boolean = { true }): Pair<CheckoutViewModel, CheckoutUiState> {
        // Each call fetches a view model from the shop and records it in vm for teardown.
        val checkout = shop.get<CheckoutViewModel>().also { vm = it }
        return checkout to await(checkout) {
            // cartItems.size counts lines, not units: the Citrus line has quantity 2 and the
            // decant has quantity 1.
            it.isLoggedIn && it.cartItems.size == 2 && !it.isShippingLoading && !it.isPaymentLoading && until(it)
        }
    }

    private fun await(vm: CheckoutViewModel, until: (CheckoutUiState) -> Boolean): CheckoutUiState =
        runBlocking { withTimeout(10_000) { vm.state.first(until) } }

    private fun openReadyWithAddress(): Pair<CheckoutViewModel, CheckoutUiState> {
        runBlocking {
            // The address is saved before the view model exists, so it is expected to show up as
            // selectedAddress once the view model loads.
            shop.get<SaveAddressUseCase>()(
                Address(firstName = "Sara", lastName = "Karimi", address1 = "12 Valiasr St", city = "Tehran", state = "THR", postcode = "1511111111", country = "IR")
            )
        }
        return openReady { it.selectedAddress != null }
    }

    @Test
    fun cartWithAddressShippingBankTransferAndCouponBecomesAnOrderWithTheShopsTotal() {
        val (vm, ready) = openReadyWithAddress()
        vm.selectShipping(ready.availableShippingMethods.single { it.title == "Standard post" })
        vm.selectPaymentGateway(ready.availablePaymentGateways.single { it.id == "bacs" })
        // The code is passed with spaces around it, yet the placed order lists it as "welcome10".
        vm.applyCoupon(" welcome10 ")
        // A subtotal of 950,000, minus 10% (95,000), plus 70,000 for Standard post shipping gives
        // 925,000.
        assertEquals(925000.0, await(vm) { it.appliedCoupons.isNotEmpty() }.total, 0.001)

        vm.confirmOrder()
        // The predicate has already selected BACSSuccess, so the cast only narrows the type.
        val placed = await(vm) { it.placeOrderStatus is PlaceOrderStatus.BACSSuccess }.placeOrderStatus as PlaceOrderStatus.BACSSuccess
        // Reading the order back through GetOrderStatusUseCase compares the view model's summary
        // with what the shop stored.
        val order = (runBlocking { shop.get<GetOrderStatusUseCase>()(placed.orderId) } as Result.Success).data
        assertEquals("on-hold", order.status)
        assertEquals(listOf("welcome10"), order.couponCodes)
        // The summary amounts are strings with two decimals, compared in the order total,
        // subtotal, discount, shipping.
        assertEquals(listOf("925000.00", "950000.00", "95000.00", "70000.00"), listOf(placed.total, placed.subtotal, placed.discount, placed.shipping))
        assertEquals(order.total, placed.total.toDouble(), 0.001)
        assertEquals("Example Bank", placed.bacsDetails?.bankName)
        // The test ends only after the cart has emptied following the order.
        await(vm) { it.cartItems.isEmpty() }
    }

    @Test
    fun aRefusedOrderShowsTheShopsMessage() {
        val (vm, ready) = openReadyWithAddress()
        vm.selectShipping(ready.availableShippingMethods.single { it.title == "Standard post" })
        vm.selectPaymentGateway(ready.availablePaymentGateways.single { it.id == "cod" })
        // Stock is taken on the server after the page is ready, so the view model only learns of
        // it when the shop refuses the order.
        shop.server.store.catalog.takeStock(103, 0, 15)
        vm.confirmOrder()
        val failed = await(vm) { it.placeOrderStatus is PlaceOrderStatus.Failed }.placeOrderStatus as PlaceOrderStatus.Failed
        assertEquals("Citrus Coast Eau de Toilette is out of stock.", failed.errorMessage)
    }

    @Test
    fun confirmWithoutAnAddressIsRefused() {
        // The order count is read before the view model opens, so the last assertion shows that
        // confirmOrder sent nothing to the shop.
        val orders = shop.server.store.checkout.orders.size
        val (vm, _) = openReady()
        vm.confirmOrder()
        // Read from state.value without waiting, so the refusal is expected to happen
        // synchronously.
        assertEquals(CheckoutError.AddressNotSelected, vm.state.value.generalError)
        assertEquals(PlaceOrderStatus.Idle, vm.state.value.placeOrderStatus)
        assertEquals(orders, shop.server.store.checkout.orders.size)
    }
}
