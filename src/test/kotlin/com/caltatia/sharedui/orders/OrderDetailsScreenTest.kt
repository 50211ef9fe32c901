/*
 * Shows one order on the order details screen after a token for stub user 1 is stored. It also
 * checks how a date with an impossible month is shown in Persian. setUp saves the token before it
 * resolves the view model from Koin with the order id.
 */
package com.caltatia.sharedui.orders

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import com.caltatia.shared.data.local.TokenStore
import com.caltatia.shared.viewmodel.OrderDetailsViewModel
import com.caltatia.shared.viewmodel.getOrdersModules
import com.caltatia.stubserver.users
import com.caltatia.sharedui.common.component.SiteAwareDateText
import com.caltatia.sharedui.designsystem.theme.LocalAppLanguage
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** The order details screen showing one of Sara's orders from the stub shop. */
class OrderDetailsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: OrderDetailsViewModel

    @Before
    fun setUp() {
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getOrdersModules())
        val users = shop.server.store.users
        // Takes user 1 from the stub server's users and stores a token issued for that user,
        // signing the app in without the login screen.
        shop.get<TokenStore>().saveToken(users.issueToken(users.all.getValue(1)))
        // The view model is taken from Koin's global context with a parameter map naming order
        // 1002.
        vm = GlobalContext.get().get { parametersOf(mapOf("order_id" to "1002")) }
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    @Test
    fun showsTheOrderWithItsLinesAndNote() {
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                OrderDetailsScreen(onBackClick = {}, viewModel = vm)
            }
        }
        // The order number heading, one product line and the order note together show that the
        // order was loaded.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Order #1002")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Citrus Coast Eau de Toilette")).assertExists()
        rule.onNode(hasText("Please ring twice.")).assertExists()
    }

    @Test
    fun aPersianDateWithAMonthPastTwelveShowsTheRawText() {
        // Month 13 cannot exist, so with language fa the component shows the raw string instead of
        // a converted date.
        rule.setContent { CompositionLocalProvider(LocalAppLanguage provides "fa") { SiteAwareDateText(rawDate = "2024-13-05") } }
        rule.onNode(hasText("2024-13-05")).assertExists()
    }
}
