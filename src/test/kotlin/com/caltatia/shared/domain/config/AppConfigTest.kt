/*
 * Reads the configuration that the stub shop serves through the config use cases: stories,
 * banners, search tabs, contact and payment settings, and versions. It also checks stored story
 * views and review criteria. Each test starts Koin over a fresh data folder with the app,
 * settings, API, database, config, review and story-view modules. Image paths come back joined to
 * the server's base URL. When the config cannot be loaded, the use cases return empty or default
 * values instead of failing.
 */
package com.caltatia.shared.domain.config

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.database.databaseModule
import com.caltatia.shared.data.model.LinkType
import com.caltatia.shared.data.model.SearchTabViewType
import com.caltatia.shared.data.network.NetworkConfigProvider
import com.caltatia.shared.data.user.StoryViewRepository
import com.caltatia.shared.data.user.storyViewDataModule
import com.caltatia.shared.domain.review.reviewDomainModules
import com.caltatia.stubserver.ShopServer
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class AppConfigTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        // A new folder per test gives each test an empty database for viewed stories.
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-config").toString())
        startKoin {
            modules(
                appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + apiModule + databaseModule +
                    configDomainModules + reviewDomainModules + storyViewDataModule,
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Wrapped in runCatching because the failed-load test closes the server itself.
        runCatching { server.close() }
    }

    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    @Test
    fun homeConfigBannersAndStoriesAreRead() = runBlocking {
        val stories = use<GetStoriesUseCase>()()
        assertEquals(listOf(1, 2, 3), stories.map { it.id })
        assertEquals("${server.baseUrl}images/story-1.png", stories[0].imageUrl)
        // routeQuery holds the story link's query parameters as a map.
        assertEquals(mapOf("on_sale" to "true", "product_list_title" to "On sale"), stories[1].link!!.routeQuery)
        assertTrue(stories[2].link!!.isExternalLink)

        val banners = use<HomeBannersUseCase>()()
        assertEquals(listOf(LinkType.PRODUCTS, LinkType.PRODUCT), banners.map { it.link?.type })
        assertEquals(listOf(SearchTabViewType.CIRCLE_ROW, SearchTabViewType.SPOTLIGHT, SearchTabViewType.GRID, SearchTabViewType.TEXT_CHIPS),
            use<GetSearchTabsUseCase>()().map { it.viewType })
        assertEquals("${server.baseUrl}images/logo-dark.png", use<GetHeaderLogoUseCase>()()!!.darkUrl)
        assertEquals("+15550100100", use<GetContactInfoUseCase>()()!!.call)
        assertEquals("GB33BUKB20201555555555", use<GetBACSDetailsUseCase>()()!!.iban)
        // The Android keys win over the shared ones.
        assertEquals("3.0", use<GetVersionsUseCase>()().minRequiredVersion)
        assertEquals(mapOf("bacs" to 5.0), use<PaymentMethodDiscountUseCase>()())
        assertEquals(listOf("cod"), use<ForcedEnabledPaymentUseCase>()())
        assertTrue(use<WalletEnabledUseCase>()() && use<InstallmentPriceEnabledUseCase>()())
        assertTrue(use<GetPrivacyPolicyUseCase>()().startsWith("We keep"))
    }

    @Test
    fun viewedStoryIsStoredAndReadBack() = runBlocking {
        val repository = use<StoryViewRepository>()
        repository.addViewedStoryId(2)
        // Waits for the first non-empty list, so the write has reached the flow before it is read.
        val first = repository.getViewedStoryIds().first { it.isNotEmpty() }.single()
        // Lets the clock move on, so the second view gets a strictly later viewedAt than the
        // first.
        Thread.sleep(5)
        // Viewing it again keeps one row with the later time.
        repository.addViewedStoryId(2)
        // Waits for the entry with the later time; the assertion then shows it is still a single
        // entry for story 2.
        val again = repository.getViewedStoryIds().first { list -> list.any { it.viewedAt > first.viewedAt } }
        assertEquals(listOf(2), again.map { it.storyId })
    }

    @Test
    fun reviewCriteriaComeFromTheCategoryTheDefaultOrTheSitePath() = runBlocking {
        assertEquals(listOf("Comfort", "Fit", "Quality"), use<ReviewCriteriaUseCase>()(110, listOf(99, 5)))
        assertEquals(listOf("Longevity", "Projection", "Value for money"), use<ReviewCriteriaUseCase>()(102, listOf(2)))

        // A site with a criteria endpoint is asked first; it also knows criteria per product.
        val base = use<NetworkConfigProvider>().get()
        // Loading this module replaces the NetworkConfigProvider definition, so the use case
        // resolved after it asks the site path.
        loadKoinModules(module {
            single<NetworkConfigProvider> {
                object : NetworkConfigProvider {
                    override fun get() = base.copy(reviewCriteriaPath = "wp-json/shop-app/v1/review-criteria")
                }
            }
        })
        assertEquals(listOf("Sillage", "Longevity"), use<ReviewCriteriaUseCase>()(102, listOf(2)))
    }

    @Test
    fun aFailedConfigLoadGivesEmptyValues() = runBlocking {
        // Closed before any config is fetched, so every read below sees a failed load.
        server.close()
        assertEquals(emptyList<Any>(), use<GetStoriesUseCase>()())
        assertNull(use<GetContactInfoUseCase>()())
        assertEquals("", use<GetVersionsUseCase>()().latestVersion)
        assertEquals(false, use<WalletEnabledUseCase>()())
    }
}
