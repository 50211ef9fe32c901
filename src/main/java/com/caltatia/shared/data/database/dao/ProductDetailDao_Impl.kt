/*
 * Implements ProductDetailDao by mapping all 22 columns of product_detail between a
 * ProductDetailEntity and SQLite statements. Writes go through an anonymous insert adapter built
 * once in init. That adapter turns booleans into 1 or 0, the enum into its name, and lists into
 * text through ListConverters and ProductAttributeConverter; reads reverse each step column by
 * column. Both directions share the two converter instances, so a change to a converter's text
 * format must stay readable by the matching decode call. Reads are wrapped in a Flow that queries
 * again whenever Room marks product_detail as changed.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.converter.ListConverters
import com.caltatia.shared.data.database.converter.ProductAttributeConverter
import com.caltatia.shared.data.database.entity.ProductAttributeSerializable
import com.caltatia.shared.data.database.entity.ProductDetailEntity
import com.caltatia.shared.data.database.entity.VariationAttributeSerializable
import com.caltatia.shared.data.model.ProductVarType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class ProductDetailDao_Impl(
  __db: RoomDatabase,
) : ProductDetailDao {
  private val __db: RoomDatabase

  /**
   * Shared by writes and reads: listToString and stringToList handle imageUrls, and
   * intListToString and stringToIntList handle variations.
   */
  private val __listConverters: ListConverters = ListConverters()

  /**
   * Encodes attributes and defaultAttributes to text and back; fromList pairs with fromString, and
   * fromVarList pairs with fromVarString.
   */
  private val __productAttributeConverter: ProductAttributeConverter = ProductAttributeConverter()

  private val __insertAdapterOfProductDetailEntity: EntityInsertAdapter<ProductDetailEntity>

  init {
    this.__db = __db
    // Built once per DAO instance. Each index used in bind must match that column's position in
    // this list and the count of ? placeholders, which is 22.
    this.__insertAdapterOfProductDetailEntity = object : EntityInsertAdapter<ProductDetailEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `product_detail` (`id`,`name`,`price`,`salesPrice`,`regularPrice`,`onSale`,`priceHtml`,`varType`,`type`,`manageStock`,`stockStatus`,`stock`,`imageUrls`,`rating`,`ratingCount`,`shortDescription`,`description`,`category`,`brand`,`attributes`,`defaultAttributes`,`variations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProductDetailEntity) {
        // Parameter indexes are 1-based and follow the column list in createQuery; id is widened
        // from Int to Long.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindDouble(3, entity.price)
        // A nullable price is bound as SQL NULL rather than a default, so a later read tells an
        // absent price apart from 0.0.
        val _tmpSalesPrice: Double? = entity.salesPrice
        if (_tmpSalesPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpSalesPrice)
        }
        val _tmpRegularPrice: Double? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpRegularPrice)
        }
        // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
        val _tmp: Int = if (entity.onSale) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.priceHtml)
        // The enum is stored by name; for example, VARIABLE becomes the text VARIABLE, which
        // __ProductVarType_stringToEnum maps back.
        val _tmp_1: String = __productVarTypeToString(entity.varType)
        statement.bindText(8, _tmp_1)
        statement.bindText(9, entity.type)
        val _tmp_2: Int = if (entity.manageStock) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        statement.bindText(11, entity.stockStatus)
        statement.bindLong(12, entity.stock.toLong())
        // imageUrls is non-null, so the converter is always called and its text result always
        // bound.
        val _tmp_3: String = __listConverters.listToString(entity.imageUrls)
        statement.bindText(13, _tmp_3)
        statement.bindDouble(14, entity.rating)
        statement.bindLong(15, entity.ratingCount.toLong())
        statement.bindText(16, entity.shortDescription)
        statement.bindText(17, entity.description)
        statement.bindText(18, entity.category)
        val _tmpBrand: String? = entity.brand
        if (_tmpBrand == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpBrand)
        }
        // The converter may return null for the attributes list, which is bound as SQL NULL. On
        // the read side, a null result from fromString throws instead.
        val _tmp_4: String? = __productAttributeConverter.fromList(entity.attributes)
        if (_tmp_4 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_4)
        }
        // Same pattern for defaultAttributes, paired with fromVarString on read.
        val _tmp_5: String? = __productAttributeConverter.fromVarList(entity.defaultAttributes)
        if (_tmp_5 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_5)
        }
        // A null variations list stays SQL NULL. Only a non-null list is passed to intListToString.
        val _tmp_6: List<Int>? = entity.variations
        val _tmp_7: String?
        if (_tmp_6 == null) {
          _tmp_7 = null
        } else {
          _tmp_7 = __listConverters.intListToString(_tmp_6)
        }
        if (_tmp_7 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_7)
        }
      }
    }
  }

  /**
   * Takes a writable connection inside a transaction. The adapter prepares the INSERT OR REPLACE,
   * binds the entity and executes it, so an existing row with a clashing key is replaced.
   */
  public override suspend fun insertProductDetail(productDetail: ProductDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProductDetailEntity.insert(_connection, productDetail)
  }

  public override fun getProductDetails(productId: Int): Flow<ProductDetailEntity?> {
    val _sql: String = "SELECT * FROM product_detail WHERE id = ?"
    // The Flow runs this block again on each invalidation of product_detail and emits a fresh
    // entity or null each time.
    return createFlow(__db, false, arrayOf("product_detail")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, productId.toLong())
        // Column positions are looked up by name on every run. A missing column throws before any
        // row is read, and the returned indexes are 0-based, unlike bind indexes.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfSalesPrice: Int = getColumnIndexOrThrow(_stmt, "salesPrice")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regularPrice")
        val _columnIndexOfOnSale: Int = getColumnIndexOrThrow(_stmt, "onSale")
        val _columnIndexOfPriceHtml: Int = getColumnIndexOrThrow(_stmt, "priceHtml")
        val _columnIndexOfVarType: Int = getColumnIndexOrThrow(_stmt, "varType")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfManageStock: Int = getColumnIndexOrThrow(_stmt, "manageStock")
        val _columnIndexOfStockStatus: Int = getColumnIndexOrThrow(_stmt, "stockStatus")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfImageUrls: Int = getColumnIndexOrThrow(_stmt, "imageUrls")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfRatingCount: Int = getColumnIndexOrThrow(_stmt, "ratingCount")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "shortDescription")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfBrand: Int = getColumnIndexOrThrow(_stmt, "brand")
        val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
        val _columnIndexOfDefaultAttributes: Int = getColumnIndexOrThrow(_stmt, "defaultAttributes")
        val _columnIndexOfVariations: Int = getColumnIndexOrThrow(_stmt, "variations")
        val _result: ProductDetailEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // getLong(...).toInt() keeps only the low 32 bits, so a stored value above Int.MAX_VALUE
          // comes back altered; for example, 2147483648 reads as -2147483648.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpSalesPrice: Double?
          if (_stmt.isNull(_columnIndexOfSalesPrice)) {
            _tmpSalesPrice = null
          } else {
            _tmpSalesPrice = _stmt.getDouble(_columnIndexOfSalesPrice)
          }
          val _tmpRegularPrice: Double?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice)
          }
          val _tmpOnSale: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfOnSale).toInt()
          // Any nonzero value counts as true, so 1 and 2 both read as true and only 0 reads as
          // false.
          _tmpOnSale = _tmp != 0
          val _tmpPriceHtml: String
          _tmpPriceHtml = _stmt.getText(_columnIndexOfPriceHtml)
          val _tmpVarType: ProductVarType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfVarType)
          // Unknown text, such as a lowercase simple, throws IllegalArgumentException to whoever
          // collects the Flow.
          _tmpVarType = __ProductVarType_stringToEnum(_tmp_1)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpManageStock: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfManageStock).toInt()
          _tmpManageStock = _tmp_2 != 0
          val _tmpStockStatus: String
          _tmpStockStatus = _stmt.getText(_columnIndexOfStockStatus)
          val _tmpStock: Int
          _tmpStock = _stmt.getLong(_columnIndexOfStock).toInt()
          val _tmpImageUrls: List<String>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfImageUrls)
          _tmpImageUrls = __listConverters.stringToList(_tmp_3)
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpRatingCount: Int
          _tmpRatingCount = _stmt.getLong(_columnIndexOfRatingCount).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpBrand: String?
          if (_stmt.isNull(_columnIndexOfBrand)) {
            _tmpBrand = null
          } else {
            _tmpBrand = _stmt.getText(_columnIndexOfBrand)
          }
          val _tmpAttributes: List<ProductAttributeSerializable>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfAttributes)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfAttributes)
          }
          // A NULL column is still handed to fromString. If the converter returns null for any
          // input, error throws IllegalStateException and the whole emission fails.
          _tmpAttributes = __productAttributeConverter.fromString(_tmp_4)
              ?: error("Expected NON-NULL 'kotlin.collections.List<com.caltatia.shared.`data`.database.entity.ProductAttributeSerializable>', but it was NULL.")
          val _tmpDefaultAttributes: List<VariationAttributeSerializable>
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfDefaultAttributes)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfDefaultAttributes)
          }
          // Same rule as attributes, using fromVarString; a null result aborts the read.
          _tmpDefaultAttributes = __productAttributeConverter.fromVarString(_tmp_5)
              ?: error("Expected NON-NULL 'kotlin.collections.List<com.caltatia.shared.`data`.database.entity.VariationAttributeSerializable>', but it was NULL.")
          val _tmpVariations: List<Int>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfVariations)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfVariations)
          }
          // A NULL column maps straight to null, and stringToIntList is never called.
          _tmpVariations = if (_tmp_6 != null) {
            __listConverters.stringToIntList(_tmp_6)
          } else {
            null
          }
          // Arguments are positional and must follow the constructor order of ProductDetailEntity.
          _result = ProductDetailEntity(_tmpId,_tmpName,_tmpPrice,_tmpSalesPrice,_tmpRegularPrice,_tmpOnSale,_tmpPriceHtml,_tmpVarType,_tmpType,_tmpManageStock,_tmpStockStatus,_tmpStock,_tmpImageUrls,_tmpRating,_tmpRatingCount,_tmpShortDescription,_tmpDescription,_tmpCategory,_tmpBrand,_tmpAttributes,_tmpDefaultAttributes,_tmpVariations)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a conversion above throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writes each enum constant by its exact name. The when is exhaustive, so a new constant fails
   * to compile until it is mapped here and in __ProductVarType_stringToEnum.
   */
  private fun __productVarTypeToString(_value: ProductVarType): String = when (_value) {
    ProductVarType.SIMPLE -> "SIMPLE"
    ProductVarType.VARIABLE -> "VARIABLE"
  }

  /**
   * Matching is exact and case-sensitive; any text other than the two names throws.
   */
  private fun __ProductVarType_stringToEnum(_value: String): ProductVarType = when (_value) {
    "SIMPLE" -> ProductVarType.SIMPLE
    "VARIABLE" -> ProductVarType.VARIABLE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Returns an empty list; the converters this class uses are built in its own fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
