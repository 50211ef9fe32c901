/*
 * Carries out AddressDao with Room's SQLite statement API. Inserts and deletes go through two
 * entity adapters, and the other writes prepare their SQL directly; every write runs inside
 * performSuspending as a writable transaction. Reads are built with createFlow over the address
 * table, so each query runs again and emits again after a write touches that table. __readAddress
 * turns the current row into an AddressEntity for both queries. Bind positions in the insert
 * statement follow the column list in its SQL, one index per AddressEntity field.
 */
package com.caltatia.shared.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.caltatia.shared.data.database.entity.AddressEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements AddressDao over the address table, whose id SQLite assigns when it is null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class AddressDao_Impl(
  __db: RoomDatabase,
) : AddressDao {
  /**
   * The database every statement runs on, set once in init from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Adapter for upsertAddress. INSERT OR REPLACE deletes any row that already has the id and
   * writes it again, so every column, isDefault included, takes the entity's values.
   */
  private val __insertAdapterOfAddressEntity: EntityInsertAdapter<AddressEntity> = object :
      EntityInsertAdapter<AddressEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `address` (`id`,`userId`,`title`,`firstName`,`lastName`,`company`,`address1`,`address2`,`city`,`state`,`postcode`,`country`,`email`,`phone`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds fields at 1-based indexes that match the column list above; nullable fields bind SQL
    // NULL instead of text.
    protected override fun bind(statement: SQLiteStatement, entity: AddressEntity) {
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(index = 1)
      } else {
        statement.bindLong(index = 1, value = _tmpId.toLong())
      }
      statement.bindText(index = 2, value = entity.userId)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(index = 3)
      } else {
        statement.bindText(index = 3, value = _tmpTitle)
      }
      statement.bindText(index = 4, value = entity.firstName)
      statement.bindText(index = 5, value = entity.lastName)
      val _tmpCompany: String? = entity.company
      if (_tmpCompany == null) {
        statement.bindNull(index = 6)
      } else {
        statement.bindText(index = 6, value = _tmpCompany)
      }
      statement.bindText(index = 7, value = entity.address1)
      val _tmpAddress2: String? = entity.address2
      if (_tmpAddress2 == null) {
        statement.bindNull(index = 8)
      } else {
        statement.bindText(index = 8, value = _tmpAddress2)
      }
      statement.bindText(index = 9, value = entity.city)
      statement.bindText(index = 10, value = entity.state)
      statement.bindText(index = 11, value = entity.postcode)
      statement.bindText(index = 12, value = entity.country)
      val _tmpEmail: String? = entity.email
      if (_tmpEmail == null) {
        statement.bindNull(index = 13)
      } else {
        statement.bindText(index = 13, value = _tmpEmail)
      }
      val _tmpPhone: String? = entity.phone
      if (_tmpPhone == null) {
        statement.bindNull(index = 14)
      } else {
        statement.bindText(index = 14, value = _tmpPhone)
      }
      // SQLite has no boolean type, so isDefault is stored as 1 for true and 0 for false;
      // __readAddress maps any nonzero value back to true.
      val _tmp: Int = if (entity.isDefault) 1 else 0
      statement.bindLong(index = 15, value = _tmp.toLong())
    }
  }

  /**
   * Adapter for deleteAddress. Only the id is bound, so the other fields of the passed entity play
   * no part. A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
   */
  private val __deleteAdapterOfAddressEntity: EntityDeleteOrUpdateAdapter<AddressEntity> = object
      : EntityDeleteOrUpdateAdapter<AddressEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `address` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: AddressEntity) {
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(index = 1)
      } else {
        statement.bindLong(index = 1, value = _tmpId.toLong())
      }
    }
  }

  init {
    this.__db = __db
  }

  /**
   * inTransaction = true runs the single insert as one committed unit on a writable connection.
   */
  public override suspend fun upsertAddress(address: AddressEntity): Unit = performSuspending(db =
      __db, isReadOnly = false, inTransaction = true) { _connection ->
    __insertAdapterOfAddressEntity.insert(_connection, address)
  }

  public override suspend fun deleteAddress(address: AddressEntity): Unit = performSuspending(db =
      __db, isReadOnly = false, inTransaction = true) { _connection ->
    __deleteAdapterOfAddressEntity.handle(_connection, address)
  }

  /**
   * Removes every address of the user in one statement; a user with no rows leaves the table
   * unchanged.
   */
  public override suspend fun deleteAddressesOfUser(userId: String): Unit = performSuspending(db =
      __db, isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "DELETE FROM address WHERE userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(index = _argIndex, value = userId)
      // One step runs the DELETE, which returns no row; use closes the statement even if stepping
      // throws.
      _stmt.step()
    }
  }

  public override fun getAddresses(userId: String): Flow<List<AddressEntity>> {
    val _sql: String = "SELECT * FROM address WHERE userId = ? ORDER BY id"
    // The false means the query is not wrapped in a transaction. Each emission prepares, runs and
    // closes a fresh statement, so every list reflects the rows committed at that point.
    return createFlow(__db, false, arrayOf("address")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(index = _argIndex, value = userId)
        val _result: MutableList<AddressEntity> = mutableListOf()
        // step returns false after the last row, so a user with no addresses gets an empty list,
        // never null.
        while (_stmt.step()) {
          _result.add(__readAddress(_stmt))
        }
        _result
      } finally {
        // Closed in finally, so a read error still frees the statement before the exception
        // reaches the Flow collector.
        _stmt.close()
      }
    }
  }

  public override fun getAddressById(addressId: Int): Flow<AddressEntity?> {
    val _sql: String = "SELECT * FROM address WHERE id = ?"
    return createFlow(__db, false, arrayOf("address")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int id is widened to Long because SQLite integers are bound as 64-bit values.
        _stmt.bindLong(index = _argIndex, value = addressId.toLong())
        val _result: AddressEntity?
        if (_stmt.step()) {
          _result = __readAddress(_stmt)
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
   * Clears the flag on all of the user's rows. A later setDefault then leaves exactly one flagged,
   * provided the chosen id belongs to that user.
   */
  public override suspend fun clearDefault(userId: String): Unit = performSuspending(db = __db,
      isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "UPDATE address SET isDefault = 0 WHERE userId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(index = _argIndex, value = userId)
      _stmt.step()
    }
  }

  /**
   * Matches by id alone, not by userId, so it flags whichever row has that id; an id with no row
   * updates nothing.
   */
  public override suspend fun setDefault(addressId: Int): Unit = performSuspending(db = __db,
      isReadOnly = false, inTransaction = true) { _connection ->
    val _sql: String = "UPDATE address SET isDefault = 1 WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(index = _argIndex, value = addressId.toLong())
      _stmt.step()
    }
  }

  /**
   * Reads the current row of a SELECT * on address; columns are found by name.
   */
  private fun __readAddress(_stmt: SQLiteStatement): AddressEntity {
    // Indexes are looked up by name on every call, so they do not depend on the column order of
    // SELECT *; a column that is absent makes the lookup throw.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
    val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
    val _columnIndexOfCompany: Int = getColumnIndexOrThrow(_stmt, "company")
    val _columnIndexOfAddress1: Int = getColumnIndexOrThrow(_stmt, "address1")
    val _columnIndexOfAddress2: Int = getColumnIndexOrThrow(_stmt, "address2")
    val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
    val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
    val _columnIndexOfPostcode: Int = getColumnIndexOrThrow(_stmt, "postcode")
    val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
    val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
    val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
    val _columnIndexOfIsDefault: Int = getColumnIndexOrThrow(_stmt, "isDefault")
    // id and the optional text columns are checked with isNull first so that NULL becomes Kotlin
    // null; getLong alone would read NULL as 0.
    val _tmpId: Int? = if (_stmt.isNull(_columnIndexOfId)) null else
        _stmt.getLong(_columnIndexOfId).toInt()
    val _tmpTitle: String? = if (_stmt.isNull(_columnIndexOfTitle)) null else
        _stmt.getText(_columnIndexOfTitle)
    val _tmpCompany: String? = if (_stmt.isNull(_columnIndexOfCompany)) null else
        _stmt.getText(_columnIndexOfCompany)
    val _tmpAddress2: String? = if (_stmt.isNull(_columnIndexOfAddress2)) null else
        _stmt.getText(_columnIndexOfAddress2)
    val _tmpEmail: String? = if (_stmt.isNull(_columnIndexOfEmail)) null else
        _stmt.getText(_columnIndexOfEmail)
    val _tmpPhone: String? = if (_stmt.isNull(_columnIndexOfPhone)) null else
        _stmt.getText(_columnIndexOfPhone)
    // Non-nullable columns are read without a null check; for example, isDefault 1 becomes true
    // and 0 becomes false.
    val _tmp: Int = _stmt.getLong(_columnIndexOfIsDefault).toInt()
    return AddressEntity(id = _tmpId, userId = _stmt.getText(_columnIndexOfUserId), title =
        _tmpTitle, firstName = _stmt.getText(_columnIndexOfFirstName), lastName =
        _stmt.getText(_columnIndexOfLastName), company = _tmpCompany, address1 =
        _stmt.getText(_columnIndexOfAddress1), address2 = _tmpAddress2, city =
        _stmt.getText(_columnIndexOfCity), state = _stmt.getText(_columnIndexOfState), postcode =
        _stmt.getText(_columnIndexOfPostcode), country = _stmt.getText(_columnIndexOfCountry),
        email = _tmpEmail, phone = _tmpPhone, isDefault = _tmp != 0)
  }

  public companion object {
    /**
     * Empty because every address column is text, an integer or a boolean, which Room handles
     * without converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
