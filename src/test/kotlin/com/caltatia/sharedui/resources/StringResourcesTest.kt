/*
 * Reads every string and plural resource through compose-resources in the default language, Arabic
 * and Persian, and fails on any blank text. readAll builds one environment per language, reads all
 * strings, then reads each plural at six counts. It joins both results into one map keyed by
 * resource name.
 */
package com.caltatia.sharedui.resources

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** Reads every string and plural resource in the default, ar and fa languages through compose-resources. */
@OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)
class StringResourcesTest {
    /** The library builds a ResourceEnvironment only from the system locale, so the locale is switched for it. */
    private fun environment(language: String): ResourceEnvironment {
        // try/finally puts the saved locale back even if building the environment throws.
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag(language))
        try {
            return getSystemResourceEnvironment()
        } finally {
            Locale.setDefault(saved)
        }
    }

    private fun readAll(language: String): Map<String, String> = runBlocking {
        val env = environment(language)
        val texts = Res.allStringResources.mapValues { (_, res) -> getString(env, res) }
        val plurals = Res.allPluralStringResources.flatMap { (key, res) ->
            listOf(0, 1, 2, 5, 11, 100).map { n -> "$key[$n]" to getPluralString(env, res, n) }
        }
        // Plural keys carry brackets, so they never overwrite a plain string key in the joined
        // map.
        texts + plurals
    }

    @Test
    fun everyResourceReadsInEveryLanguage() {
        // A lower bound of 351 strings and exactly 6 plurals, so adding a plural resource means
        // changing this count.
        assertTrue(Res.allStringResources.size >= 351)
        assertEquals(6, Res.allPluralStringResources.size)
        // Each language is read once and kept, so the checks below reuse the same maps.
        val byLanguage = listOf("en", "ar", "fa").associateWith { readAll(it) }
        byLanguage.forEach { (language, texts) ->
            val empty = texts.filterValues { it.isBlank() }.keys
            assertTrue("empty texts in $language: $empty", empty.isEmpty())
        }
        // The language files are really picked: the tab titles differ from the default ones.
        assertNotEquals(byLanguage.getValue("en")["tab_home"], byLanguage.getValue("ar")["tab_home"])
        assertNotEquals(byLanguage.getValue("en")["tab_home"], byLanguage.getValue("fa")["tab_home"])
        // Comparing ar with fa on the cart tab tells the two non-default language files apart.
        assertNotEquals(byLanguage.getValue("ar")["tab_cart"], byLanguage.getValue("fa")["tab_cart"])
    }
}
