/*
 * Drives the account screen on a stub shop in two flows: signing in by phone with the one-time
 * code that the stub server recorded, and reading the wallet history after a password login. Each
 * test builds a fresh shop in setUp. The view model is resolved from the shop only inside
 * showAccount. tearDown clears the view model before it closes the shop.
 */
package com.caltatia.sharedui.account

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.shared.viewmodel.AccountViewModel
import com.caltatia.shared.viewmodel.getAccountModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.stubserver.lastOtp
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

/** The account screen against the stub shop: phone code sign-in and the wallet history. */
class AccountScreenTest {
    @get:Rule
    val rule = createComposeRule()

    private lateinit var shop: TestShop
    /**
     * Nullable because it is set only when showAccount runs; tearDown clears it only if a test got
     * that far.
     */
    private var vm: AccountViewModel? = null

    @Before
    fun setUp() {
        // Points woo.dataDir at a new temporary directory before the shop is built, so anything
        // that reads the property starts from an empty folder in each test.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-account-ui").toString())
        shop = TestShop(listOf(settingsModule("com.caltatia.woo.test")) + getAccountModules())
        // Clears the stored settings so that each test starts from empty settings.
        shop.get<Settings>().clear()
    }

    @After
    fun tearDown() {
        vm?.clear()
        shop.close()
    }

    private fun showAccount() {
        // The view model is resolved here rather than in setUp, so a test can sign in first and
        // the view model is created after that.
        val viewModel = shop.get<AccountViewModel>().also { vm = it }
        rule.setContent {
            WooAppTheme(languageCode = "en") {
                AccountScreen(
                    onAddressesClick = {},
                    onProductListOpen = { _, _ -> },
                    onOrdersClick = {},
                    onOrderDetailsClick = {},
                    viewModel = viewModel,
                    onEmptyAction = {},
                    showBackButton = false,
                )
            }
        }
    }

    /**
     * Polls for up to 10,000 ms until some node's text contains the given text. Substring matching
     * lets a phrase inside a longer label count, such as 'Code sent to' followed by the number.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun signsInWithTheCodeTheServerIssued() {
        showAccount()
        // The phone field is the only node with a text-set action at this point, so onNode finds
        // it with this one matcher.
        rule.onNode(hasSetTextAction()).performTextInput("09121234567")
        rule.onNode(hasText("Request code", substring = true)).performClick()
        waitForText("Code sent to")
        // The typed 09121234567 is looked up as +989121234567, the form under which the stub
        // server keeps the last code. The same single text field now takes the code.
        rule.onNode(hasSetTextAction()).performTextInput(shop.server.lastOtp("+989121234567")!!)
        rule.onNode(hasText("Verify code", substring = true)).performClick()
        waitForText("Sara Karimi")
    }

    @Test
    fun walletHistoryListsTheTransactions() {
        // Signs in before the screen exists: first() takes the first value of the login flow, and
        // runBlocking waits for it.
        runBlocking { shop.get<LoginByUserPassUseCase>()("sara", "rose-garden-24").first() }
        showAccount()
        waitForText("Wallet history")
        rule.onNode(hasText("Wallet history", substring = true)).performClick()
        waitForText("Wallet top-up")
        rule.onNode(hasText("For order #1001")).assertExists()
    }
}
