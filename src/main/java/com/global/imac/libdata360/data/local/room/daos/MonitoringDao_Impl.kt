/*
 * Stores and reads MonitoringEntity rows in monitoring_table through a Room database that is
 * handed in and kept in a field. Two adapter objects hold fixed SQL and bind the same 20 text
 * fields in the same column order: one inserts or replaces, and the other updates by id. Writes
 * run through performSuspending as non-read-only work inside a transaction, and the single read
 * runs read-only without one. getMonitoringEntity returns at most one row, and truncateTable
 * empties the table and reports how many rows went.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.MonitoringEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class MonitoringDao_Impl(
  __db: RoomDatabase,
) : MonitoringDao {
  /**
   * Assigned once in init from the constructor parameter of the same name, and used as the
   * database for every performSuspending call below.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfMonitoringEntity: EntityInsertAdapter<MonitoringEntity>
 = object : EntityInsertAdapter<MonitoringEntity>() {
      // Placeholder positions 1 to 20 follow this column list, and the bind method below must keep
      // the same order. If a column is added or moved, both have to change together. If the new
      // row breaks a unique or primary key constraint, SQLite's REPLACE deletes the old row before
      // inserting.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `monitoring_table` (`id`,`type`,`date_update`,`date_created`,`crum`,`exchange`,`speciality`,`codeId`,`time_updated`,`url`,`health`,`userId`,`workstation`,`platform`,`time_created`,`alias`,`gc`,`user_type`,`service_type`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // SQLite bind indexes start at 1, so index 1 is the first placeholder, `id`.
      public override fun bind(statement: SQLiteStatement, entity: MonitoringEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.dateUpdate)
        statement.bindText(4, entity.dateCreated)
        statement.bindText(5, entity.crum)
        statement.bindText(6, entity.exchange)
        statement.bindText(7, entity.speciality)
        statement.bindText(8, entity.codeId)
        statement.bindText(9, entity.timeUpdated)
        statement.bindText(10, entity.url)
        statement.bindText(11, entity.health)
        statement.bindText(12, entity.userId)
        statement.bindText(13, entity.workstation)
        statement.bindText(14, entity.platform)
        statement.bindText(15, entity.timeCreated)
        statement.bindText(16, entity.alias)
        statement.bindText(17, entity.gc)
        statement.bindText(18, entity.userType)
        statement.bindText(19, entity.serviceType)
        statement.bindText(20, entity.active)
      }
    }

  private val __updateAdapterOfMonitoringEntity: EntityDeleteOrUpdateAdapter<MonitoringEntity>
 = object : EntityDeleteOrUpdateAdapter<MonitoringEntity>() {
      // There are 21 placeholders: 20 for SET in the insert's column order, then one for the WHERE
      // clause. OR ABORT makes a constraint violation undo this statement and throw instead of
      // ignoring the row.
      public override fun createQuery(): String = "UPDATE OR ABORT `monitoring_table` SET `id` = ?,`type` = ?,`date_update` = ?,`date_created` = ?,`crum` = ?,`exchange` = ?,`speciality` = ?,`codeId` = ?,`time_updated` = ?,`url` = ?,`health` = ?,`userId` = ?,`workstation` = ?,`platform` = ?,`time_created` = ?,`alias` = ?,`gc` = ?,`user_type` = ?,`service_type` = ?,`active` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: MonitoringEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.dateUpdate)
        statement.bindText(4, entity.dateCreated)
        statement.bindText(5, entity.crum)
        statement.bindText(6, entity.exchange)
        statement.bindText(7, entity.speciality)
        statement.bindText(8, entity.codeId)
        statement.bindText(9, entity.timeUpdated)
        statement.bindText(10, entity.url)
        statement.bindText(11, entity.health)
        statement.bindText(12, entity.userId)
        statement.bindText(13, entity.workstation)
        statement.bindText(14, entity.platform)
        statement.bindText(15, entity.timeCreated)
        statement.bindText(16, entity.alias)
        statement.bindText(17, entity.gc)
        statement.bindText(18, entity.userType)
        statement.bindText(19, entity.serviceType)
        statement.bindText(20, entity.active)
        // Binds id a second time for the WHERE placeholder. Because SET writes the same id back,
        // the row's key does not change. For example, an entity with id "A" rewrites only the row
        // whose id is "A".
        statement.bindText(21, entity.id)
      }
    }

  init {
    this.__db = __db
  }

  /**
   * Runs the insert as a write inside a transaction. It returns nothing, so the caller gets no row
   * id or count back.
   */
  public override suspend fun insert(monitoringEntity: MonitoringEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMonitoringEntity.insert(_connection, monitoringEntity)
  }

  public override suspend fun updateMonitoringEntity(monitoringEntity: MonitoringEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows the UPDATE changed. It is 0 when no stored row has the
    // entity's id, so a caller can tell a missing row from a successful update.
    _result += __updateAdapterOfMonitoringEntity.handle(_connection, monitoringEntity)
    _result
  }

  public override suspend fun getMonitoringEntity(): MonitoringEntity? {
    // LIMIT 1 with no ORDER BY: if the table holds several rows, SQL does not define which one
    // comes back.
    val _sql: String = "SELECT * FROM monitoring_table LIMIT 1"
    // Passes read-only true and transaction false, unlike the three writes in this class.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looks up every column index before stepping, so a table missing any of these columns
        // throws here instead of yielding a partly built entity.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDateUpdate: Int = getColumnIndexOrThrow(_stmt, "date_update")
        val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
        val _columnIndexOfCrum: Int = getColumnIndexOrThrow(_stmt, "crum")
        val _columnIndexOfExchange: Int = getColumnIndexOrThrow(_stmt, "exchange")
        val _columnIndexOfSpeciality: Int = getColumnIndexOrThrow(_stmt, "speciality")
        val _columnIndexOfCodeId: Int = getColumnIndexOrThrow(_stmt, "codeId")
        val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfHealth: Int = getColumnIndexOrThrow(_stmt, "health")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfWorkstation: Int = getColumnIndexOrThrow(_stmt, "workstation")
        val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
        val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
        val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_stmt, "alias")
        val _columnIndexOfGc: Int = getColumnIndexOrThrow(_stmt, "gc")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "service_type")
        val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
        val _result: MonitoringEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpDateUpdate: String
          _tmpDateUpdate = _stmt.getText(_columnIndexOfDateUpdate)
          val _tmpDateCreated: String
          _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
          val _tmpCrum: String
          _tmpCrum = _stmt.getText(_columnIndexOfCrum)
          val _tmpExchange: String
          _tmpExchange = _stmt.getText(_columnIndexOfExchange)
          val _tmpSpeciality: String
          _tmpSpeciality = _stmt.getText(_columnIndexOfSpeciality)
          val _tmpCodeId: String
          _tmpCodeId = _stmt.getText(_columnIndexOfCodeId)
          val _tmpTimeUpdated: String
          _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpHealth: String
          _tmpHealth = _stmt.getText(_columnIndexOfHealth)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpWorkstation: String
          _tmpWorkstation = _stmt.getText(_columnIndexOfWorkstation)
          val _tmpPlatform: String
          _tmpPlatform = _stmt.getText(_columnIndexOfPlatform)
          val _tmpTimeCreated: String
          _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
          val _tmpAlias: String
          _tmpAlias = _stmt.getText(_columnIndexOfAlias)
          val _tmpGc: String
          _tmpGc = _stmt.getText(_columnIndexOfGc)
          val _tmpUserType: String
          _tmpUserType = _stmt.getText(_columnIndexOfUserType)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpActive: String
          _tmpActive = _stmt.getText(_columnIndexOfActive)
          // Arguments are positional, so this order must match MonitoringEntity's constructor
          // parameters exactly. Two swapped String fields would compile and silently store values
          // in the wrong properties.
          _result = MonitoringEntity(_tmpId,_tmpType,_tmpDateUpdate,_tmpDateCreated,_tmpCrum,_tmpExchange,_tmpSpeciality,_tmpCodeId,_tmpTimeUpdated,_tmpUrl,_tmpHealth,_tmpUserId,_tmpWorkstation,_tmpPlatform,_tmpTimeCreated,_tmpAlias,_tmpGc,_tmpUserType,_tmpServiceType,_tmpActive)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement on both paths, including when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun truncateTable(): Int {
    // With no WHERE clause, every row in monitoring_table is deleted.
    val _sql: String = "DELETE FROM monitoring_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so one step is enough to run it.
        _stmt.step()
        // Reads the change count from the connection after the step. For example, a table holding
        // 3 rows returns 3, and an empty table returns 0.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every field here is bound and read directly as text, so no
     * type converter takes part.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
