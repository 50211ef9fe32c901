/*
 * Draws the product page for product 101 against a stub shop, waits for its name and prices, then
 * picks the 10 ml option and adds it to the cart. The view model comes from Koin with the product
 * id as a parameter. The test checks the price before and after the choice, then the variation id
 * in the view model's cart item.
 */
package com.caltatia.sharedui.products

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import com.caltatia.shared.viewmodel.ProductDetailViewModel
import com.caltatia.shared.viewmodel.getProductDetailModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** The product page drawn from the stub shop: name and price, then a decant put in the cart. */
class ProductDetailScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: ProductDetailViewModel

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-detail-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getProductDetailModules())
        vm = GlobalContext.get().get { parametersOf(mapOf("productId" to "101")) }
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    /**
     * Polls for up to 10,000 ms for a node whose text contains the given text.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheProductWithItsPriceAndAddsTheChosenDecant() {
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                ProductDetailScreen(
                    viewModel = vm,
                    onReviewClick = { _, _ -> },
                    onProductListOpen = {},
                    onRelatedProductClick = {},
                    onBackClick = {},
                    onOpenLink = { _, _ -> },
                    isLoggedIn = false,
                    onRequireAuth = {},
                )
            }
        }
        waitForText("Cedar Dusk Eau de Parfum")
        // The no-break space required right after the digits ties the match to the price as
        // formatted on screen.
        waitForText("690,000\u00A0")
        // Its full-pay price (5% off) comes with the shop's payment discounts; the price section
        // has its final height from then on, so the chips below stay put for the click.
        waitForText("655,500\u00A0")
        rule.onNode(hasText("10 ml")).performClick()
        // The full-pay price of the 170,000 decant (5% off).
        waitForText("161,500\u00A0")
        rule.onNode(hasText("Add to cart", substring = true)).performClick()
        waitForText("Added to cart")
        // Variation 1012 is the one tied to the 10 ml choice, so the cart item records the decant
        // and not the base product.
        assertEquals(1012, vm.state.value.cartItem?.variationId)
    }
}
