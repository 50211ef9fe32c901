/*
 * Declares the Room database: five entity tables, the converters that turn lists, attributes and
 * validation info into JSON text columns, and one DAO accessor per table. Callers take their DAOs
 * from an instance that Room builds. clearAllTables empties the data, and performClear lets an
 * implementation of it delete rows table by table inside a single write transaction, then tell the
 * invalidation tracker so that Flow queries run again.
 */
package com.caltatia.shared.data.database

import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.execSQL
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import com.caltatia.shared.data.database.converter.ListConverters
import com.caltatia.shared.data.database.converter.ProductAttributeConverter
import com.caltatia.shared.data.database.converter.ValidationInfoConverter
import com.caltatia.shared.data.database.dao.AddressDao
import com.caltatia.shared.data.database.dao.CartDao
import com.caltatia.shared.data.database.dao.FavoriteDao
import com.caltatia.shared.data.database.dao.ProductDetailDao
import com.caltatia.shared.data.database.dao.StoryViewDao
import com.caltatia.shared.data.database.entity.AddressEntity
import com.caltatia.shared.data.database.entity.CartItemEntity
import com.caltatia.shared.data.database.entity.FavoriteEntity
import com.caltatia.shared.data.database.entity.ProductDetailEntity
import com.caltatia.shared.data.database.entity.StoryViewEntity
import kotlinx.coroutines.runBlocking

/**
 * The app's Room database at schema version 37; WooDatabase_Impl, built by
 * WooDatabaseConstructor, implements it.
 */
@Database(
    entities = [
        ProductDetailEntity::class,
        CartItemEntity::class,
        AddressEntity::class,
        FavoriteEntity::class,
        StoryViewEntity::class,
    ],
    version = 37,
)
/**
 * These converters apply to every entity and DAO; a column whose type has no converter here cannot
 * be stored.
 */
@TypeConverters(ListConverters::class, ProductAttributeConverter::class, ValidationInfoConverter::class)
@ConstructedBy(WooDatabaseConstructor::class)
abstract class WooDatabase : RoomDatabase() {
    abstract fun productDetailDao(): ProductDetailDao
    abstract fun cartDao(): CartDao
    abstract fun addressDao(): AddressDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun storyViewDao(): StoryViewDao

    /** Deletes every row of every table; the schema and its version stay. */
    abstract fun clearAllTables()

    /**
     * Deletes every row of [tableNames] in one write transaction, then tells the observers. The
     * desktop Room runtime has no clearAllTables of its own, so the database supplies it.
     */
    protected fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
        // runBlocking makes the caller wait until every delete has committed, so performClear
        // returns only once the tables are empty.
        runBlocking {
            useWriterConnection { transactor ->
                transactor.immediateTransaction {
                    // Deferring foreign-key checks to commit lets the tables be emptied in any
                    // order, because a row whose parent is deleted earlier in the same transaction
                    // no longer counts as a violation midway.
                    if (hasForeignKeys) execSQL("PRAGMA defer_foreign_keys = TRUE")
                    // Backquotes keep a table name working even if it is an SQL keyword.
                    tableNames.forEach { table -> execSQL("DELETE FROM `$table`") }
                }
            }
        }
        // The refresh runs after the transaction has committed, so Flows over these tables re-run
        // and emit the empty results.
        invalidationTracker.refreshAsync()
    }
}
