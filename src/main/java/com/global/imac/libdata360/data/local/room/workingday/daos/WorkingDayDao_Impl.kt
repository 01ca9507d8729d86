/*
 * Stores and reads the working-day status rows of status_working_day_table through Room. The init
 * block builds two statement adapters that bind the twelve entity fields in a fixed column order:
 * one for insert-or-replace, and one for an update keyed on id360. A shared Converters instance
 * turns the breakdown object into text when writing and back into an object when reading. Both
 * reads prepare a SELECT, look up every column index by name, step once and build at most one
 * entity, returning null when no row comes back. Reads run in performSuspending as read-only
 * without a transaction, and writes run as non-read-only inside a transaction.
 */
package com.global.imac.libdata360.data.local.room.workingday.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.converters.Converters
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class WorkingDayDao_Impl(
  __db: RoomDatabase,
) : WorkingDayDao {
  /**
   * Database that every operation below runs against; it is assigned once in init from the
   * constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Because the statement uses INSERT OR REPLACE, an insert that conflicts with an existing row's
   * uniqueness constraint replaces that row instead of failing.
   */
  private val __insertAdapterOfStatusWorkingDayEntity: EntityInsertAdapter<StatusWorkingDayEntity>

  private val __updateAdapterOfStatusWorkingDayEntity:
      EntityDeleteOrUpdateAdapter<StatusWorkingDayEntity>
  /**
   * One instance serves both adapters and both reads. Text written by fromBreakdownOfTimeConnected
   * must be readable by toBreakdownOfTimeConnected, or stored rows come back with the wrong
   * breakdown.
   */
  private val converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfStatusWorkingDayEntity = object :
        EntityInsertAdapter<StatusWorkingDayEntity>() {
      // The column order in this list fixes the placeholder positions 1 to 12 that bind fills, so
      // adding or moving a column means changing this query and every bind index together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `status_working_day_table` (`id360`,`date_updated`,`date_created`,`timezone`,`time_updated`,`id_status`,`date_finished`,`time_finished`,`time_created`,`id`,`status`,`breakdownOfTimeConnected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatusWorkingDayEntity) {
        statement.bindText(1, entity.id360)
        statement.bindText(2, entity.dateUpdated)
        statement.bindText(3, entity.dateCreated)
        statement.bindText(4, entity.timezone)
        statement.bindText(5, entity.timeUpdated)
        // The Int is widened to Long because SQLite integers are bound as 64-bit values; getStatus
        // narrows it again with toInt.
        statement.bindLong(6, entity.idStatus.toLong())
        statement.bindText(7, entity.dateFinished)
        statement.bindText(8, entity.timeFinished)
        statement.bindText(9, entity.timeCreated)
        statement.bindLong(10, entity.id.toLong())
        statement.bindText(11, entity.status)
        // The breakdown object has no SQLite type, so it is stored in column 12 as the converter's
        // text form.
        statement.bindText(12, converters.fromBreakdownOfTimeConnected(entity.breakdownOfTimeConnected))
      }
    }
    this.__updateAdapterOfStatusWorkingDayEntity = object :
        EntityDeleteOrUpdateAdapter<StatusWorkingDayEntity>() {
      // Under OR ABORT, a constraint violation undoes this statement's changes and throws. Rows
      // are matched only by id360, which is bound to the extra placeholder 13.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `status_working_day_table` SET `id360` = ?,`date_updated` = ?,`date_created` = ?,`timezone` = ?,`time_updated` = ?,`id_status` = ?,`date_finished` = ?,`time_finished` = ?,`time_created` = ?,`id` = ?,`status` = ?,`breakdownOfTimeConnected` = ? WHERE `id360` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StatusWorkingDayEntity) {
        statement.bindText(1, entity.id360)
        statement.bindText(2, entity.dateUpdated)
        statement.bindText(3, entity.dateCreated)
        statement.bindText(4, entity.timezone)
        statement.bindText(5, entity.timeUpdated)
        statement.bindLong(6, entity.idStatus.toLong())
        statement.bindText(7, entity.dateFinished)
        statement.bindText(8, entity.timeFinished)
        statement.bindText(9, entity.timeCreated)
        statement.bindLong(10, entity.id.toLong())
        statement.bindText(11, entity.status)
        statement.bindText(12, converters.fromBreakdownOfTimeConnected(entity.breakdownOfTimeConnected))
        // Position 13 receives the same id360 as position 1, so the key is rewritten to its own
        // value. An entity whose id360 has no stored row changes nothing.
        statement.bindText(13, entity.id360)
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns no row id, so callers cannot tell whether a
   * row was added or replaced.
   */
  public override suspend fun insert(statusWorkingDayEntity: StatusWorkingDayEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatusWorkingDayEntity.insert(_connection, statusWorkingDayEntity)
  }

  /**
   * handle returns the number of rows the UPDATE changed: for example 0 when no row has that
   * id360, and 1 when one row matches.
   */
  public override suspend fun update(statusWorkingDayEntity: StatusWorkingDayEntity): Int =
      performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfStatusWorkingDayEntity.handle(_connection,
        statusWorkingDayEntity)
    _result
  }

  /**
   * LIMIT 1 without ORDER BY means that, when the table holds several rows, SQLite alone decides
   * which one is returned.
   */
  public override suspend fun getStatus(): StatusWorkingDayEntity? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM status_working_day_table LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
      val _columnIndexOfDateUpdated: Int = getColumnIndexOrThrow(_stmt, "date_updated")
      val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
      val _columnIndexOfIdStatus: Int = getColumnIndexOrThrow(_stmt, "id_status")
      val _columnIndexOfDateFinished: Int = getColumnIndexOrThrow(_stmt, "date_finished")
      val _columnIndexOfTimeFinished: Int = getColumnIndexOrThrow(_stmt, "time_finished")
      val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfBreakdownOfTimeConnected: Int = getColumnIndexOrThrow(_stmt, "breakdownOfTimeConnected")
      val _result: StatusWorkingDayEntity?
      if (_stmt.step()) {
        val _tmpId360: String
        _tmpId360 = _stmt.getText(_columnIndexOfId360)
        val _tmpDateUpdated: String
        _tmpDateUpdated = _stmt.getText(_columnIndexOfDateUpdated)
        val _tmpDateCreated: String
        _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpTimeUpdated: String
        _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
        val _tmpIdStatus: Int
        // toInt keeps only the low 32 bits, so a stored value outside the Int range reads back
        // changed.
        _tmpIdStatus = _stmt.getLong(_columnIndexOfIdStatus).toInt()
        val _tmpDateFinished: String
        _tmpDateFinished = _stmt.getText(_columnIndexOfDateFinished)
        val _tmpTimeFinished: String
        _tmpTimeFinished = _stmt.getText(_columnIndexOfTimeFinished)
        val _tmpTimeCreated: String
        _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpBreakdownOfTimeConnected: StatusWorkingDayModel.BreakdownOfTimeConnectedModel?
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfBreakdownOfTimeConnected)
        // The field is declared nullable, so whatever the converter returns for the stored text is
        // passed straight into the entity.
        _tmpBreakdownOfTimeConnected = converters.toBreakdownOfTimeConnected(_tmp)
        _result = StatusWorkingDayEntity(_tmpId360,_tmpDateUpdated,_tmpDateCreated,_tmpTimezone,_tmpTimeUpdated,_tmpIdStatus,_tmpDateFinished,_tmpTimeFinished,_tmpTimeCreated,_tmpId,_tmpStatus,_tmpBreakdownOfTimeConnected)
      } else {
        // An empty table gives null rather than an exception.
        _result = null
      }
      _result
    }
  }

  /**
   * Uses the same column mapping as getStatus() but filters by id360, returning the first matching
   * row or null when none matches.
   */
  public override suspend fun getStatus(id360: String): StatusWorkingDayEntity? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM status_working_day_table WHERE id360 =?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // SQLite parameters are numbered from 1, so the single placeholder in the query is index 1.
      _stmt.bindText(_argIndex, id360)
      val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
      val _columnIndexOfDateUpdated: Int = getColumnIndexOrThrow(_stmt, "date_updated")
      val _columnIndexOfDateCreated: Int = getColumnIndexOrThrow(_stmt, "date_created")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfTimeUpdated: Int = getColumnIndexOrThrow(_stmt, "time_updated")
      val _columnIndexOfIdStatus: Int = getColumnIndexOrThrow(_stmt, "id_status")
      val _columnIndexOfDateFinished: Int = getColumnIndexOrThrow(_stmt, "date_finished")
      val _columnIndexOfTimeFinished: Int = getColumnIndexOrThrow(_stmt, "time_finished")
      val _columnIndexOfTimeCreated: Int = getColumnIndexOrThrow(_stmt, "time_created")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfBreakdownOfTimeConnected: Int = getColumnIndexOrThrow(_stmt, "breakdownOfTimeConnected")
      val _result: StatusWorkingDayEntity?
      if (_stmt.step()) {
        val _tmpId360: String
        _tmpId360 = _stmt.getText(_columnIndexOfId360)
        val _tmpDateUpdated: String
        _tmpDateUpdated = _stmt.getText(_columnIndexOfDateUpdated)
        val _tmpDateCreated: String
        _tmpDateCreated = _stmt.getText(_columnIndexOfDateCreated)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpTimeUpdated: String
        _tmpTimeUpdated = _stmt.getText(_columnIndexOfTimeUpdated)
        val _tmpIdStatus: Int
        _tmpIdStatus = _stmt.getLong(_columnIndexOfIdStatus).toInt()
        val _tmpDateFinished: String
        _tmpDateFinished = _stmt.getText(_columnIndexOfDateFinished)
        val _tmpTimeFinished: String
        _tmpTimeFinished = _stmt.getText(_columnIndexOfTimeFinished)
        val _tmpTimeCreated: String
        _tmpTimeCreated = _stmt.getText(_columnIndexOfTimeCreated)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpBreakdownOfTimeConnected: StatusWorkingDayModel.BreakdownOfTimeConnectedModel?
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfBreakdownOfTimeConnected)
        _tmpBreakdownOfTimeConnected = converters.toBreakdownOfTimeConnected(_tmp)
        _result = StatusWorkingDayEntity(_tmpId360,_tmpDateUpdated,_tmpDateCreated,_tmpTimezone,_tmpTimeUpdated,_tmpIdStatus,_tmpDateFinished,_tmpTimeFinished,_tmpTimeCreated,_tmpId,_tmpStatus,_tmpBreakdownOfTimeConnected)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Deletes every row inside a write transaction and returns how many went: for example 3 for a
   * table with three rows and 0 for an empty one.
   */
  public override suspend fun truncateTable(): Int = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM status_working_day_table"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      // The changed-row count is read from the connection after step, so it reflects this DELETE.
      // It must come after step, or it would not count these deletions.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    }
  }

  public companion object {
    /**
     * Returns an empty list because Converters is created directly in this class rather than being
     * supplied by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
