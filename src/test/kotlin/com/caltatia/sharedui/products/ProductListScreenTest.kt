/*
 * Draws the product list for category 3 from the stub shop, adds one product to the cart from its
 * card and opens it by its name. The same args map goes to the view model as a Koin parameter and
 * to the screen, whose title comes from product_list_title.
 */
package com.caltatia.sharedui.products

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import com.caltatia.shared.viewmodel.ProductListViewModel
import com.caltatia.shared.viewmodel.getProductListModules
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

/** A category's product list drawn from the stub shop, adding a product to the cart from its card. */
class ProductListScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: ProductListViewModel
    /**
     * Category id and list title; 'Women's perfume' is the header text the test expects.
     */
    private val args = mapOf("category" to "3", "product_list_title" to "Women's perfume")

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-product-list-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getProductListModules())
        vm = GlobalContext.get().get { parametersOf(args) }
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    @Test
    fun showsTheCategorysServerProductsAndAddsOneToTheCart() {
        var opened: Int? = null
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                ProductListScreen(onProductClick = { opened = it }, onBack = {}, args = args, viewModel = vm)
            }
        }
        val name = "Morning Dew Eau de Toilette"
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(name)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Women's perfume")).assertExists()
        // Matches only the Add to Cart control inside the Morning Dew card.
        rule.onNode(hasContentDescription("Add to Cart") and hasAnyAncestor(hasText(name))).performClick()
        // Product 108 must reach one unit in the state, and 'Added to cart' must appear, before
        // the card is clicked to open it.
        rule.waitUntil(10_000) { vm.state.value.cartItemCount(108) == 1 }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Added to cart", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText(name)).performClick()
        // The click on the name reports product 108 through onProductClick.
        assertEquals(108, opened)
    }
}
