/*
 * Reads and writes CartItemEntity rows in the SQLite table cart_item through Room, where a row is
 * identified by productId, variationId and listType together. Three statement adapters handle
 * writes: one inserts or replaces a row, one deletes by the three key columns, and one updates all
 * 21 columns. Each of these binds columns by position. The read methods all follow the same steps:
 * bind the arguments, find each column index by name, step through the rows, and rebuild the
 * entity with the same converters used for writing. Suspending methods run once on a connection
 * from the shared RoomDatabase, and writes run inside a transaction. Flow methods run their query
 * again whenever cart_item changes.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.converter.ListConverters
import com.caltatia.shared.data.database.converter.ProductAttributeConverter
import com.caltatia.shared.data.database.converter.ValidationInfoConverter
import com.caltatia.shared.data.database.entity.CartItemEntity
import com.caltatia.shared.data.database.entity.VariationAttributeSerializable
import com.caltatia.shared.data.model.ValidationInfo

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements CartDao over the given RoomDatabase. All state is the database handle and three
 * converter instances, and it is fixed at construction, so one instance can serve every call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class CartDao_Impl(
  __db: RoomDatabase,
) : CartDao {
  /**
   * Every method takes its connections from this database, through performSuspending for one-shot
   * calls and through createFlow for observed queries. It is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Used both when binding categoryIDs and brandIDs and when reading them back. Sharing one
   * instance keeps the write and read formats paired.
   */
  private val listConverters: ListConverters = ListConverters()

  /**
   * Its fromVarList output is stored in variationAttributes, and its fromVarString reverses that
   * on read. A null from fromVarString makes every read method throw.
   */
  private val productAttributeConverter: ProductAttributeConverter = ProductAttributeConverter()

  /**
   * Turns ValidationInfo to text for column 19 and back again. A null on either side maps to SQL
   * NULL.
   */
  private val validationInfoConverter: ValidationInfoConverter = ValidationInfoConverter()

  /**
   * Used only by insertCartItem. With INSERT OR REPLACE, a row that collides with an existing row
   * on a unique or primary key replaces it entirely. For example, an existing quantity of 3
   * becomes the new entity's quantity of 1; the two are not added together.
   */
  private val __insertAdapterOfCartItemEntity: EntityInsertAdapter<CartItemEntity> = object :
      EntityInsertAdapter<CartItemEntity>() {
    // The column list and the 21 placeholders must stay in the same order as the bind indexes
    // below. Placeholder 1 is productId and placeholder 21 is appOffer, so adding a column means
    // editing both places.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `cart_item` (`productId`,`variationId`,`listType`,`isDecant`,`decVol`,`categoryIDs`,`brandIDs`,`variationAttributes`,`quantity`,`name`,`currentPrice`,`currentStock`,`regularPrice`,`manageStock`,`stockStatus`,`addedAt`,`imageUrl`,`requiresAttention`,`validationInfo`,`shippingClass`,`appOffer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds each entity field to the placeholder of the same position. Nullable fields bind SQL
    // NULL instead of a value, so the matching columns must allow NULL.
    protected override fun bind(statement: SQLiteStatement, entity: CartItemEntity) {
      // The Int ID is widened to Long because SQLite integers are bound as 64-bit values.
      // getLong(...).toInt() narrows it back when reading.
      statement.bindLong(index = 1, value = entity.productId.toLong())
      statement.bindLong(index = 2, value = entity.variationId.toLong())
      statement.bindText(index = 3, value = entity.listType)
      // SQLite has no boolean type, so true is stored as 1 and false as 0. Read methods treat any
      // non-zero value as true.
      val _tmp: Int = if(entity.isDecant) 1 else 0
      statement.bindLong(index = 4, value = _tmp.toLong())
      val _tmpDecVol: String? = entity.decVol
      if (_tmpDecVol == null) {
        statement.bindNull(index = 5)
      } else {
        statement.bindText(index = 5, value = _tmpDecVol)
      }
      // The list is stored as a single text column. It must be read back with stringToIntList,
      // the matching converter, or the IDs will not round-trip.
      val _tmp_1: String = listConverters.intListToString(entity.categoryIDs)
      statement.bindText(index = 6, value = _tmp_1)
      val _tmp_2: String = listConverters.intListToString(entity.brandIDs)
      statement.bindText(index = 7, value = _tmp_2)
      // If fromVarList returns null, the column holds NULL. Reading such a row back depends on
      // fromVarString returning a non-null list for null input; otherwise the read methods call
      // error().
      val _tmp_3: String? = productAttributeConverter.fromVarList(entity.variationAttributes)
      if (_tmp_3 == null) {
        statement.bindNull(index = 8)
      } else {
        statement.bindText(index = 8, value = _tmp_3)
      }
      // quantity is stored as a plain integer. increaseCartItemQuantity and
      // decreaseCartItemQuantity change it in SQL without loading the entity.
      statement.bindLong(index = 9, value = entity.quantity.toLong())
      statement.bindText(index = 10, value = entity.name)
      statement.bindDouble(index = 11, value = entity.currentPrice)
      val _tmpCurrentStock: Int? = entity.currentStock
      if (_tmpCurrentStock == null) {
        statement.bindNull(index = 12)
      } else {
        statement.bindLong(index = 12, value = _tmpCurrentStock.toLong())
      }
      val _tmpRegularPrice: Double? = entity.regularPrice
      if (_tmpRegularPrice == null) {
        statement.bindNull(index = 13)
      } else {
        statement.bindDouble(index = 13, value = _tmpRegularPrice)
      }
      val _tmp_4: Int = if(entity.manageStock) 1 else 0
      statement.bindLong(index = 14, value = _tmp_4.toLong())
      statement.bindText(index = 15, value = entity.stockStatus)
      // addedAt is already a Long and is bound without conversion. getAllCartItems sorts on this
      // value, newest first.
      statement.bindLong(index = 16, value = entity.addedAt)
      statement.bindText(index = 17, value = entity.imageUrl)
      val _tmp_5: Int = if(entity.requiresAttention) 1 else 0
      statement.bindLong(index = 18, value = _tmp_5.toLong())
      // A null result stores SQL NULL. On read, that NULL is passed back through
      // validationInfoConverter.fromString.
      val _tmp_6: String? = validationInfoConverter.fromValidationInfo(entity.validationInfo)
      if (_tmp_6 == null) {
        statement.bindNull(index = 19)
      } else {
        statement.bindText(index = 19, value = _tmp_6)
      }
      statement.bindText(index = 20, value = entity.shippingClass)
      // appOffer is a non-null Double, so it is always bound as a REAL and never as NULL.
      statement.bindDouble(index = 21, value = entity.appOffer)
    }
  }

  /**
   * Used by deleteCartItem. Only productId, variationId and listType are bound, so every other
   * field of the passed entity is ignored. A stale copy still deletes the current row with the
   * same key.
   */
  private val __deleteAdapterOfCartItemEntity: EntityDeleteOrUpdateAdapter<CartItemEntity> = object
      : EntityDeleteOrUpdateAdapter<CartItemEntity>() {
    // If no row has this key, nothing is deleted and no error is raised.
    protected override fun createQuery(): String =
        "DELETE FROM `cart_item` WHERE `productId` = ? AND `variationId` = ? AND `listType` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: CartItemEntity) {
      statement.bindLong(index = 1, value = entity.productId.toLong())
      statement.bindLong(index = 2, value = entity.variationId.toLong())
      statement.bindText(index = 3, value = entity.listType)
    }
  }

  /**
   * Used by updateCartItem. It rewrites all 21 columns of the row whose key matches the entity's
   * own key values.
   */
  private val __updateAdapterOfCartItemEntity: EntityDeleteOrUpdateAdapter<CartItemEntity> = object
      : EntityDeleteOrUpdateAdapter<CartItemEntity>() {
    // With OR ABORT, a constraint violation stops this statement and undoes its changes, and
    // SQLite reports it as an error. If no row matches the WHERE clause, nothing changes and no
    // error is raised.
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `cart_item` SET `productId` = ?,`variationId` = ?,`listType` = ?,`isDecant` = ?,`decVol` = ?,`categoryIDs` = ?,`brandIDs` = ?,`variationAttributes` = ?,`quantity` = ?,`name` = ?,`currentPrice` = ?,`currentStock` = ?,`regularPrice` = ?,`manageStock` = ?,`stockStatus` = ?,`addedAt` = ?,`imageUrl` = ?,`requiresAttention` = ?,`validationInfo` = ?,`shippingClass` = ?,`appOffer` = ? WHERE `productId` = ? AND `variationId` = ? AND `listType` = ?"

    // Indexes 1 to 21 follow the same order as the insert adapter. Indexes 22 to 24 feed the WHERE
    // clause.
    protected override fun bind(statement: SQLiteStatement, entity: CartItemEntity) {
      statement.bindLong(index = 1, value = entity.productId.toLong())
      statement.bindLong(index = 2, value = entity.variationId.toLong())
      statement.bindText(index = 3, value = entity.listType)
      val _tmp: Int = if(entity.isDecant) 1 else 0
      statement.bindLong(index = 4, value = _tmp.toLong())
      val _tmpDecVol: String? = entity.decVol
      if (_tmpDecVol == null) {
        statement.bindNull(index = 5)
      } else {
        statement.bindText(index = 5, value = _tmpDecVol)
      }
      val _tmp_1: String = listConverters.intListToString(entity.categoryIDs)
      statement.bindText(index = 6, value = _tmp_1)
      val _tmp_2: String = listConverters.intListToString(entity.brandIDs)
      statement.bindText(index = 7, value = _tmp_2)
      val _tmp_3: String? = productAttributeConverter.fromVarList(entity.variationAttributes)
      if (_tmp_3 == null) {
        statement.bindNull(index = 8)
      } else {
        statement.bindText(index = 8, value = _tmp_3)
      }
      statement.bindLong(index = 9, value = entity.quantity.toLong())
      statement.bindText(index = 10, value = entity.name)
      statement.bindDouble(index = 11, value = entity.currentPrice)
      val _tmpCurrentStock: Int? = entity.currentStock
      if (_tmpCurrentStock == null) {
        statement.bindNull(index = 12)
      } else {
        statement.bindLong(index = 12, value = _tmpCurrentStock.toLong())
      }
      val _tmpRegularPrice: Double? = entity.regularPrice
      if (_tmpRegularPrice == null) {
        statement.bindNull(index = 13)
      } else {
        statement.bindDouble(index = 13, value = _tmpRegularPrice)
      }
      val _tmp_4: Int = if(entity.manageStock) 1 else 0
      statement.bindLong(index = 14, value = _tmp_4.toLong())
      statement.bindText(index = 15, value = entity.stockStatus)
      statement.bindLong(index = 16, value = entity.addedAt)
      statement.bindText(index = 17, value = entity.imageUrl)
      val _tmp_5: Int = if(entity.requiresAttention) 1 else 0
      statement.bindLong(index = 18, value = _tmp_5.toLong())
      val _tmp_6: String? = validationInfoConverter.fromValidationInfo(entity.validationInfo)
      if (_tmp_6 == null) {
        statement.bindNull(index = 19)
      } else {
        statement.bindText(index = 19, value = _tmp_6)
      }
      statement.bindText(index = 20, value = entity.shippingClass)
      statement.bindDouble(index = 21, value = entity.appOffer)
      // The WHERE key comes from the same entity that supplies the SET values. This update cannot
      // move a row to a different productId, variationId or listType; doing that takes a delete
      // followed by an insert.
      statement.bindLong(index = 22, value = entity.productId.toLong())
      statement.bindLong(index = 23, value = entity.variationId.toLong())
      statement.bindText(index = 24, value = entity.listType)
    }
  }

  /**
   * Stores the constructor's database in the field so the adapters and queries can reach it.
   */
  init {
    this.__db = __db
  }

  /**
   * Runs the insert-or-replace adapter inside its own write transaction.
   */
  public override suspend fun insertCartItem(cartItem: CartItemEntity): Unit = performSuspending(db =
      __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfCartItemEntity.insert(_connection, cartItem)
  }

  /**
   * Deletes by key inside a write transaction. The count of removed rows is not passed back to the
   * caller.
   */
  public override suspend fun deleteCartItem(cartItem: CartItemEntity): Unit = performSuspending(db
      = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __deleteAdapterOfCartItemEntity.handle(_connection, cartItem)
  }

  /**
   * Applies the full-row update in a write transaction. A missing row is a silent no-op, so
   * callers that need to know whether the row exists must check first. A separate read followed by
   * this call is not one atomic step.
   */
  public override suspend fun updateCartItem(cartItem: CartItemEntity): Unit = performSuspending(db
      = __db, isReadOnly = false, inTransaction = true) { _connection ->
    __updateAdapterOfCartItemEntity.handle(_connection, cartItem)
  }

  /**
   * Returns the row for one key, or null if none exists. It reads once, unlike getItemByProductId,
   * which returns the same lookup as a Flow.
   */
  public override suspend fun getCartItemById(
    productId: Int,
    variationId: Int,
    listType: String,
  ): CartItemEntity? {
    // LIMIT 1 caps the result at one row, so only the first step matters.
    val _sql: String = "SELECT * FROM cart_item WHERE productId = ? AND variationId = ? AND listType = ? LIMIT 1"
    // Runs as read-only and outside a transaction, because one SELECT needs neither.
    return performSuspending(db = __db, isReadOnly = true, inTransaction = false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, a column lookup or error()
      // throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = productId.toLong())
        _argIndex = 2
        _stmt.bindLong(index = _argIndex, value = variationId.toLong())
        _argIndex = 3
        _stmt.bindText(index = _argIndex, value = listType)
        // Indexes are resolved by name because SELECT * returns columns in table order. A renamed
        // or missing column throws here before any row is read.
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfVariationId: Int = getColumnIndexOrThrow(_stmt, "variationId")
        val _columnIndexOfListType: Int = getColumnIndexOrThrow(_stmt, "listType")
        val _columnIndexOfIsDecant: Int = getColumnIndexOrThrow(_stmt, "isDecant")
        val _columnIndexOfDecVol: Int = getColumnIndexOrThrow(_stmt, "decVol")
        val _columnIndexOfCategoryIDs: Int = getColumnIndexOrThrow(_stmt, "categoryIDs")
        val _columnIndexOfBrandIDs: Int = getColumnIndexOrThrow(_stmt, "brandIDs")
        val _columnIndexOfVariationAttributes: Int = getColumnIndexOrThrow(_stmt,
            "variationAttributes")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentPrice: Int = getColumnIndexOrThrow(_stmt, "currentPrice")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "currentStock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regularPrice")
        val _columnIndexOfManageStock: Int = getColumnIndexOrThrow(_stmt, "manageStock")
        val _columnIndexOfStockStatus: Int = getColumnIndexOrThrow(_stmt, "stockStatus")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfRequiresAttention: Int = getColumnIndexOrThrow(_stmt, "requiresAttention")
        val _columnIndexOfValidationInfo: Int = getColumnIndexOrThrow(_stmt, "validationInfo")
        val _columnIndexOfShippingClass: Int = getColumnIndexOrThrow(_stmt, "shippingClass")
        val _columnIndexOfAppOffer: Int = getColumnIndexOrThrow(_stmt, "appOffer")
        val _result: CartItemEntity?
        if (_stmt.step()) {
          val _tmpProductId: Int
          // Values written from Int come back as Long and are narrowed with toInt. A stored value
          // outside the Int range would wrap around.
          _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          val _tmpVariationId: Int
          _tmpVariationId = _stmt.getLong(_columnIndexOfVariationId).toInt()
          val _tmpListType: String
          _tmpListType = _stmt.getText(_columnIndexOfListType)
          val _tmpIsDecant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDecant).toInt()
          // Any non-zero value counts as true. For example, 1 and 2 both read as true, and only 0
          // reads as false.
          _tmpIsDecant = _tmp != 0
          val _tmpDecVol: String?
          if (_stmt.isNull(_columnIndexOfDecVol)) {
            _tmpDecVol = null
          } else {
            _tmpDecVol = _stmt.getText(_columnIndexOfDecVol)
          }
          val _tmpCategoryIDs: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfCategoryIDs)
          // stringToIntList is the inverse of intListToString used when binding. Both sides must
          // agree on the text format.
          _tmpCategoryIDs = listConverters.stringToIntList(_tmp_1)
          val _tmpBrandIDs: List<Int>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfBrandIDs)
          _tmpBrandIDs = listConverters.stringToIntList(_tmp_2)
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfVariationAttributes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfVariationAttributes)
          }
          // The converter result is nullable, but the entity field is not, so it must be checked
          // before construction.
          val _tmpVariationAttributesOrThrow: List<VariationAttributeSerializable>? =
              productAttributeConverter.fromVarString(_tmp_3)
          // If the converter returns null, error() throws IllegalStateException. The call then
          // fails instead of returning a partial entity.
          if (_tmpVariationAttributesOrThrow == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.caltatia.shared.`data`.database.entity.VariationAttributeSerializable>', but it was NULL.")
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentPrice: Double
          _tmpCurrentPrice = _stmt.getDouble(_columnIndexOfCurrentPrice)
          val _tmpCurrentStock: Int?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getLong(_columnIndexOfCurrentStock).toInt()
          }
          val _tmpRegularPrice: Double?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice)
          }
          val _tmpManageStock: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfManageStock).toInt()
          _tmpManageStock = _tmp_4 != 0
          val _tmpStockStatus: String
          _tmpStockStatus = _stmt.getText(_columnIndexOfStockStatus)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpRequiresAttention: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresAttention).toInt()
          _tmpRequiresAttention = _tmp_5 != 0
          val _tmpValidationInfo: ValidationInfo?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfValidationInfo)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfValidationInfo)
          }
          // fromString is called even for a NULL column, so the converter decides what null input
          // becomes. The entity field accepts null.
          _tmpValidationInfo = validationInfoConverter.fromString(_tmp_6)
          val _tmpShippingClass: String
          _tmpShippingClass = _stmt.getText(_columnIndexOfShippingClass)
          val _tmpAppOffer: Double
          _tmpAppOffer = _stmt.getDouble(_columnIndexOfAppOffer)
          // Builds the entity using named arguments, so the order of the local variables does not
          // matter.
          _result = CartItemEntity(productId = _tmpProductId, variationId = _tmpVariationId,
              listType = _tmpListType, isDecant = _tmpIsDecant, decVol = _tmpDecVol,
              categoryIDs = _tmpCategoryIDs, brandIDs = _tmpBrandIDs,
              variationAttributes = _tmpVariationAttributesOrThrow, quantity = _tmpQuantity, name =
              _tmpName, currentPrice = _tmpCurrentPrice, currentStock = _tmpCurrentStock,
              regularPrice = _tmpRegularPrice, manageStock = _tmpManageStock, stockStatus =
              _tmpStockStatus, addedAt = _tmpAddedAt, imageUrl = _tmpImageUrl,
              requiresAttention = _tmpRequiresAttention, validationInfo =
              _tmpValidationInfo, shippingClass = _tmpShippingClass, appOffer =
              _tmpAppOffer)
        } else {
          // If no row matches, the result is null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the sum of quantity for one listType and emits again after every change to cart_item.
   */
  public override fun getTotalItemCount(listType: String): Flow<Int?> {
    // SUM over zero rows gives NULL, not 0. For example, quantities 2 and 3 emit 5, and an empty
    // list emits null.
    val _sql: String = "SELECT SUM(quantity) FROM cart_item WHERE listType = ?"
    // createFlow watches the cart_item table. A write to any row, even one with another listType,
    // runs this query again.
    return createFlow(__db, false, arrayOf("cart_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = listType)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // SQLite returns the sum as a Long. toInt narrows it, so a total above Int.MAX_VALUE
            // would wrap around.
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every row of one listType, newest first, and emits a fresh list after each change to
   * cart_item.
   */
  public override fun getAllCartItems(listType: String): Flow<List<CartItemEntity>> {
    // DESC puts the largest addedAt first. For example, values 100, 300 and 200 come out as 300,
    // 200 and 100. The order of rows with equal addedAt is not fixed.
    val _sql: String = "SELECT * FROM cart_item WHERE listType = ? ORDER BY addedAt DESC"
    return createFlow(__db, false, arrayOf("cart_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = listType)
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfVariationId: Int = getColumnIndexOrThrow(_stmt, "variationId")
        val _columnIndexOfListType: Int = getColumnIndexOrThrow(_stmt, "listType")
        val _columnIndexOfIsDecant: Int = getColumnIndexOrThrow(_stmt, "isDecant")
        val _columnIndexOfDecVol: Int = getColumnIndexOrThrow(_stmt, "decVol")
        val _columnIndexOfCategoryIDs: Int = getColumnIndexOrThrow(_stmt, "categoryIDs")
        val _columnIndexOfBrandIDs: Int = getColumnIndexOrThrow(_stmt, "brandIDs")
        val _columnIndexOfVariationAttributes: Int = getColumnIndexOrThrow(_stmt,
            "variationAttributes")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentPrice: Int = getColumnIndexOrThrow(_stmt, "currentPrice")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "currentStock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regularPrice")
        val _columnIndexOfManageStock: Int = getColumnIndexOrThrow(_stmt, "manageStock")
        val _columnIndexOfStockStatus: Int = getColumnIndexOrThrow(_stmt, "stockStatus")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfRequiresAttention: Int = getColumnIndexOrThrow(_stmt, "requiresAttention")
        val _columnIndexOfValidationInfo: Int = getColumnIndexOrThrow(_stmt, "validationInfo")
        val _columnIndexOfShippingClass: Int = getColumnIndexOrThrow(_stmt, "shippingClass")
        val _columnIndexOfAppOffer: Int = getColumnIndexOrThrow(_stmt, "appOffer")
        // Stays empty when no rows match, so an empty cart emits an empty list rather than null.
        val _result: MutableList<CartItemEntity> = mutableListOf()
        // Each step moves to the next matching row. The loop ends when step returns false.
        while (_stmt.step()) {
          val _item: CartItemEntity
          val _tmpProductId: Int
          _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          val _tmpVariationId: Int
          _tmpVariationId = _stmt.getLong(_columnIndexOfVariationId).toInt()
          val _tmpListType: String
          _tmpListType = _stmt.getText(_columnIndexOfListType)
          val _tmpIsDecant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDecant).toInt()
          _tmpIsDecant = _tmp != 0
          val _tmpDecVol: String?
          if (_stmt.isNull(_columnIndexOfDecVol)) {
            _tmpDecVol = null
          } else {
            _tmpDecVol = _stmt.getText(_columnIndexOfDecVol)
          }
          val _tmpCategoryIDs: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfCategoryIDs)
          _tmpCategoryIDs = listConverters.stringToIntList(_tmp_1)
          val _tmpBrandIDs: List<Int>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfBrandIDs)
          _tmpBrandIDs = listConverters.stringToIntList(_tmp_2)
          val _tmpVariationAttributes: List<VariationAttributeSerializable>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfVariationAttributes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfVariationAttributes)
          }
          _tmpVariationAttributes = productAttributeConverter.fromVarString(_tmp_3)
          // A single row whose attributes convert to null throws. That ends the whole emission,
          // not just the one item.
          if (_tmpVariationAttributes == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.caltatia.shared.`data`.database.entity.VariationAttributeSerializable>', but it was NULL.")
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentPrice: Double
          _tmpCurrentPrice = _stmt.getDouble(_columnIndexOfCurrentPrice)
          val _tmpCurrentStock: Int?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getLong(_columnIndexOfCurrentStock).toInt()
          }
          val _tmpRegularPrice: Double?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice)
          }
          val _tmpManageStock: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfManageStock).toInt()
          _tmpManageStock = _tmp_4 != 0
          val _tmpStockStatus: String
          _tmpStockStatus = _stmt.getText(_columnIndexOfStockStatus)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpRequiresAttention: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresAttention).toInt()
          _tmpRequiresAttention = _tmp_5 != 0
          val _tmpValidationInfo: ValidationInfo?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfValidationInfo)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfValidationInfo)
          }
          _tmpValidationInfo = validationInfoConverter.fromString(_tmp_6)
          val _tmpShippingClass: String
          _tmpShippingClass = _stmt.getText(_columnIndexOfShippingClass)
          val _tmpAppOffer: Double
          _tmpAppOffer = _stmt.getDouble(_columnIndexOfAppOffer)
          _item = CartItemEntity(productId = _tmpProductId, variationId = _tmpVariationId,
              listType = _tmpListType, isDecant = _tmpIsDecant, decVol = _tmpDecVol,
              categoryIDs = _tmpCategoryIDs, brandIDs = _tmpBrandIDs,
              variationAttributes = _tmpVariationAttributes, quantity = _tmpQuantity, name =
              _tmpName, currentPrice = _tmpCurrentPrice, currentStock = _tmpCurrentStock,
              regularPrice = _tmpRegularPrice, manageStock = _tmpManageStock, stockStatus =
              _tmpStockStatus, addedAt = _tmpAddedAt, imageUrl = _tmpImageUrl,
              requiresAttention = _tmpRequiresAttention, validationInfo =
              _tmpValidationInfo, shippingClass = _tmpShippingClass, appOffer =
              _tmpAppOffer)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Performs the same lookup as getCartItemById but as a Flow. It emits null while the row is
   * missing and emits again after any write to cart_item.
   */
  public override fun getItemByProductId(
    productId: Int,
    variationId: Int,
    listType: String,
  ): Flow<CartItemEntity?> {
    // LIMIT 1 limits the result to at most one matching row.
    val _sql: String = "SELECT * FROM cart_item WHERE productId = ? AND variationId = ? AND listType = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("cart_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(index = _argIndex, value = productId.toLong())
        _argIndex = 2
        _stmt.bindLong(index = _argIndex, value = variationId.toLong())
        _argIndex = 3
        _stmt.bindText(index = _argIndex, value = listType)
        val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "productId")
        val _columnIndexOfVariationId: Int = getColumnIndexOrThrow(_stmt, "variationId")
        val _columnIndexOfListType: Int = getColumnIndexOrThrow(_stmt, "listType")
        val _columnIndexOfIsDecant: Int = getColumnIndexOrThrow(_stmt, "isDecant")
        val _columnIndexOfDecVol: Int = getColumnIndexOrThrow(_stmt, "decVol")
        val _columnIndexOfCategoryIDs: Int = getColumnIndexOrThrow(_stmt, "categoryIDs")
        val _columnIndexOfBrandIDs: Int = getColumnIndexOrThrow(_stmt, "brandIDs")
        val _columnIndexOfVariationAttributes: Int = getColumnIndexOrThrow(_stmt,
            "variationAttributes")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentPrice: Int = getColumnIndexOrThrow(_stmt, "currentPrice")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "currentStock")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regularPrice")
        val _columnIndexOfManageStock: Int = getColumnIndexOrThrow(_stmt, "manageStock")
        val _columnIndexOfStockStatus: Int = getColumnIndexOrThrow(_stmt, "stockStatus")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfRequiresAttention: Int = getColumnIndexOrThrow(_stmt, "requiresAttention")
        val _columnIndexOfValidationInfo: Int = getColumnIndexOrThrow(_stmt, "validationInfo")
        val _columnIndexOfShippingClass: Int = getColumnIndexOrThrow(_stmt, "shippingClass")
        val _columnIndexOfAppOffer: Int = getColumnIndexOrThrow(_stmt, "appOffer")
        // The null result below is emitted like any other value, so collectors can see a row
        // appear and disappear.
        val _result: CartItemEntity?
        if (_stmt.step()) {
          val _tmpProductId: Int
          _tmpProductId = _stmt.getLong(_columnIndexOfProductId).toInt()
          val _tmpVariationId: Int
          _tmpVariationId = _stmt.getLong(_columnIndexOfVariationId).toInt()
          val _tmpListType: String
          _tmpListType = _stmt.getText(_columnIndexOfListType)
          val _tmpIsDecant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDecant).toInt()
          _tmpIsDecant = _tmp != 0
          val _tmpDecVol: String?
          if (_stmt.isNull(_columnIndexOfDecVol)) {
            _tmpDecVol = null
          } else {
            _tmpDecVol = _stmt.getText(_columnIndexOfDecVol)
          }
          val _tmpCategoryIDs: List<Int>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfCategoryIDs)
          _tmpCategoryIDs = listConverters.stringToIntList(_tmp_1)
          val _tmpBrandIDs: List<Int>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfBrandIDs)
          _tmpBrandIDs = listConverters.stringToIntList(_tmp_2)
          val _tmpVariationAttributes: List<VariationAttributeSerializable>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfVariationAttributes)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfVariationAttributes)
          }
          _tmpVariationAttributes = productAttributeConverter.fromVarString(_tmp_3)
          if (_tmpVariationAttributes == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.caltatia.shared.`data`.database.entity.VariationAttributeSerializable>', but it was NULL.")
          }
          val _tmpQuantity: Int
          _tmpQuantity = _stmt.getLong(_columnIndexOfQuantity).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentPrice: Double
          _tmpCurrentPrice = _stmt.getDouble(_columnIndexOfCurrentPrice)
          val _tmpCurrentStock: Int?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getLong(_columnIndexOfCurrentStock).toInt()
          }
          val _tmpRegularPrice: Double?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice)
          }
          val _tmpManageStock: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfManageStock).toInt()
          _tmpManageStock = _tmp_4 != 0
          val _tmpStockStatus: String
          _tmpStockStatus = _stmt.getText(_columnIndexOfStockStatus)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpRequiresAttention: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresAttention).toInt()
          _tmpRequiresAttention = _tmp_5 != 0
          val _tmpValidationInfo: ValidationInfo?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfValidationInfo)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfValidationInfo)
          }
          _tmpValidationInfo = validationInfoConverter.fromString(_tmp_6)
          val _tmpShippingClass: String
          _tmpShippingClass = _stmt.getText(_columnIndexOfShippingClass)
          val _tmpAppOffer: Double
          _tmpAppOffer = _stmt.getDouble(_columnIndexOfAppOffer)
          _result = CartItemEntity(productId = _tmpProductId, variationId = _tmpVariationId,
              listType = _tmpListType, isDecant = _tmpIsDecant, decVol = _tmpDecVol,
              categoryIDs = _tmpCategoryIDs, brandIDs = _tmpBrandIDs,
              variationAttributes = _tmpVariationAttributes, quantity = _tmpQuantity, name =
              _tmpName, currentPrice = _tmpCurrentPrice, currentStock = _tmpCurrentStock,
              regularPrice = _tmpRegularPrice, manageStock = _tmpManageStock, stockStatus =
              _tmpStockStatus, addedAt = _tmpAddedAt, imageUrl = _tmpImageUrl,
              requiresAttention = _tmpRequiresAttention, validationInfo =
              _tmpValidationInfo, shippingClass = _tmpShippingClass, appOffer =
              _tmpAppOffer)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of one listType in a single transaction and leaves other listTypes
   * untouched.
   */
  public override suspend fun deleteAllCartItems(listType: String): Unit = performSuspending(db =
      __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM cart_item WHERE listType = ?"
    // use closes the statement after step, including when step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(index = _argIndex, value = listType)
      _stmt.step()
    }
  }

  /**
   * Clears the whole table for all listTypes. Every observing Flow then emits its empty result.
   */
  public override suspend fun deleteAllCartRows(): Unit = performSuspending(db = __db, isReadOnly =
      false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM cart_item"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Adds 1 to quantity in SQL, so the entity does not need to be read first. For example, 2
   * becomes 3. If the key matches no row, nothing changes and nothing is reported.
   */
  public override suspend fun increaseCartItemQuantity(
    productId: Int,
    variationId: Int,
    listType: String,
  ): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "UPDATE cart_item SET quantity = quantity + 1 WHERE productId = ? AND variationId = ? AND listType = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(index = _argIndex, value = productId.toLong())
      _argIndex = 2
      _stmt.bindLong(index = _argIndex, value = variationId.toLong())
      _argIndex = 3
      _stmt.bindText(index = _argIndex, value = listType)
      _stmt.step()
    }
  }

  /**
   * Subtracts 1 from quantity in SQL. For example, 1 becomes 0, and the row stays in the table.
   * Removing it is a separate call to deleteCartItem or deleteAllCartItems.
   */
  public override suspend fun decreaseCartItemQuantity(
    productId: Int,
    variationId: Int,
    listType: String,
  ): Unit = performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "UPDATE cart_item SET quantity = quantity - 1 WHERE productId = ? AND variationId = ? AND listType = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(index = _argIndex, value = productId.toLong())
      _argIndex = 2
      _stmt.bindLong(index = _argIndex, value = variationId.toLong())
      _argIndex = 3
      _stmt.bindText(index = _argIndex, value = listType)
      _stmt.step()
    }
  }

  /**
   * For every row of one listType, clears requiresAttention to 0 and validationInfo to NULL in one
   * statement. Read back, each row has requiresAttention false, and validationInfo comes from
   * fromString(null).
   */
  public override suspend fun confirmValidation(listType: String): Unit =
      performSuspending(db = __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String =
        "UPDATE cart_item SET requiresAttention = 0, validationInfo = NULL WHERE listType = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(index = _argIndex, value = listType)
      _stmt.step()
    }
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied from outside. The class
   * creates its three converters in its own field initializers.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
