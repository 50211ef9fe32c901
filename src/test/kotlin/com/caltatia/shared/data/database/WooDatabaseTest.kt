/*
 * Checks the cart database against a real SQLite file in a fresh temporary folder. Each test
 * points the woo.dataDir property at that folder, builds the database through the app's Koin
 * modules and reads the cart DAO from the global Koin context. One test follows an insert to a
 * live observer. The other rewrites the file into the version-36 layout and checks what the
 * 36-to-37 migration keeps. tearDown closes the database and stops Koin before it deletes the
 * folder, so the file is released first.
 */
package com.caltatia.shared.data.database

import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL
import com.caltatia.shared.data.database.dao.CartDao
import com.caltatia.shared.data.database.entity.CartItemEntity
import com.caltatia.shared.data.database.entity.VariationAttributeSerializable
import com.caltatia.shared.data.model.ChangeType
import com.caltatia.shared.data.model.ValidationInfo
import com.caltatia.woo.appModules
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class WooDatabaseTest {
    private lateinit var dataDir: File

    @Before
    fun setUp() {
        dataDir = Files.createTempDirectory("woo-db").toFile()
        // Set before the database is built, so its file is created in this folder, as the first
        // test checks.
        System.setProperty("woo.dataDir", dataDir.path)
    }

    @After
    fun tearDown() {
        // Closing comes first so the file is no longer held open when the folder is removed below.
        stopDatabase()
        System.clearProperty("woo.dataDir")
        dataDir.deleteRecursively()
    }

    private fun startDatabase(): CartDao {
        // No request is made, so the server address is never used.
        startKoin { modules(appModules("http://127.0.0.1:9/") + databaseModule) }
        return GlobalContext.get().get()
    }

    private fun stopDatabase() {
        // getOrNull makes this a no-op when no Koin context is running, so tearDown also works
        // after a test that stopped the database itself.
        GlobalContext.getOrNull()?.let { koin ->
            koin.get<WooDatabase>().close()
            stopKoin()
        }
    }

    /**
     * Every field gets a non-default value, including the lists, variation attributes and
     * validation info, so comparing a row read back with a fresh item(...) checks that each column
     * survives storage. The name "#<id>" tells rows apart in the migration test.
     */
    private fun item(productId: Int, listType: String = "cart") = CartItemEntity(
        productId = productId, variationId = 0, listType = listType, isDecant = true, decVol = "5 ml",
        categoryIDs = listOf(3, 4), brandIDs = listOf(9),
        variationAttributes = listOf(VariationAttributeSerializable(1, "Volume", "pa_volume", "5 ml")),
        quantity = 2, name = "#$productId", currentPrice = 12.5, currentStock = null, regularPrice = 15.0,
        manageStock = true, stockStatus = "instock", addedAt = 1_000L, imageUrl = "",
        requiresAttention = true, validationInfo = ValidationInfo(ChangeType.PRICE_CHANGED, listOf("15.0")),
        shippingClass = "", appOffer = 0.0,
    )

    @Test
    fun cartItemInsertedIntoTheDataFolderFileReachesItsObserver() = runBlocking {
        val dao = startDatabase()
        // Unlimited capacity lets the collector pass on every emission without suspending, so no
        // list is lost between receives.
        val seen = Channel<List<CartItemEntity>>(Channel.UNLIMITED)
        val observer = launch { dao.getAllCartItems("cart").collect { seen.send(it) } }
        withTimeout(10_000) {
            // The first emission is the query over the still-empty table.
            assertEquals(emptyList<CartItemEntity>(), seen.receive())
            dao.insertCartItem(item(5))
            assertEquals(listOf(item(5)), seen.receive())
        }
        observer.cancel()
        // This is the file name that the migration test reopens with the raw driver.
        assertTrue(File(dataDir, "woo_database").isFile)
    }

    @Test
    fun migration36To37KeepsOldRowsAsCartItemsAndKeysThemByListType() = runBlocking {
        // A version-37 file made by the app, turned back into version 36: cart_item without
        // listType, keyed by product and variation.
        startDatabase().getAllCartItems("cart").first()
        // Starting the database and reading once creates the version-37 file, and stopping closes
        // it so the raw connection below can rewrite it.
        stopDatabase()
        BundledSQLiteDriver().open(File(dataDir, "woo_database").path).use { connection ->
            connection.execSQL("DROP TABLE cart_item")
            connection.execSQL(
                "CREATE TABLE cart_item (productId INTEGER NOT NULL, variationId INTEGER NOT NULL, " +
                    "isDecant INTEGER NOT NULL, decVol TEXT, categoryIDs TEXT NOT NULL, brandIDs TEXT NOT NULL, " +
                    "variationAttributes TEXT NOT NULL, quantity INTEGER NOT NULL, name TEXT NOT NULL, " +
                    "currentPrice REAL NOT NULL, currentStock INTEGER, regularPrice REAL, manageStock INTEGER NOT NULL, " +
                    "stockStatus TEXT NOT NULL, addedAt INTEGER NOT NULL, imageUrl TEXT NOT NULL, " +
                    "requiresAttention INTEGER NOT NULL, validationInfo TEXT, shippingClass TEXT NOT NULL, " +
                    "appOffer REAL NOT NULL, PRIMARY KEY(productId, variationId))",
            )
            // Values go by column position in the table above: product 5, variation 0, quantity 2,
            // name 'Old'.
            connection.execSQL(
                "INSERT INTO cart_item VALUES (5, 0, 0, NULL, '[3]', '[]', '[]', 2, 'Old', 10.0, NULL, NULL, 0, " +
                    "'instock', 7, '', 0, NULL, '', 0.0)",
            )
            // With user_version 36, the next start sees an older schema and runs the 36-to-37
            // migration on this row.
            connection.execSQL("PRAGMA user_version = 36")
        }

        val dao = startDatabase()
        // single() fails unless exactly the one old row came through the migration.
        val migrated = dao.getAllCartItems("cart").first().single()
        assertEquals(Triple(5, "cart", 2), Triple(migrated.productId, migrated.listType, migrated.quantity))
        // This item has the same product and variation as the migrated row but a different list.
        // If rows were still keyed by product and variation alone, this insert would clash with
        // the 'Old' row or replace it, and the checks below would fail.
        dao.insertCartItem(item(5, listType = "next_order"))
        assertEquals(listOf("Old"), dao.getAllCartItems("cart").first().map { it.name })
        assertEquals(listOf("#5"), dao.getAllCartItems("next_order").first().map { it.name })
    }
}
