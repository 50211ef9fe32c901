/*
 * Checks that the language given to WooAppTheme picks both the text of a string resource and the
 * layout direction, and that a change recomposes in place. The composed content copies the string
 * and the direction into local variables. The test reads them after each waitForIdle.
 */
package com.caltatia.sharedui.designsystem.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.LayoutDirection
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.tab_home
import java.util.Locale
import org.jetbrains.compose.resources.stringResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test

/** The theme's language picks the strings and the layout direction, and a change applies at once. */
class WooAppThemeTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Captured when the test instance is built and put back after the test, so a default locale
     * changed during the test does not reach later tests.
     */
    private val savedLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(savedLocale)

    @Test
    fun languageSwitchesStringsAndDirection() {
        // Compose state, so assigning a new code recomposes the theme without another setContent
        // call.
        var language by mutableStateOf("en")
        var homeTitle = ""
        var direction: LayoutDirection? = null
        rule.setContent {
            WooAppTheme(languageCode = language) {
                homeTitle = stringResource(Res.string.tab_home)
                direction = LocalLayoutDirection.current
            }
        }
        rule.waitForIdle()
        val english = homeTitle
        assertEquals(LayoutDirection.Ltr, direction)

        // Persian must give different text and right-to-left layout; switching back to English
        // must restore exactly the first text.
        language = "fa"
        rule.waitForIdle()
        assertNotEquals(english, homeTitle)
        assertEquals(LayoutDirection.Rtl, direction)

        language = "en"
        rule.waitForIdle()
        assertEquals(english, homeTitle)
        assertEquals(LayoutDirection.Ltr, direction)
    }
}
