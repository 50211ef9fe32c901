/*
 * Boots the desktop shop. It builds the Koin module graph from system properties, the environment
 * and BuildConfig, reads an optional payment-return link from the command line, and opens one
 * Compose window. The storefront controller bound here backs NetworkConfigProvider, so readers get
 * the active storefront's config at call time. App injects AppPreferences, so main starts Koin
 * before the window composes. The payment return passes from main into App's state and is cleared
 * once SharedShopRoot reports it consumed.
 */
package com.caltatia.woo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.caltatia.shared.data.network.MutableRuntimeStorefrontController
import com.caltatia.shared.data.network.NetworkConfig
import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.network.RuntimeStorefront
import com.caltatia.shared.data.network.RuntimeStorefrontController
import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.database.databaseModule
import com.caltatia.shared.data.local.AppPreferences
import com.caltatia.shared.data.user.storyViewDataModule
import com.caltatia.shared.domain.cart.cartDomainModules
import com.caltatia.shared.domain.categories.getCategoryDomainModules
import com.caltatia.shared.domain.checkout.getCheckoutDomainModules
import com.caltatia.shared.domain.config.configDomainModules
import com.caltatia.shared.domain.favorite.favoriteDomainModules
import com.caltatia.shared.domain.order.orderDomainModules
import com.caltatia.shared.domain.products.productsDomainModules
import com.caltatia.shared.domain.review.reviewDomainModules
import com.caltatia.shared.domain.user.userDomainModules
import com.caltatia.shared.viewmodel.getAccountModules
import com.caltatia.shared.viewmodel.getAddressModules
import com.caltatia.shared.viewmodel.getCartModules
import com.caltatia.shared.viewmodel.getCategoryModules
import com.caltatia.shared.viewmodel.getProductDetailModules
import com.caltatia.shared.viewmodel.getProductListModules
import com.caltatia.shared.viewmodel.getReviewModules
import com.caltatia.shared.viewmodel.getCheckoutModules
import com.caltatia.shared.viewmodel.getHomeModules
import com.caltatia.shared.viewmodel.getOrdersModules
import com.caltatia.sharedui.designsystem.theme.WooAppTheme
import com.caltatia.sharedui.designsystem.theme.WooBrand
import com.caltatia.sharedui.navigation.SharedShopRoot
import com.russhwolf.settings.PreferencesSettings
import com.russhwolf.settings.Settings
import java.net.URI
import java.net.URLDecoder
import java.util.prefs.Preferences
import org.koin.compose.koinInject
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/** The shop's base URL: the system property woo.baseUrl, else WOO_BASE_URL, else BuildConfig's. */
fun baseUrl(): String {
    val url = System.getProperty("woo.baseUrl") ?: System.getenv("WOO_BASE_URL") ?: BuildConfig.API_BASE_URL
    // The trailing slash keeps the last path segment when relative request paths are resolved
    // against the base; for example, "…/api" becomes "…/api/". Without the slash, resolution would
    // replace "api".
    return if (url.endsWith("/")) url else "$url/"
}

fun networkConfigModule(baseUrl: String): Module = module {
    single {
        // The static config for the given base URL. The keys, the return scheme and the log switch
        // all come from BuildConfig, and network logs are on only in debug builds.
        NetworkConfig(
            baseUrl = baseUrl,
            consumerKey = BuildConfig.API_CONSUMER_KEY,
            consumerSecret = BuildConfig.API_CONSUMER_SECRET,
            paymentReturnScheme = BuildConfig.PAYMENT_RETURN_SCHEME,
            enableNetworkLogs = BuildConfig.DEBUG,
        )
    }
    // The controller starts on the storefront named by the build's brand and receives the
    // NetworkConfig above through get(). RuntimeStorefront.valueOf needs siteName to return one of
    // its entry names exactly.
    single<RuntimeStorefrontController> {
        MutableRuntimeStorefrontController(RuntimeStorefront.valueOf(siteName()), get())
    }
    // Each call asks the controller again rather than keeping a snapshot, so a storefront switch
    // is seen by the next get().
    single<NetworkConfigProvider> {
        val controller = get<RuntimeStorefrontController>()
        object : NetworkConfigProvider {
            override fun get(): NetworkConfig = controller.currentNetworkConfig()
        }
    }
}

