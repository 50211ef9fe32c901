/*
 * Implements the WooDatabase Room database over five tables: product details, cart items,
 * addresses, favorites and story views. When a connection opens, the delegate from
 * createOpenDelegate either builds the tables and records the identity hash, or checks the live
 * schema table by table in onValidateSchema. After that it hooks the connection into the tracker
 * built by createInvalidationTracker. Each DAO implementation is built on first request and
 * receives this database, so all DAOs share its connections and tracker. The five table names
 * appear again in the create, drop, validation, tracker and clear lists, and every list must
 * change together when a table is added or renamed.
 */
package com.caltatia.shared.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.caltatia.shared.data.database.dao.AddressDao
import com.caltatia.shared.data.database.dao.AddressDao_Impl
import com.caltatia.shared.data.database.dao.CartDao
import com.caltatia.shared.data.database.dao.CartDao_Impl
import com.caltatia.shared.data.database.dao.FavoriteDao
import com.caltatia.shared.data.database.dao.FavoriteDao_Impl
import com.caltatia.shared.data.database.dao.ProductDetailDao
import com.caltatia.shared.data.database.dao.ProductDetailDao_Impl
import com.caltatia.shared.data.database.dao.StoryViewDao
import com.caltatia.shared.data.database.dao.StoryViewDao_Impl

import kotlin.reflect.KClass

