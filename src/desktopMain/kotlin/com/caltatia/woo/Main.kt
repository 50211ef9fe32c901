package com.caltatia.woo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import java.util.prefs.Preferences
import org.koin.compose.koinInject
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/** The shop's base URL: the system property woo.baseUrl, else WOO_BASE_URL, else BuildConfig's. */
fun baseUrl(): String {
    val url = System.getProperty("woo.baseUrl") ?: System.getenv("WOO_BASE_URL") ?: BuildConfig.API_BASE_URL
    return if (url.endsWith("/")) url else "$url/"
}

fun networkConfigModule(baseUrl: String): Module = module {
    single {
        NetworkConfig(
            baseUrl = baseUrl,
            consumerKey = BuildConfig.API_CONSUMER_KEY,
            consumerSecret = BuildConfig.API_CONSUMER_SECRET,
            paymentReturnScheme = BuildConfig.PAYMENT_RETURN_SCHEME,
            enableNetworkLogs = BuildConfig.DEBUG,
        )
    }
    single<RuntimeStorefrontController> {
        MutableRuntimeStorefrontController(RuntimeStorefront.valueOf(siteName()), get())
    }
    single<NetworkConfigProvider> {
        val controller = get<RuntimeStorefrontController>()
        object : NetworkConfigProvider {
            override fun get(): NetworkConfig = controller.currentNetworkConfig()
        }
    }
}

private fun siteName(): String = if (BuildConfig.SITE_BRAND == "SITE_B") "SiteB" else "SiteA"

/** Settings kept in the user's Java preferences under the application id. */
fun settingsModule(node: String = BuildConfig.APPLICATION_ID): Module = module {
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

fun main() {
    startKoin { modules(appModules()) }
    application {
        Window(
            onCloseRequest = ::exitApplication,
            title = "Caltatia",
            state = rememberWindowState(width = 420.dp, height = 860.dp),
        ) {
            App()
        }
    }
}

/** The shop in the app theme, in the language the user chose (the system's until one is chosen). */
@Composable
fun App() {
    val language by koinInject<AppPreferences>().observeLanguage().collectAsState(null)
    WooAppTheme(
        languageCode = language ?: Locale.current.language,
        brand = if (BuildConfig.SITE_BRAND == "SITE_B") WooBrand.SiteB else WooBrand.SiteA,
    ) {
        SharedShopRoot()
    }
}
