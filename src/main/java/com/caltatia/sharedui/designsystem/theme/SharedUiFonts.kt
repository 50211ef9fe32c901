/*
 * Picks the primary font family for a language code. Persian and Arabic each get a family built
 * from bundled font resources, and any other code falls back to the platform sans-serif. The two
 * private builders map nine weights onto six font files each, and primary is the only public entry
 * point. All three functions are composable because the resource-backed Font calls run inside
 * composition.
 */
package com.caltatia.sharedui.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.vazir_thin
import com.caltatia.sharedui.resources.vazir_light
import com.caltatia.sharedui.resources.vazir_regular
import com.caltatia.sharedui.resources.vazir_medium
import com.caltatia.sharedui.resources.vazir_bold
import com.caltatia.sharedui.resources.vazir_black
import com.caltatia.sharedui.resources.vazirmatn_thin
import com.caltatia.sharedui.resources.vazirmatn_light
import com.caltatia.sharedui.resources.vazirmatn_regular
import com.caltatia.sharedui.resources.vazirmatn_medium
import com.caltatia.sharedui.resources.vazirmatn_bold
import com.caltatia.sharedui.resources.vazirmatn_black
import org.jetbrains.compose.resources.Font

object SharedUiFonts {
    /**
     * Some weights reuse one file. ExtraLight and Light both load vazir_light, and SemiBold, Bold
     * and ExtraBold all load vazir_bold. As a result, SemiBold or ExtraBold text renders with the
     * same glyphs as Bold.
     */
    @Composable
    private fun persianFontFamily(): FontFamily =
        FontFamily(
            Font(Res.font.vazir_thin, weight = FontWeight.Thin),
            Font(Res.font.vazir_light, weight = FontWeight.ExtraLight),
            Font(Res.font.vazir_light, weight = FontWeight.Light),
            Font(Res.font.vazir_regular, weight = FontWeight.Normal),
            Font(Res.font.vazir_medium, weight = FontWeight.Medium),
            Font(Res.font.vazir_bold, weight = FontWeight.SemiBold),
            Font(Res.font.vazir_bold, weight = FontWeight.Bold),
            Font(Res.font.vazir_bold, weight = FontWeight.ExtraBold),
            Font(Res.font.vazir_black, weight = FontWeight.Black),
        )

    /**
     * Uses the same weight-to-file layout as persianFontFamily, drawn from the vazirmatn files.
     */
    @Composable
    private fun arabicFontFamily(): FontFamily =
        FontFamily(
            Font(Res.font.vazirmatn_thin, weight = FontWeight.Thin),
            Font(Res.font.vazirmatn_light, weight = FontWeight.ExtraLight),
            Font(Res.font.vazirmatn_light, weight = FontWeight.Light),
            Font(Res.font.vazirmatn_regular, weight = FontWeight.Normal),
            Font(Res.font.vazirmatn_medium, weight = FontWeight.Medium),
            Font(Res.font.vazirmatn_bold, weight = FontWeight.SemiBold),
            Font(Res.font.vazirmatn_bold, weight = FontWeight.Bold),
            Font(Res.font.vazirmatn_bold, weight = FontWeight.ExtraBold),
            Font(Res.font.vazirmatn_black, weight = FontWeight.Black),
        )

    /**
     * The code is lowercased before matching, so "FA" selects Persian, but matching is exact:
     * "fa-IR" becomes "fa-ir" and, like an empty string, falls to FontFamily.SansSerif.
     */
    @Composable
    fun primary(languageCode: String): FontFamily =
        when (languageCode.lowercase()) {
            "fa" -> persianFontFamily()
            "ar" -> arabicFontFamily()
            else -> FontFamily.SansSerif
        }
}
