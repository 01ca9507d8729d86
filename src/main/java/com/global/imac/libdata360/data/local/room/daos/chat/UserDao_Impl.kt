/*
 * Stores and reads chat user records in the SQLite table users_chats through Room, mapping each
 * UserChatEntity field to one of ten columns. The constructor builds three statement adapters
 * once: an insert that ignores conflicts, an insert that replaces on conflict, and an update keyed
 * by user_id. The suspend write methods reuse these adapters inside write transactions. Reads
 * prepare a SELECT, resolve column positions by name and turn each row back into an entity, either
 * once as a suspend call or repeatedly as a Flow that re-runs whenever users_chats changes.
 * Booleans travel as 1/0 integers, and url_icon_marker is the only column bound or read as
 * nullable.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements UserDao over the given RoomDatabase, which every method uses to obtain its
 * connection.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  /**
   * Handle passed to performSuspending for one-shot work and to createFlow for observed queries.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter with OR IGNORE, shared by insertAll and insert; a row whose key already exists
   * is left unchanged rather than overwritten.
   */
  private val __insertAdapterOfUserChatEntity: EntityInsertAdapter<UserChatEntity>

  /**
   * Insert adapter with OR REPLACE, used only by insertAllReplace; its binding must stay identical
   * to the OR IGNORE adapter.
   */
  private val __insertAdapterOfUserChatEntity_1: EntityInsertAdapter<UserChatEntity>

  /**
   * Update adapter that rewrites every column of the row matching the entity's user_id.
   */
  private val __updateAdapterOfUserChatEntity: EntityDeleteOrUpdateAdapter<UserChatEntity>

  /**
   * Each adapter is built once here and its SQL and binding are reused on every call, so the field
   * initialisation has to finish before any DAO method runs.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUserChatEntity = object : EntityInsertAdapter<UserChatEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `users_chats` (`user_id`,`name`,`email`,`phone_number`,`url_photo`,`url_icon_marker`,`favorite`,`active`,`department`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholder positions 1 to 10 follow the column list in createQuery exactly; adding or
      // reordering an entity field means changing both the SQL and these indices together.
      protected override fun bind(statement: SQLiteStatement, entity: UserChatEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.phoneNumber)
        statement.bindText(5, entity.urlPhoto)
        // The icon marker URL is the only nullable field, so it gets an explicit bindNull instead
        // of bindText.
        val _tmpUrlIconMarker: String? = entity.urlIconMarker
        if (_tmpUrlIconMarker == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIconMarker)
        }
        // Booleans are stored as integers, so true becomes 1 and false becomes 0 before binding as
        // a long.
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.department)
        statement.bindLong(10, entity.updateAt)
      }
    }
    this.__insertAdapterOfUserChatEntity_1 = object : EntityInsertAdapter<UserChatEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `users_chats` (`user_id`,`name`,`email`,`phone_number`,`url_photo`,`url_icon_marker`,`favorite`,`active`,`department`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Same ten bindings as the OR IGNORE adapter, so both insert paths write identical column
      // values.
      protected override fun bind(statement: SQLiteStatement, entity: UserChatEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.phoneNumber)
        statement.bindText(5, entity.urlPhoto)
        val _tmpUrlIconMarker: String? = entity.urlIconMarker
        if (_tmpUrlIconMarker == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIconMarker)
        }
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.department)
        statement.bindLong(10, entity.updateAt)
      }
    }
    this.__updateAdapterOfUserChatEntity = object : EntityDeleteOrUpdateAdapter<UserChatEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `users_chats` SET `user_id` = ?,`name` = ?,`email` = ?,`phone_number` = ?,`url_photo` = ?,`url_icon_marker` = ?,`favorite` = ?,`active` = ?,`department` = ?,`update_at` = ? WHERE `user_id` = ?"

      // Binds 11 placeholders: 1 to 10 set the columns, and 11 fills the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: UserChatEntity) {
        statement.bindText(1, entity.userId)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.email)
        statement.bindText(4, entity.phoneNumber)
        statement.bindText(5, entity.urlPhoto)
        val _tmpUrlIconMarker: String? = entity.urlIconMarker
        if (_tmpUrlIconMarker == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIconMarker)
        }
        val _tmp: Int = if (entity.favorite) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.active) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindText(9, entity.department)
        statement.bindLong(10, entity.updateAt)
        // The key is bound both as the new user_id and as the WHERE match, so an entity can only
        // update the row that already has its own userId, never rename one.
        statement.bindText(11, entity.userId)
      }
    }
  }

  /**
   * The arguments false, true request a writable connection inside a transaction, so a failure
   * partway rolls back rows already written by this call. It returns one rowid per input in order,
   * and an ignored duplicate reports -1 instead of a new rowid.
   */
  public override suspend fun insertAll(userChatEntity: Array<out UserChatEntity>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfUserChatEntity.insertAndReturnIdsList(_connection,
        userChatEntity)
    _result
  }

  /**
   * With OR REPLACE a conflicting row is deleted and the new one inserted, so each returned id is
   * the rowid of the freshly written row.
   */
  public override suspend fun insertAllReplace(userChatEntity: Array<out UserChatEntity>):
      List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfUserChatEntity_1.insertAndReturnIdsList(_connection,
        userChatEntity)
    _result
  }

  /**
   * Single-row form of insertAll: it uses the same OR IGNORE adapter and returns -1 when the key
   * already exists.
   */
  public override suspend fun insert(userChatEntity: UserChatEntity): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfUserChatEntity.insertAndReturnId(_connection,
        userChatEntity)
    _result
  }

  /**
   * The adapter's handle returns the number of rows changed, which is 1 when a row with
   * entity.userId exists and 0 when none does; the count starts at 0 and is added to once.
   */
  public override suspend fun update(userChatEntity: UserChatEntity): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfUserChatEntity.handle(_connection, userChatEntity)
    _result
  }

  /**
   * createFlow watches the table named in the array, re-runs the whole query after each write to
   * users_chats and emits the complete list every time. An empty table yields an empty list, not
   * null.
   */
  public override fun observerAll(): Flow<List<UserChatEntity>> {
    val _sql: String = "SELECT * FROM users_chats"
    return createFlow(__db, false, arrayOf("users_chats")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once, before the row loop, so the order of SELECT * does
        // not matter. A missing column throws before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfUrlPhoto: Int = getColumnIndexOrThrow(_stmt, "url_photo")
        val _columnIndexOfUrlIconMarker: Int = getColumnIndexOrThrow(_stmt, "url_icon_marker")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _result: MutableList<UserChatEntity> = mutableListOf()
        // Each step advances one row and returns false after the last, so the loop builds one
        // entity per row in table order.
        while (_stmt.step()) {
          val _item: UserChatEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpUrlPhoto: String
          _tmpUrlPhoto = _stmt.getText(_columnIndexOfUrlPhoto)
          val _tmpUrlIconMarker: String?
          if (_stmt.isNull(_columnIndexOfUrlIconMarker)) {
            _tmpUrlIconMarker = null
          } else {
            _tmpUrlIconMarker = _stmt.getText(_columnIndexOfUrlIconMarker)
          }
          val _tmpFavorite: Boolean
          val _tmp: Int
          // Any nonzero stored integer reads back as true, so the value 1 written by the adapters
          // gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _item =
              UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * The arguments true, false request a read-only connection without a transaction, giving a
   * one-time snapshot that does not update later.
   */
  public override suspend fun getAll(): List<UserChatEntity> {
    val _sql: String = "SELECT * FROM users_chats"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfUrlPhoto: Int = getColumnIndexOrThrow(_stmt, "url_photo")
        val _columnIndexOfUrlIconMarker: Int = getColumnIndexOrThrow(_stmt, "url_icon_marker")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _result: MutableList<UserChatEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserChatEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpUrlPhoto: String
          _tmpUrlPhoto = _stmt.getText(_columnIndexOfUrlPhoto)
          val _tmpUrlIconMarker: String?
          if (_stmt.isNull(_columnIndexOfUrlIconMarker)) {
            _tmpUrlIconMarker = null
          } else {
            _tmpUrlIconMarker = _stmt.getText(_columnIndexOfUrlIconMarker)
          }
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _item =
              UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds userId to the single placeholder and reads only the first matching row; unlike
   * observeUser, it treats an absent row as an error.
   */
  public override suspend fun getUserById(userId: String): UserChatEntity {
    val _sql: String = "SELECT * FROM users_chats WHERE user_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfUrlPhoto: Int = getColumnIndexOrThrow(_stmt, "url_photo")
        val _columnIndexOfUrlIconMarker: Int = getColumnIndexOrThrow(_stmt, "url_icon_marker")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _result: UserChatEntity
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpUrlPhoto: String
          _tmpUrlPhoto = _stmt.getText(_columnIndexOfUrlPhoto)
          val _tmpUrlIconMarker: String?
          if (_stmt.isNull(_columnIndexOfUrlIconMarker)) {
            _tmpUrlIconMarker = null
          } else {
            _tmpUrlIconMarker = _stmt.getText(_columnIndexOfUrlIconMarker)
          }
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _result =
              UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
        } else {
          // With no matching row, error throws IllegalStateException out of the suspend call, so
          // callers must catch it or first make sure the user exists.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.global.imac.libdata360.`data`.local.room.entitites.chat.room.UserChatEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * LIMIT 1 stops after the first match. The Flow emits null while no row has this userId, and it
   * re-queries on any change to users_chats, including changes to other users' rows.
   */
  public override fun observeUser(userId: String): Flow<UserChatEntity?> {
    val _sql: String = "SELECT * FROM users_chats WHERE user_id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("users_chats")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfUrlPhoto: Int = getColumnIndexOrThrow(_stmt, "url_photo")
        val _columnIndexOfUrlIconMarker: Int = getColumnIndexOrThrow(_stmt, "url_icon_marker")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
        val _result: UserChatEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpPhoneNumber: String
          _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          val _tmpUrlPhoto: String
          _tmpUrlPhoto = _stmt.getText(_columnIndexOfUrlPhoto)
          val _tmpUrlIconMarker: String?
          if (_stmt.isNull(_columnIndexOfUrlIconMarker)) {
            _tmpUrlIconMarker = null
          } else {
            _tmpUrlIconMarker = _stmt.getText(_columnIndexOfUrlIconMarker)
          }
          val _tmpFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfFavorite).toInt()
          _tmpFavorite = _tmp != 0
          val _tmpActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfActive).toInt()
          _tmpActive = _tmp_1 != 0
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpUpdateAt: Long
          _tmpUpdateAt = _stmt.getLong(_columnIndexOfUpdateAt)
          _result =
              UserChatEntity(_tmpUserId,_tmpName,_tmpEmail,_tmpPhoneNumber,_tmpUrlPhoto,_tmpUrlIconMarker,_tmpFavorite,_tmpActive,_tmpDepartment,_tmpUpdateAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every field maps directly to text or integer columns, and the
     * booleans are converted inline above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