/**
 * Warnings for unchecked casts and deprecated API are suppressed for the whole class. The DAO
 * accessors at the end override the abstract ones that WooDatabase declares.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class WooDatabase_Impl : WooDatabase() {
  /**
   * Kotlin lazy synchronizes initialization by default, so concurrent first calls to
   * productDetailDao() still produce a single ProductDetailDao_Impl bound to this database.
   */
  private val _productDetailDao: Lazy<ProductDetailDao> = lazy {
    ProductDetailDao_Impl(this)
  }

  /**
   * Follows the same single-instance rule as the field above, and cartDao() returns this value.
   */
  private val _cartDao: Lazy<CartDao> = lazy {
    CartDao_Impl(this)
  }

  private val _addressDao: Lazy<AddressDao> = lazy {
    AddressDao_Impl(this)
  }

  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  private val _storyViewDao: Lazy<StoryViewDao> = lazy {
    StoryViewDao_Impl(this)
  }

  /**
   * Builds the delegate that is consulted each time the database is opened. The first argument is
   * the schema version, and the first hash is the same string that createAllTables writes into
   * room_master_table.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(37,
        "53225942de340f2491675aa9a97bdf6f", "d2b0065889b46423ac0285516de4814b") {
      // Every statement uses IF NOT EXISTS, so running this against a file whose tables already
      // exist leaves those tables and their rows untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Types and NOT NULL flags here must match the product_detail entries in onValidateSchema
        // exactly, or the next open fails validation. List-like fields such as imageUrls,
        // attributes and variations are each kept in a single TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_detail` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` REAL NOT NULL, `salesPrice` REAL, `regularPrice` REAL, `onSale` INTEGER NOT NULL, `priceHtml` TEXT NOT NULL, `varType` TEXT NOT NULL, `type` TEXT NOT NULL, `manageStock` INTEGER NOT NULL, `stockStatus` TEXT NOT NULL, `stock` INTEGER NOT NULL, `imageUrls` TEXT NOT NULL, `rating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL, `shortDescription` TEXT NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `brand` TEXT, `attributes` TEXT NOT NULL, `defaultAttributes` TEXT NOT NULL, `variations` TEXT, PRIMARY KEY(`id`))")
        // The composite key allows one row per (productId, variationId, listType). For example,
        // (5, 7, A) and (5, 8, A) can coexist, while a second plain insert of (5, 7, A) violates
        // the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cart_item` (`productId` INTEGER NOT NULL, `variationId` INTEGER NOT NULL, `listType` TEXT NOT NULL, `isDecant` INTEGER NOT NULL, `decVol` TEXT, `categoryIDs` TEXT NOT NULL, `brandIDs` TEXT NOT NULL, `variationAttributes` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `name` TEXT NOT NULL, `currentPrice` REAL NOT NULL, `currentStock` INTEGER, `regularPrice` REAL, `manageStock` INTEGER NOT NULL, `stockStatus` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `requiresAttention` INTEGER NOT NULL, `validationInfo` TEXT, `shippingClass` TEXT NOT NULL, `appOffer` REAL NOT NULL, PRIMARY KEY(`productId`, `variationId`, `listType`))")
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so an insert that leaves id
        // null gets the next rowid from SQLite. AUTOINCREMENT also stops the ids of deleted rows
        // from being handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `address` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `company` TEXT, `address1` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `postcode` TEXT NOT NULL, `country` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `isDefault` INTEGER NOT NULL)")
        // The product id is the only column, so a product is either listed once or absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`productId` INTEGER NOT NULL, PRIMARY KEY(`productId`))")
        // Only one viewedAt is kept per storyId, and a second plain insert for the same storyId
        // violates the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `story_view` (`storyId` INTEGER NOT NULL, `viewedAt` INTEGER NOT NULL, PRIMARY KEY(`storyId`))")
        // The master table keeps the identity hash, and INSERT OR REPLACE on the next statement
        // keeps a single row at its fixed id instead of adding one per creation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53225942de340f2491675aa9a97bdf6f')")
      }

      // Drops the five data tables and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `product_detail`")
        connection.execSQL("DROP TABLE IF EXISTS `cart_item`")
        connection.execSQL("DROP TABLE IF EXISTS `address`")
        connection.execSQL("DROP TABLE IF EXISTS `favorites`")
        connection.execSQL("DROP TABLE IF EXISTS `story_view`")
      }

      // Left empty, so no seed rows are inserted and a new database starts with all five tables
      // empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, not only after creation, so writes to the tracked tables reach
      // observers on every connection.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before migrations are applied. No table in this schema is an FTS table, which matches
      // the empty shadow-table map in createInvalidationTracker.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table and compares it with the one read from the
      // live connection, in the order product_detail, cart_item, address, favorites, story_view.
      // It returns at the first mismatch, so a broken later table is reported only once the
      // earlier ones match.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // LinkedHashMap keeps insertion order for the printed Expected text. Map equality ignores
        // order, so column order does not affect the comparison.
        val _columnsProductDetail: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The Column arguments are name, SQL type, notNull, primary-key position, default value
        // and origin. Position 1 makes id the only key column, and 0 on the other columns means
        // not part of the key.
        _columnsProductDetail.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("price", TableInfo.Column("price", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // salesPrice, regularPrice, brand and variations pass false for notNull, matching the
        // columns created without NOT NULL. Changing the flag in only one of the two places fails
        // validation.
        _columnsProductDetail.put("salesPrice", TableInfo.Column("salesPrice", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("regularPrice", TableInfo.Column("regularPrice", "REAL", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("onSale", TableInfo.Column("onSale", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("priceHtml", TableInfo.Column("priceHtml", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("varType", TableInfo.Column("varType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("manageStock", TableInfo.Column("manageStock", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("stockStatus", TableInfo.Column("stockStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("stock", TableInfo.Column("stock", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("imageUrls", TableInfo.Column("imageUrls", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("rating", TableInfo.Column("rating", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("ratingCount", TableInfo.Column("ratingCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("shortDescription", TableInfo.Column("shortDescription", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("brand", TableInfo.Column("brand", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("attributes", TableInfo.Column("attributes", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("defaultAttributes", TableInfo.Column("defaultAttributes", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProductDetail.put("variations", TableInfo.Column("variations", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign-key and index sets require the live table to have none. Adding an index
        // only to the CREATE statement would therefore make this comparison fail.
        val _foreignKeysProductDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProductDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProductDetail: TableInfo = TableInfo("product_detail", _columnsProductDetail,
            _foreignKeysProductDetail, _indicesProductDetail)
        // read inspects the table as it actually exists on the connection, independent of the
        // CREATE text in createAllTables.
        val _existingProductDetail: TableInfo = read(connection, "product_detail")
        // On a mismatch, the message names the table and its entity class and prints both
        // descriptions, so the differing column shows up by comparing Expected with Found.
        if (!_infoProductDetail.equals(_existingProductDetail)) {
          // A false result stops the open here, and none of the remaining tables are checked.
          return ValidationResult(false, """
              product_detail(com.caltatia.shared.data.database.entity.ProductDetailEntity).
               Expected:
              ${_infoProductDetail}
               Found:
              ${_existingProductDetail}
              """.trimIndent())
        }
        val _columnsCartItem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Key positions 1, 2 and 3 on productId, variationId and listType match the order in
        // PRIMARY KEY(productId, variationId, listType). Every other cart_item column uses 0.
        _columnsCartItem.put("productId", TableInfo.Column("productId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("variationId", TableInfo.Column("variationId", "INTEGER", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("listType", TableInfo.Column("listType", "TEXT", true, 3, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("isDecant", TableInfo.Column("isDecant", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("decVol", TableInfo.Column("decVol", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("categoryIDs", TableInfo.Column("categoryIDs", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("brandIDs", TableInfo.Column("brandIDs", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("variationAttributes", TableInfo.Column("variationAttributes", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("currentPrice", TableInfo.Column("currentPrice", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // currentStock and regularPrice are the nullable numeric columns of cart_item, while
        // currentPrice and appOffer must always hold a REAL.
        _columnsCartItem.put("currentStock", TableInfo.Column("currentStock", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("regularPrice", TableInfo.Column("regularPrice", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("manageStock", TableInfo.Column("manageStock", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("stockStatus", TableInfo.Column("stockStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("addedAt", TableInfo.Column("addedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("requiresAttention", TableInfo.Column("requiresAttention", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("validationInfo", TableInfo.Column("validationInfo", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("shippingClass", TableInfo.Column("shippingClass", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartItem.put("appOffer", TableInfo.Column("appOffer", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCartItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCartItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCartItem: TableInfo = TableInfo("cart_item", _columnsCartItem,
            _foreignKeysCartItem, _indicesCartItem)
        // Like the product_detail check, this compares the whole table at once, so one wrong flag
        // on any of the 21 columns fails it.
        val _existingCartItem: TableInfo = read(connection, "cart_item")
        if (!_infoCartItem.equals(_existingCartItem)) {
          return ValidationResult(false, """
              cart_item(com.caltatia.shared.data.database.entity.CartItemEntity).
               Expected:
              ${_infoCartItem}
               Found:
              ${_existingCartItem}
              """.trimIndent())
        }
        val _columnsAddress: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id is the only column declared with notNull false yet key position 1. This mirrors the
        // INTEGER PRIMARY KEY created without NOT NULL, as the live table reports it.
        _columnsAddress.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("company", TableInfo.Column("company", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("address1", TableInfo.Column("address1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("address2", TableInfo.Column("address2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("city", TableInfo.Column("city", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("postcode", TableInfo.Column("postcode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("country", TableInfo.Column("country", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAddress.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAddress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAddress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAddress: TableInfo = TableInfo("address", _columnsAddress, _foreignKeysAddress,
            _indicesAddress)
        val _existingAddress: TableInfo = read(connection, "address")
        if (!_infoAddress.equals(_existingAddress)) {
          return ValidationResult(false, """
              address(com.caltatia.shared.data.database.entity.AddressEntity).
               Expected:
              ${_infoAddress}
               Found:
              ${_existingAddress}
              """.trimIndent())
        }
        // The key column is the table's only column, so any extra column in the live favorites
        // table fails the check.
        val _columnsFavorites: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFavorites.put("productId", TableInfo.Column("productId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavorites: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites,
            _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = read(connection, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return ValidationResult(false, """
              favorites(com.caltatia.shared.data.database.entity.FavoriteEntity).
               Expected:
              ${_infoFavorites}
               Found:
              ${_existingFavorites}
              """.trimIndent())
        }
        val _columnsStoryView: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // storyId is the key, and viewedAt is a required INTEGER, so every row needs a view time.
        _columnsStoryView.put("storyId", TableInfo.Column("storyId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStoryView.put("viewedAt", TableInfo.Column("viewedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoryView: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStoryView: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStoryView: TableInfo = TableInfo("story_view", _columnsStoryView,
            _foreignKeysStoryView, _indicesStoryView)
        val _existingStoryView: TableInfo = read(connection, "story_view")
        if (!_infoStoryView.equals(_existingStoryView)) {
          return ValidationResult(false, """
              story_view(com.caltatia.shared.data.database.entity.StoryViewEntity).
               Expected:
              ${_infoStoryView}
               Found:
              ${_existingStoryView}
              """.trimIndent())
        }
        // Reached only when all five tables matched, so the message is null.
        return ValidationResult(true, null)
      }
    }
    // The delegate is returned without being stored, and each call builds a new one.
    return _openDelegate
  }

  /**
   * The empty maps mean no table is treated as a shadow table and no view is mapped to its base
   * tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // These are the same five names used in createAllTables. A table left out here would not
    // notify observers when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_detail", "cart_item",
        "address", "favorites", "story_view")
  }

  /**
   * Empties all five tables through the base class, passing false for the foreign-key flag, which
   * fits the empty foreign-key sets in onValidateSchema. room_master_table is not listed, so the
   * stored identity hash is kept.
   */
  public override fun clearAllTables() {
    super.performClear(false, "product_detail", "cart_item", "address", "favorites", "story_view")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so the base class
   * can look up which converters every DAO needs.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ProductDetailDao::class, ProductDetailDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CartDao::class, CartDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AddressDao::class, AddressDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteDao::class, FavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StoryViewDao::class, StoryViewDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec classes are required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores autoMigrationSpecs and returns an empty list, so this class supplies no migration for
   * any change of schema version.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor reads its lazy field, so repeated calls return the same DAO instance for the
   * life of this database object.
   */
  public override fun productDetailDao(): ProductDetailDao = _productDetailDao.value

  public override fun cartDao(): CartDao = _cartDao.value

  public override fun addressDao(): AddressDao = _addressDao.value

  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value

  public override fun storyViewDao(): StoryViewDao = _storyViewDao.value
}
