/*
 * Builds the app's Material theme from a language code, a brand and a light or dark choice. The
 * language picks the layout direction, the JVM default locale and the font family, which
 * wooTypography applies to every Material text style. The brand and the language are handed down
 * as composition locals, and the colour scheme is one of two fixed schemes. Content is wrapped in
 * a key on the language, so a language switch rebuilds it under the new locale and direction.
 */
package com.caltatia.sharedui.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale as JavaLocale

/**
 * Created once and shared by every theme call; chosen whenever darkTheme is false.
 */
private val LightColors: ColorScheme = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight,
    onPrimaryContainer = onPrimaryContainerLight,
    inversePrimary = inversePrimaryLight,
    secondary = secondaryLight,
    onSecondary = onSecondaryLight,
    secondaryContainer = secondaryContainerLight,
    onSecondaryContainer = onSecondaryContainerLight,
    tertiary = tertiaryLight,
    onTertiary = onTertiaryLight,
    tertiaryContainer = tertiaryContainerLight,
    onTertiaryContainer = onTertiaryContainerLight,
    background = backgroundLight,
    onBackground = onBackgroundLight,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    surfaceVariant = surfaceVariantLight,
    onSurfaceVariant = onSurfaceVariantLight,
    inverseSurface = inverseSurfaceLight,
    inverseOnSurface = inverseOnSurfaceLight,
    error = errorLight,
    onError = onErrorLight,
    errorContainer = errorContainerLight,
    onErrorContainer = onErrorContainerLight,
    outline = outlineLight,
    outlineVariant = outlineVariantLight,
    scrim = scrimLight,
    surfaceBright = surfaceBrightLight,
    surfaceContainer = surfaceContainerLight,
    surfaceContainerHigh = surfaceContainerHighLight,
    surfaceContainerHighest = surfaceContainerHighestLight,
    surfaceContainerLow = surfaceContainerLowLight,
    surfaceContainerLowest = surfaceContainerLowestLight,
    surfaceDim = surfaceDimLight,
)

/**
 * The dark counterpart, mapping every role to its dark value; chosen when darkTheme is true, which
 * by default follows isSystemInDarkTheme.
 */
private val DarkColors: ColorScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark,
    onPrimaryContainer = onPrimaryContainerDark,
    inversePrimary = inversePrimaryDark,
    secondary = secondaryDark,
    onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark,
    onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark,
    onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark,
    onTertiaryContainer = onTertiaryContainerDark,
    background = backgroundDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    inverseSurface = inverseSurfaceDark,
    inverseOnSurface = inverseOnSurfaceDark,
    error = errorDark,
    onError = onErrorDark,
    errorContainer = errorContainerDark,
    onErrorContainer = onErrorContainerDark,
    outline = outlineDark,
    outlineVariant = outlineVariantDark,
    scrim = scrimDark,
    surfaceBright = surfaceBrightDark,
    surfaceContainer = surfaceContainerDark,
    surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
    surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainerLowest = surfaceContainerLowestDark,
    surfaceDim = surfaceDimDark,
)

/**
 * The app's theme: the shop's colour schemes, the language's font family on every text style,
 * right-to-left layout for Arabic and Persian, and string resources in [languageCode] whatever the
 * machine's locale was. Also provides [LocalAppLanguage] and [LocalWooBrand].
 */
@Composable
fun WooAppTheme(
    languageCode: String = Locale.current.language,
    brand: WooBrand = WooBrand.SiteA,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Lowercasing lets "AR" or "Fa" match the checks below, and it also makes the provided
    // LocalAppLanguage value lowercase.
    val language = languageCode.lowercase()
    // Only the exact codes "ar" and "fa" give right-to-left layout; a tag such as "ar-AE" does not
    // match and stays left-to-right.
    val layoutDirection = if (language == "ar" || language == "fa") LayoutDirection.Rtl else LayoutDirection.Ltr
    // String resources and number formats follow the JVM's default locale: set it to the app's
    // language before the content reads it, and compose the content anew when the language changes.
    remember(language) { JavaLocale.setDefault(JavaLocale.forLanguageTag(language)) }
    // The language's font family goes into every text style, so any Text using
    // MaterialTheme.typography picks it up.
    val typography = wooTypography(SharedUiFonts.primary(language))

    // LocalLayoutDirection is provided around MaterialTheme, so every composable inside, including
    // Material components, lays out in the chosen direction.
    CompositionLocalProvider(
        LocalAppLanguage provides language,
        LocalWooBrand provides brand,
        LocalLayoutDirection provides layoutDirection,
    ) {
        // The scheme is picked on each composition, so a change of darkTheme swaps every Material
        // colour at once.
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColors else LightColors,
            typography = typography,
        ) {
            // When the key changes, everything remembered inside content is dropped and starts
            // over, so screen state does not survive a language switch.
            key(language) { content() }
        }
    }
}

/**
 * Starts from Material's default Typography and swaps only the font family, keeping every default
 * size, weight and spacing.
 */
private fun wooTypography(family: FontFamily): Typography {
    val base = Typography()
    return Typography(
        displayLarge = base.displayLarge.copy(fontFamily = family),
        displayMedium = base.displayMedium.copy(fontFamily = family),
        displaySmall = base.displaySmall.copy(fontFamily = family),
        headlineLarge = base.headlineLarge.copy(fontFamily = family),
        headlineMedium = base.headlineMedium.copy(fontFamily = family),
        headlineSmall = base.headlineSmall.copy(fontFamily = family),
        titleLarge = base.titleLarge.copy(fontFamily = family),
        titleMedium = base.titleMedium.copy(fontFamily = family),
        titleSmall = base.titleSmall.copy(fontFamily = family),
        bodyLarge = base.bodyLarge.copy(fontFamily = family),
        bodyMedium = base.bodyMedium.copy(fontFamily = family),
        bodySmall = base.bodySmall.copy(fontFamily = family),
        labelLarge = base.labelLarge.copy(fontFamily = family),
        labelMedium = base.labelMedium.copy(fontFamily = family),
        labelSmall = base.labelSmall.copy(fontFamily = family),
    )
}
