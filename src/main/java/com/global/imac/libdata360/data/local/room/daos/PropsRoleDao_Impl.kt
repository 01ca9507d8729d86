/*
 * Implements PropsRoleDao over props_roles_table by running fixed SQL on connections taken from
 * the shared RoomDatabase. Two adapters are built once in init and hold the insert and update
 * statements. Each binds an entity's seven fields by position, and the suspend methods pass them,
 * or a freshly prepared query, a connection through performSuspending. Writes run read-write
 * inside a transaction and reads run read-only without one. Every statement prepared here is
 * closed in a finally block, whether the call succeeds or throws.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class PropsRoleDao_Impl(
  __db: RoomDatabase,
) : PropsRoleDao {
  /**
   * The single database that every method borrows connections from; the adapters below are the
   * only other state, and neither changes after init.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfPropsRolesEntity: EntityInsertAdapter<PropsRolesEntity>

  private val __updateAdapterOfPropsRolesEntity: EntityDeleteOrUpdateAdapter<PropsRolesEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE deletes a row that clashes on a uniqueness constraint and writes the new
    // one, so inserting an existing role overwrites it instead of failing.
    this.__insertAdapterOfPropsRolesEntity = object : EntityInsertAdapter<PropsRolesEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `props_roles_table` (`role_id`,`name`,`type`,`url`,`description`,`urlIcon`,`appId`) VALUES (?,?,?,?,?,?,?)"

      // Positions 1 to 7 follow the column list in the query. roleId and name are bound directly,
      // and each nullable field binds NULL when absent, so the stored column is cleared rather
      // than kept.
      protected override fun bind(statement: SQLiteStatement, entity: PropsRolesEntity) {
        statement.bindText(1, entity.roleId)
        statement.bindText(2, entity.name)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpUrlIcon: String? = entity.urlIcon
        if (_tmpUrlIcon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIcon)
        }
        val _tmpAppId: String? = entity.appId
        if (_tmpAppId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAppId)
        }
      }
    }
    // UPDATE OR ABORT stops the statement on a constraint violation and undoes its changes.
    this.__updateAdapterOfPropsRolesEntity = object :
        EntityDeleteOrUpdateAdapter<PropsRolesEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `props_roles_table` SET `role_id` = ?,`name` = ?,`type` = ?,`url` = ?,`description` = ?,`urlIcon` = ?,`appId` = ? WHERE `role_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PropsRolesEntity) {
        statement.bindText(1, entity.roleId)
        statement.bindText(2, entity.name)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDescription)
        }
        val _tmpUrlIcon: String? = entity.urlIcon
        if (_tmpUrlIcon == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUrlIcon)
        }
        val _tmpAppId: String? = entity.appId
        if (_tmpAppId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpAppId)
        }
        // The eighth placeholder is the WHERE key and gets the same roleId bound at position 1. An
        // update therefore rewrites the other columns of the row with that id and never changes
        // the id itself.
        statement.bindText(8, entity.roleId)
      }
    }
  }

  /**
   * Returns the rowid that SQLite assigns to the written row.
   */
  public override suspend fun insert(propRoleEntity: PropsRolesEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPropsRolesEntity.insertAndReturnId(_connection, propRoleEntity)
    _result
  }

  /**
   * All entities are written in one transaction, so a failure on any of them leaves none written;
   * the ids come back in input order.
   */
  public override suspend fun insertAll(props: List<PropsRolesEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPropsRolesEntity.insertAndReturnIdsList(_connection, props)
    _result
  }

  public override suspend fun updatePropRole(propRoleEntity: PropsRolesEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfPropsRolesEntity.handle(_connection, propRoleEntity)
    _result
  }

  /**
   * handleMultiple sums the rows changed per entity, and an entity whose roleId matches no row
   * adds 0. For example, updating three entities when only two exist returns 2.
   */
  public override suspend fun updateAll(props: List<PropsRolesEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfPropsRolesEntity.handleMultiple(_connection, props)
    _result
  }

  public override suspend fun getAllProps(): List<PropsRolesEntity> {
    val _sql: String = "SELECT * FROM props_roles_table"
    // The arguments true and false mean read-only with no transaction, since this method only
    // reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by name once, before any row is read, and getColumnIndexOrThrow
        // throws when a column is missing.
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUrlIcon: Int = getColumnIndexOrThrow(_stmt, "urlIcon")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _result: MutableList<PropsRolesEntity> = mutableListOf()
        // Each step advances to the next row, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: PropsRolesEntity
          val _tmpRoleId: String
          // role_id and name are read without a null check, which matches the non-null constructor
          // parameters.
          _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUrlIcon: String?
          if (_stmt.isNull(_columnIndexOfUrlIcon)) {
            _tmpUrlIcon = null
          } else {
            _tmpUrlIcon = _stmt.getText(_columnIndexOfUrlIcon)
          }
          val _tmpAppId: String?
          if (_stmt.isNull(_columnIndexOfAppId)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          }
          _item = PropsRolesEntity(_tmpRoleId,_tmpName,_tmpType,_tmpUrl,_tmpDescription,_tmpUrlIcon,_tmpAppId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPropsByRoleId(roleId: String): PropsRolesEntity? {
    val _sql: String = "SELECT * FROM props_roles_table WHERE role_id =? LIKE 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roleId)
        val _columnIndexOfRoleId: Int = getColumnIndexOrThrow(_stmt, "role_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUrlIcon: Int = getColumnIndexOrThrow(_stmt, "urlIcon")
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "appId")
        val _result: PropsRolesEntity?
        if (_stmt.step()) {
          val _tmpRoleId: String
          _tmpRoleId = _stmt.getText(_columnIndexOfRoleId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpUrlIcon: String?
          if (_stmt.isNull(_columnIndexOfUrlIcon)) {
            _tmpUrlIcon = null
          } else {
            _tmpUrlIcon = _stmt.getText(_columnIndexOfUrlIcon)
          }
          val _tmpAppId: String?
          if (_stmt.isNull(_columnIndexOfAppId)) {
            _tmpAppId = null
          } else {
            _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          }
          _result = PropsRolesEntity(_tmpRoleId,_tmpName,_tmpType,_tmpUrl,_tmpDescription,_tmpUrlIcon,_tmpAppId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM props_roles_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // DELETE with no WHERE removes every row. getTotalChangedRows reports the changes of the
        // last statement on this connection, so it must follow step directly; a table of 5 rows
        // returns 5.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The entity needs no type converters, so this list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
