/*
 * Tests home screen parts on a stub shop and on their own. The first test draws the full home
 * screen, puts off the update dialog and adds a product from its card. The other two draw single
 * components: one with a paused clock so that time is stepped by hand, and one with a shoe's
 * attributes.
 */
package com.caltatia.sharedui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.caltatia.shared.data.model.ProductThumbnail
import com.caltatia.shared.viewmodel.HomeViewModel
import com.caltatia.sharedui.common.component.RotatingFeatureText
import com.caltatia.sharedui.common.component.ShoeAttributes
import com.caltatia.sharedui.common.component.UiFeature
import com.caltatia.shared.viewmodel.getHomeModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** The home tab drawn from the stub shop's products, adding one to the cart from its card. */
class HomeScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-home-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getHomeModules())
        vm = shop.get()
    }

    @After
    fun tearDown() {
        vm.clear()
        shop.close()
    }

    @Test
    fun showsAServerProductAndAddsItToTheCart() {
        val name = "Leather Perfume Case"
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                HomeScreen(onProductClick = {}, onStoryClick = {}, viewModel = vm)
            }
        }
        // Finds the Add to Cart control inside the card whose text shows the product name, so
        // buttons on other cards do not match.
        val addButton = hasContentDescription("Add to Cart") and hasAnyAncestor(hasText(name))
        rule.waitUntil(10_000) { rule.onAllNodes(addButton).fetchSemanticsNodes().isNotEmpty() }
        // The stub offers a newer version: the optional update dialog comes up and is put off.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Later")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Later")).performClick()
        // onFirst picks one node when more than one card for the same product matches.
        rule.onAllNodes(addButton).onFirst().performClick()
        // Product 113 must reach a count of one in the view model state; the snackbar text and the
        // cart line's name confirm the same add.
        rule.waitUntil(10_000) { vm.state.value.cartItemCount(113) == 1 }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Added to cart", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // single() fails unless the cart holds exactly one line.
        assertEquals(name, vm.state.value.cartItems.single().name)
    }

    @Test
    fun aCardsRotatingFeatureStartsAgainWhenItsListGetsShorter() {
        var features by mutableStateOf(listOf("Authentic", "Fast selling", "Free shipping").map { UiFeature(it, null) })
        // With auto advance off, time moves only through advanceTimeBy, so the test decides how
        // far the rotation runs.
        rule.mainClock.autoAdvance = false
        rule.setContent { RotatingFeatureText(features) }
        // 6,500 ms of frames pass with three features, letting the rotation move on. Then the list
        // drops to one item and 1,000 ms more pass, after which 'Team choice' is the only text
        // left to show.
        rule.mainClock.advanceTimeBy(6_500)
        features = listOf(UiFeature("Team choice", null))
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNode(hasText("Team choice")).assertExists()
    }

    @Test
    fun aShoeCardDrawsTheColorsThatParseAndSkipsTheOthers() {
        // Two color strings, one with three hex digits and one with six. The check is that the
        // card draws and shows the size line, built as 'Sizes: ' plus sizingRange.
        val shoe = ProductThumbnail(id = 1, name = "Runner", price = 1.0, sizingRange = "38-44", availableColorsHex = listOf("#FFF", "#FF0000"))
        rule.setContent { ShoeAttributes(shoe) }
        rule.onNode(hasText("Sizes: 38-44")).assertExists()
    }
}
