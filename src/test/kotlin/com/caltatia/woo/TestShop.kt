/*
 * Starts the stub server before Koin, since the app modules take its baseUrl, and close() stops
 * Koin before the server.
 */
package com.caltatia.woo

import com.caltatia.stubserver.ShopServer
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module

/**
 * A stub shop on a free port and Koin started with the app's modules for it plus [modules];
 * close() stops both.
 */
class TestShop(modules: Collection<Module>) : AutoCloseable {
    val server: ShopServer = ShopServer.start()

    init {
        // startKoin throws if a Koin context is already started, so two TestShop instances cannot
        // be open at once.
        startKoin { modules(appModules(server.baseUrl) + modules) }
    }

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    override fun close() {
        stopKoin()
        server.close()
    }
}
