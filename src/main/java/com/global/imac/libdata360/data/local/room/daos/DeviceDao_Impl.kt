/*
 * Stores and reads device rows in the SQLite table devices_table through Room, mapping its twelve
 * columns to and from DeviceEntity. Two statement adapters, built once in init, hold the insert
 * and update SQL and bind an entity's fields by position; the write methods pass them a connection
 * obtained through performSuspending. Each query runs a SELECT with an optional filter, looks up
 * column indexes by name once, then steps through the rows building one entity per row. The
 * session flag is the only converted field: it is written as 1 or 0 and read back as true for any
 * nonzero value.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.DeviceEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION"])
public class DeviceDao_Impl(
  __db: RoomDatabase,
) : DeviceDao {
  /**
   * Shared database handle; every method gets its connection from it through performSuspending, so
   * all calls run against the same database.
   */
  private val __db: RoomDatabase

  /**
   * Reused for both insert and insertAll, so both share the same replace-on-conflict behaviour and
   * the same binding order.
   */
  private val __insertAdapterOfDeviceEntity: EntityInsertAdapter<DeviceEntity>

  /**
   * Reused for updateDevice and updateAll; it matches rows by device_id, so an entity whose
   * device_id is not in the table updates nothing.
   */
  private val __updateAdapterOfDeviceEntity: EntityDeleteOrUpdateAdapter<DeviceEntity>
  init {
    this.__db = __db
    // Placeholder positions 1 to 12 must stay in the same order as the column list; adding a
    // column means changing both the SQL and bind together.
    this.__insertAdapterOfDeviceEntity = object : EntityInsertAdapter<DeviceEntity>() {
      // INSERT OR REPLACE means a row that collides with an existing one on a unique constraint
      // deletes that row and inserts the new one, instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `devices_table` (`device_id`,`module_device_id`,`module`,`firebase_token`,`id360`,`session_active`,`so`,`model`,`origin`,`active`,`module_id`,`project_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fields strictly by position, so the order here must match the column order in
      // createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.moduleDeviceId)
        statement.bindText(3, entity.module)
        statement.bindText(4, entity.firebaseToken)
        statement.bindText(5, entity.id360)
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers turn it back with a nonzero check.
        val _tmp: Int = if (entity.sessionActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.so)
        statement.bindText(8, entity.model)
        statement.bindText(9, entity.origin)
        statement.bindText(10, entity.active)
        statement.bindText(11, entity.moduleId)
        statement.bindText(12, entity.projectId)
      }
    }
    // Rewrites every column of the row whose device_id equals the entity's device_id; OR ABORT
    // stops the statement if a constraint is violated.
    this.__updateAdapterOfDeviceEntity = object : EntityDeleteOrUpdateAdapter<DeviceEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `devices_table` SET `device_id` = ?,`module_device_id` = ?,`module` = ?,`firebase_token` = ?,`id360` = ?,`session_active` = ?,`so` = ?,`model` = ?,`origin` = ?,`active` = ?,`module_id` = ?,`project_id` = ? WHERE `device_id` = ?"

      // Positions 1 to 12 fill the SET list in the same order as the insert adapter, and position
      // 13 fills the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DeviceEntity) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.moduleDeviceId)
        statement.bindText(3, entity.module)
        statement.bindText(4, entity.firebaseToken)
        statement.bindText(5, entity.id360)
        val _tmp: Int = if (entity.sessionActive) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindText(7, entity.so)
        statement.bindText(8, entity.model)
        statement.bindText(9, entity.origin)
        statement.bindText(10, entity.active)
        statement.bindText(11, entity.moduleId)
        statement.bindText(12, entity.projectId)
        // The WHERE key comes from the same field as the SET value at position 1, so this update
        // can never change a row's device_id. Changing the id needs an insert of a new row
        // instead.
        statement.bindText(13, entity.deviceId)
      }
    }
  }

  /**
   * Runs as a writable transaction, because the flags are read-only false and in-transaction true.
   * Any row id SQLite assigns is discarded here.
   */
  public override suspend fun insert(device: DeviceEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfDeviceEntity.insert(_connection, device)
  }

  /**
   * Inserts the rows in list order inside one transaction and returns one row id per entity in
   * that order. An empty list returns an empty list.
   */
  public override suspend fun insertAll(devices: List<DeviceEntity>): List<Long> = performSuspending(__db, false,
      true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDeviceEntity.insertAndReturnIdsList(_connection,
        devices)
    _result
  }

  /**
   * Returns the number of rows changed: 1 when a row with that device_id exists, 0 when none does.
   */
  public override suspend fun updateDevice(device: DeviceEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfDeviceEntity.handle(_connection, device)
    _result
  }

  /**
   * Runs one update per entity inside a single transaction and returns the summed change count.
   * For example, three entities of which one has no matching row return 2.
   */
  public override suspend fun updateAll(devices: List<DeviceEntity>): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfDeviceEntity.handleMultiple(_connection, devices)
    _result
  }

  /**
   * Read-only and outside a transaction (flags true, false). Returns rows in whatever order SQLite
   * produces, and an empty list when the table is empty.
   */
  public override suspend fun getAllDevices(): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before the loop, because SELECT * gives no fixed
        // column order. A column missing from the table makes this throw before any row is read.
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so the loop runs
        // exactly once per result row.
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          // The stored integer is narrowed to Int and compared with zero, so 1, or any other
          // nonzero value such as 2, reads as true.
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          // Arguments are passed by position and follow the same column order the adapters use for
          // binding.
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when reading a column or
        // building an entity throws.
        _stmt.close()
      }
    }
  }

  /**
   * The result is a list even though it filters on a single id: it is empty when there is no match
   * and holds every row whose device_id equals the argument.
   */
  public override suspend fun getDeviceByDeviceId(deviceId: String): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table WHERE device_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding starts at 1 because SQLite placeholder indexes are 1-based; the value is bound
        // rather than joined into the SQL string.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, deviceId)
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the same columns as getAllDevices but keeps only rows whose session flag was stored as
   * 1.
   */
  public override suspend fun getDevicesWithSessionActive(): List<DeviceEntity> {
    // The filter tests for exactly 1, while the mapping below treats any nonzero value as true, so
    // a row stored as 2 would be left out here yet read as active elsewhere.
    val _sql: String = "SELECT * FROM devices_table WHERE session_active = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every device whose project_id equals the argument exactly, or an empty list when none
   * match; the mapping is the same as in the other queries.
   */
  public override suspend fun getDeviceByProjectId(projectId: String): List<DeviceEntity> {
    val _sql: String = "SELECT * FROM devices_table WHERE project_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, projectId)
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
        val _columnIndexOfModuleDeviceId: Int = getColumnIndexOrThrow(_stmt, "module_device_id")
        val _columnIndexOfModule: Int = getColumnIndexOrThrow(_stmt, "module")
        val _columnIndexOfFirebaseToken: Int = getColumnIndexOrThrow(_stmt, "firebase_token")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfSessionActive: Int = getColumnIndexOrThrow(_stmt, "session_active")
        val _columnIndexOfSo: Int = getColumnIndexOrThrow(_stmt, "so")
        val _columnIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _columnIndexOfModuleId: Int = getColumnIndexOrThrow(_stmt, "module_id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "project_id")
        val _result: MutableList<DeviceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeviceEntity
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpModuleDeviceId: String
          _tmpModuleDeviceId = _stmt.getText(_columnIndexOfModuleDeviceId)
          val _tmpModule: String
          _tmpModule = _stmt.getText(_columnIndexOfModule)
          val _tmpFirebaseToken: String
          _tmpFirebaseToken = _stmt.getText(_columnIndexOfFirebaseToken)
          val _tmpId360: String
          _tmpId360 = _stmt.getText(_columnIndexOfId360)
          val _tmpSessionActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSessionActive).toInt()
          _tmpSessionActive = _tmp != 0
          val _tmpSo: String
          _tmpSo = _stmt.getText(_columnIndexOfSo)
          val _tmpModel: String
          _tmpModel = _stmt.getText(_columnIndexOfModel)
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          val _tmpModuleId: String
          _tmpModuleId = _stmt.getText(_columnIndexOfModuleId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          _item = DeviceEntity(_tmpDeviceId,_tmpModuleDeviceId,_tmpModule,_tmpFirebaseToken,_tmpId360,_tmpSessionActive,_tmpSo,_tmpModel,_tmpOrigin,_tmpActive,_tmpModuleId,_tmpProjectId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes all rows inside a writable transaction and returns how many were removed. The table's
   * structure stays in place.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM devices_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step() executes it in full.
        _stmt.step()
        // Reads SQLite's change count for the statement just run on this connection. For example,
        // a table holding 3 rows returns 3, and an empty table returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because the only non-text field, the session flag, is converted inline
     * in this class rather than through a registered converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
