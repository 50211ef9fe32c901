/*
 * Draws the category tab against the stub shop and records what its callbacks receive: the
 * argument map for a product list and the id of a clicked product. The test goes from a section
 * item to its list. It then types a search, opens a product it finds and asks for all results,
 * checking each recorded value.
 */
package com.caltatia.sharedui.category

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.caltatia.shared.viewmodel.CategoryViewModel
import com.caltatia.shared.viewmodel.getCategoryModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** The category tab drawn from the stub shop: a section item opens its list, a search its product. */
class CategoryScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: CategoryViewModel

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-category-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getCategoryModules())
        vm = shop.get()
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    /**
     * Exact text match, polled for up to 10,000 ms, so a name that only appears inside a longer
     * label does not count.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheSectionsAndASearchedServerProduct() {
        // Set by the callbacks below and read after each click; a later click overwrites listArgs.
        var listArgs: Map<String, String>? = null
        var productId: Int? = null
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                CategoryScreen(onProductListClick = { listArgs = it }, onProductClick = { productId = it }, onEmptyAction = {}, viewModel = vm)
            }
        }
        waitFor("Woody")
        rule.onNode(hasText("Woody")).performClick()
        // The section item 'Woody' carries attribute 1 and term 21, and its own name becomes the
        // list title.
        assertEquals(mapOf("attribute" to "1", "attributeTerm" to "21", "product_list_title" to "Woody"), listArgs)

        // The search field is the only text input; typing 'Cedar' brings up the matching product
        // from the server.
        rule.onNode(hasSetTextAction()).performTextInput("Cedar")
        waitFor("Cedar Dusk Eau de Parfum")
        rule.onNode(hasText("Cedar Dusk Eau de Parfum")).performClick()
        assertEquals(101, productId)
        rule.onNode(hasText("Show all results", substring = true)).performClick()
        // 'Show all results' passes the typed query both as the search term and as the list title.
        assertEquals(mapOf("search" to "Cedar", "product_list_title" to "Cedar"), listArgs)
    }
}
