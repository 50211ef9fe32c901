/*
 * Declares the brand enum and two static composition locals. Providing a new value to either
 * recomposes the whole subtree below the provider, not only the composables that read it.
 */
package com.caltatia.sharedui.designsystem.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The storefront whose look and money format the screens use: SiteA prices in toman, SiteB in
 * UAE dirham.
 */
enum class WooBrand {
    SiteA,
    SiteB,
}

/** The brand of the running app; WooAppTheme provides it, SiteA when nothing does. */
val LocalWooBrand: ProvidableCompositionLocal<WooBrand> = staticCompositionLocalOf { WooBrand.SiteA }

/** The app's language code ("en", "ar", "fa"); WooAppTheme provides it. */
val LocalAppLanguage: ProvidableCompositionLocal<String> = staticCompositionLocalOf { "en" }
