/*
 * Checks favorites kept on the device and synced with the stub shop for seeded user 1, who starts
 * with products 103 and 108 on the shop. A guest's toggle stays on the device only. Once the user
 * is signed in, sync sends the local favorites to the shop, and later toggles reach it as well.
 * setUp clears Settings so no token or favorite from an earlier test remains.
 */
package com.caltatia.shared.domain.favorite

import com.caltatia.shared.data.api.woo.apiModule
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.shared.domain.user.userDomainModules
import com.caltatia.stubserver.ShopServer
import com.caltatia.stubserver.favorites
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class FavoriteTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-favorites").toString())
        startKoin {
            modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + apiModule + favoriteDomainModules + userDomainModules)
        }
        use<Settings>().clear()
    }

    @After
    fun tearDown() {
        stopKoin()
        runCatching { server.close() }
    }

    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    @Test
    fun favoriteToggledAndSyncedForSignedInUser() = runBlocking {
        val toggle = use<ToggleFavoriteUseCase>()
        val observe = use<ObserveFavoritesUseCase>()
        // As a guest the favorite stays on this device.
        toggle(112, isCurrentlyFavorite = false)
        assertEquals(listOf(112), observe().first())
        assertEquals(listOf(103, 108), server.store.favorites.byUser[1])

        assertTrue(use<LoginByUserPassUseCase>()("sara", "rose-garden-24").first() is Result.Success)
        use<SyncFavoriteUseCase>()()
        // Sync merges the guest's 112 with the two already on the shop.
        assertEquals(setOf(103, 108, 112), observe.getSnapshot())
        assertEquals(setOf(103, 108, 112), server.store.favorites.byUser[1]!!.toSet())

        toggle(108, isCurrentlyFavorite = true)
        assertEquals(setOf(103, 112), observe().first().toSet())
        // While the user is signed in, removing 108 also removes it on the shop.
        assertEquals(listOf(103, 112), server.store.favorites.byUser[1])
    }

    @Test
    fun aChangeTheSiteMissedIsSentOnTheNextSyncInsteadOfMerged() = runBlocking {
        val signIn = use<LoginByUserPassUseCase>()
        assertTrue(signIn("sara", "rose-garden-24").first() is Result.Success)
        // Saved so the new server can take the same port, since the base URL given to Koin does
        // not change.
        val port = server.port
        server.close()
        // The toggle happens while the shop cannot be reached, so the shop never receives it.
        use<ToggleFavoriteUseCase>()(112, isCurrentlyFavorite = false)

        server = ShopServer.start(port)
        // The restarted server starts again from its seeded data, so the user signs in again.
        assertTrue(signIn("sara", "rose-garden-24").first() is Result.Success)
        use<SyncFavoriteUseCase>()()
        // The pending local change is sent as is, so the shop ends with 112 alone rather than a
        // merge with 103 and 108.
        assertEquals(listOf(112), server.store.favorites.byUser[1])
        assertEquals(setOf(112), use<ObserveFavoritesUseCase>().getSnapshot())
    }
}
