package com.caltatia.shared.data.database

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Migration from version 36 to 37 — adds a `listType TEXT NOT NULL` column to `cart_item`
 * and makes the primary key `(productId, variationId, listType)`.
 *
 * Strategy: create a new `cart_item_new` table with the updated PK, copy all existing data
 * with `listType = 'cart'`, drop the old table, and rename.  Existing rows are preserved.
 */
@Suppress("ClassNaming", "MagicNumber", "MaxLineLength")
val MIGRATION_36_37 = object : Migration(36, 37) {
    // SQLite cannot change a table's primary key in place, so rows are copied into a rebuilt table
    // before the old one is dropped. Every row gets listType 'cart', so product 5, variation 0
    // becomes (5, 0, 'cart'). INSERT OR REPLACE keeps only the last row if two share productId and
    // variationId. Columns and types must match what Room expects at version 37, or its schema
    // check fails after migrating.
    override fun migrate(connection: SQLiteConnection) {
        // 1. Create new table with updated primary key
        connection.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `cart_item_new` (
                `productId` INTEGER NOT NULL,
                `variationId` INTEGER NOT NULL,
                `listType` TEXT NOT NULL,
                `isDecant` INTEGER NOT NULL,
                `decVol` TEXT,
                `categoryIDs` TEXT NOT NULL,
                `brandIDs` TEXT NOT NULL,
                `variationAttributes` TEXT NOT NULL,
                `quantity` INTEGER NOT NULL,
                `name` TEXT NOT NULL,
                `currentPrice` REAL NOT NULL,
                `currentStock` INTEGER,
                `regularPrice` REAL,
                `manageStock` INTEGER NOT NULL,
                `stockStatus` TEXT NOT NULL,
                `addedAt` INTEGER NOT NULL,
                `imageUrl` TEXT NOT NULL,
                `requiresAttention` INTEGER NOT NULL,
                `validationInfo` TEXT,
                `shippingClass` TEXT NOT NULL,
                `appOffer` REAL NOT NULL,
                PRIMARY KEY(`productId`, `variationId`, `listType`)
            )
            """.trimIndent()
        )

        // 2. Copy all existing rows as 'cart' items
        connection.execSQL(
            """
            INSERT OR REPLACE INTO `cart_item_new` (
                `productId`, `variationId`, `listType`, `isDecant`, `decVol`, `categoryIDs`,
                `brandIDs`, `variationAttributes`, `quantity`, `name`, `currentPrice`,
                `currentStock`, `regularPrice`, `manageStock`, `stockStatus`, `addedAt`,
                `imageUrl`, `requiresAttention`, `validationInfo`, `shippingClass`, `appOffer`
            )
            SELECT
                `productId`, `variationId`, 'cart', `isDecant`, `decVol`, `categoryIDs`,
                `brandIDs`, `variationAttributes`, `quantity`, `name`, `currentPrice`,
                `currentStock`, `regularPrice`, `manageStock`, `stockStatus`, `addedAt`,
                `imageUrl`, `requiresAttention`, `validationInfo`, `shippingClass`, `appOffer`
            FROM `cart_item`
            """.trimIndent()
        )

        // 3. Drop old table
        connection.execSQL("DROP TABLE `cart_item`")

        // 4. Rename new table to final name
        connection.execSQL("ALTER TABLE `cart_item_new` RENAME TO `cart_item`")
    }
}
