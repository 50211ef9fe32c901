/*
 * Runs checkout on screen for a signed-in user with one cart line and one saved address, ending
 * with an order paid by bank transfer. setUp clears settings, then signs in, fills the cart and
 * saves the address, all before the view model is resolved. That way the data is in place when
 * checkout starts. The test moves through delivery and payment, places the order and waits for the
 * bank details.
 */
package com.caltatia.sharedui.checkout

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.caltatia.shared.data.model.Address
import com.caltatia.shared.data.model.CartItem
import com.caltatia.shared.domain.cart.AddToCartUseCase
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.shared.domain.user.SaveAddressUseCase
import com.caltatia.shared.viewmodel.CheckoutViewModel
import com.caltatia.shared.viewmodel.getCheckoutModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** Checkout on screen, signed in as Sara: delivery, then payment by bank transfer, then the bank details. */
class CheckoutScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: CheckoutViewModel

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-checkout-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getCheckoutModules())
        // Clears settings before signing in, so the sign-in below is the only one stored.
        shop.get<Settings>().clear()
        runBlocking {
            // runBlocking runs the three steps one after another. first() takes the login flow's
            // first value, so the sign-in ends before the cart and address steps begin.
            shop.get<LoginByUserPassUseCase>()("sara", "rose-garden-24").first()
            shop.get<AddToCartUseCase>()(CartItem(productId = 108, name = "Morning Dew Eau de Toilette", currentPrice = 450000.0))
            shop.get<SaveAddressUseCase>()(
                Address(title = "Home", firstName = "Sara", lastName = "Karimi", address1 = "12 Valiasr St", city = "Tehran", state = "THR", postcode = "1511111111", country = "IR")
            )
        }
        // Resolved only after the sign-in, cart line and address are stored.
        vm = shop.get()
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun bankTransferOrderShowsTheBankDetails() {
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                CheckoutScreen(
                    onBackClick = {},
                    onAddressEditClick = {},
                    onOpenAccount = {},
                    paymentReturnStatus = null,
                    paymentReturnOrderId = null,
                    viewModel = vm,
                )
            }
        }
        // Waits for the delivery method and for the saved address line before moving on to
        // payment.
        waitFor("Standard post")
        waitFor("12 Valiasr St")
        rule.onNodeWithText("Continue to payment").performClick()
        waitFor("Direct bank transfer")
        rule.onNodeWithText("Direct bank transfer").performClick()
        // Placing the order with bank transfer chosen leads to the bank account details, which are
        // checked by their heading and the bank name.
        rule.onNodeWithText("Confirm & place order").performClick()
        waitFor("Bank account details")
        rule.onNodeWithText("Example Bank").assertExists()
    }
}
