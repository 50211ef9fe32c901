/*
 * Runs the whole app from SharedShopRoot against a stub shop with only the settings module added.
 * The single test dismisses the update dialog, switches tabs, opens a product and goes back. It
 * then adds the product to the cart and waits for a badge of 1 on the cart tab. Clicks go through
 * the OnClick semantics action instead of touch input.
 */
package com.caltatia.sharedui.navigation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.woo.TestShop
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** The whole app from its root against the stub shop: tabs, a product and back, the cart badge. */
class SharedShopRootTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop

    @Before
    fun setUp() {
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-root-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")))
    }

    @After
    fun tearDown() = shop.close()

    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /**
     * A tab is the clickable node that has a descendant whose content description is the label.
     * The unmerged tree is searched because the label sits on a child node.
     */
    private fun tab(label: String) = rule.onNode(hasClickAction() and hasAnyDescendant(hasContentDescription(label)), useUnmergedTree = true)
        .performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun switchesTabsOpensAProductAndGoesBackThenShowsTheCartBadge() {
        val name = "Leather Perfume Case"
        rule.setContent { WooAppTheme(languageCode = "en") { SharedShopRoot() } }
        waitFor(hasText("Later"))
        rule.onNode(hasText("Later")).performSemanticsAction(SemanticsActions.OnClick)
        // Waits until the dialog is gone, so it cannot sit over the tabs during the next clicks.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Later")).fetchSemanticsNodes().isEmpty() }

        tab("Browse")
        // 'Perfume' showing means the browse tab has loaded before the test switches back to home.
        waitFor(hasText("Perfume"))
        tab("Home")

        waitFor(hasText(name))
        rule.onAllNodes(hasText(name)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor(hasContentDescription("Back"))
        rule.onNode(hasContentDescription("Back")).performSemanticsAction(SemanticsActions.OnClick)
        // 'For him' is home screen content, so seeing it means Back returned to home.
        waitFor(hasText("For him"))

        rule.onAllNodes(hasContentDescription("Add to Cart") and hasAnyAncestor(hasText(name))).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The cart tab must hold both the Cart icon and the text 1, the count after one add.
        val cartTabWithBadge = hasClickAction() and hasAnyDescendant(hasContentDescription("Cart")) and hasAnyDescendant(hasText("1"))
        rule.waitUntil(10_000) { rule.onAllNodes(cartTabWithBadge, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