/**
 * Any brand other than SITE_B maps to SiteA, including an unset value. App maps the theme brand
 * the same way, so the theme and the storefront agree.
 */
private fun siteName(): String = if (BuildConfig.SITE_BRAND == "SITE_B") "SiteB" else "SiteA"

/** Settings kept in the user's Java preferences under the application id. */
fun settingsModule(node: String = BuildConfig.APPLICATION_ID): Module = module {
    // Preferences.userRoot is per-OS-user storage, and node() creates the node on first use. Tests
    // can pass another node name to keep their settings apart.
    single<Settings> { PreferencesSettings(Preferences.userRoot().node(node)) }
}

/** Every module of the build, for the start and for tests against another server. */
fun appModules(baseUrl: String = baseUrl()): List<Module> = listOf(
    networkConfigModule(baseUrl),
    settingsModule(),
    apiModule,
    databaseModule,
    storyViewDataModule,
) + productsDomainModules + getCategoryDomainModules() + configDomainModules + reviewDomainModules +
    userDomainModules + cartDomainModules + favoriteDomainModules + orderDomainModules +
    getCheckoutDomainModules() + getHomeModules() + getOrdersModules() + getAddressModules() +
    getCartModules() + getCheckoutModules() + getCategoryModules() + getProductListModules() +
    getProductDetailModules() + getReviewModules() + getAccountModules()

/**
 * The status and order id of a payment return link with the app's scheme
 * (BuildConfig.PAYMENT_RETURN_SCHEME, e.g. "<scheme>://payment?status=…&order_id=…"); nulls for
 * anything else.
 */
fun paymentReturn(link: String?): Pair<String?, Int?> {
    // A null, malformed or other-scheme link returns (null, null) early. URI throws on malformed
    // input, and runCatching turns that into null.
    val uri = link?.let { runCatching { URI(it) }.getOrNull() }?.takeIf { it.scheme == BuildConfig.PAYMENT_RETURN_SCHEME }
        ?: return null to null
    // Splits the raw query on & and each pair on its first = only. Values are decoded as UTF-8
    // while keys stay raw, a bare key gets an empty value, and a repeated key keeps its last
    // value. For example, status=ok&order_id=42 gives ("ok", 42).
    val query = uri.rawQuery.orEmpty().split('&').map { it.split('=', limit = 2) }
        .associate { it[0] to URLDecoder.decode(it.getOrElse(1) { "" }, Charsets.UTF_8) }
    // An order_id that is not a whole number gives null while status is still returned.
    return query["status"] to query["order_id"]?.toIntOrNull()
}

/** Starts the shop; a payment return link, as the desktop hands a registered link, is the first argument. */
fun main(args: Array<String>) {
    startKoin { modules(appModules()) }
    // Only the first argument is examined; any further arguments are ignored.
    val (paymentReturnStatus, paymentReturnOrderId) = paymentReturn(args.firstOrNull())
    application {
        Window(
            onCloseRequest = ::exitApplication,
            title = "Caltatia",
            state = rememberWindowState(width = 420.dp, height = 860.dp),
        ) {
            App(paymentReturnStatus, paymentReturnOrderId)
        }
    }
}

/**
 * The shop in the app theme, in the language the user chose (the system's until one is chosen);
 * a payment return opens checkout once.
 */
@Composable
fun App(paymentReturnStatus: String? = null, paymentReturnOrderId: Int? = null) {
    // Starts as null, so the system locale applies until the preferences flow emits a stored
    // language.
    val language by koinInject<AppPreferences>().observeLanguage().collectAsState(null)
    // Held in remember and reset to nulls on consume, so recomposition does not reopen checkout
    // for the same return.
    var paymentReturn by remember { mutableStateOf(paymentReturnStatus to paymentReturnOrderId) }
    WooAppTheme(
        languageCode = language ?: Locale.current.language,
        brand = if (BuildConfig.SITE_BRAND == "SITE_B") WooBrand.SiteB else WooBrand.SiteA,
    ) {
        SharedShopRoot(
            paymentReturnStatus = paymentReturn.first,
            paymentReturnOrderId = paymentReturn.second,
            onPaymentReturnConsumed = { paymentReturn = null to null },
        )
    }
}
