/*
 * Stores per-user schedule rows in schedule_user: entry, exit and meal instants in milliseconds,
 * two break states as text, meal minutes and overtime hours, plus an id and an id_360. There are
 * three kinds of write: a batch upsert that falls back to an update by id, a single UPDATE OR
 * ABORT and a delete by id. Each runs in a write transaction from performSuspending. There are two
 * reads, and both map rows the same way: getAllSchedule returns one snapshot, while
 * observerSchedule returns a Flow tied to the table name. Placeholders are matched by position, so
 * the nine columns must stay in the same order in the INSERT, in both UPDATE statements and in
 * their bind calls.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements ScheduleUserDao over schedule_user. observerSchedule re-runs its query whenever the
 * table changes.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ScheduleUserDao_Impl(
  __db: RoomDatabase,
) : ScheduleUserDao {
  /**
   * Shared by every method and by the Flow; each run takes its connection from this database.
   */
  private val __db: RoomDatabase

  /**
   * Used only by upsert; it inserts first and updates the row with the same id when the insert
   * clashes.
   */
  private val __upsertAdapterOfScheduleUserEntity: EntityUpsertAdapter<ScheduleUserEntity>

  /**
   * Used only by update; all nine columns are overwritten from the entity, so a partly filled
   * entity wipes the values it leaves unset.
   */
  private val __updateAdapterOfScheduleUserEntity: EntityDeleteOrUpdateAdapter<ScheduleUserEntity>

  /**
   * Binds only id, so no other field of the passed entity affects which row is deleted.
   */
  private val __deleteAdapterOfScheduleUserEntity: EntityDeleteOrUpdateAdapter<ScheduleUserEntity>
  init {
    this.__db = __db
    this.__upsertAdapterOfScheduleUserEntity = EntityUpsertAdapter<ScheduleUserEntity>(
        object : EntityInsertAdapter<ScheduleUserEntity>() {
          protected override fun createQuery(): String =
              "INSERT INTO `schedule_user` (`id`,`id_360`,`entry_date_time_millis`,`exit_date_time_millis`,`meal_date_time_millis`,`break_status`,`meal_time_minutes`,`worked_break_status`,`overtime_hours`) VALUES (?,?,?,?,?,?,?,?,?)"

          // Positions 1 to 9 follow the INSERT column list; mealTimeMinutes and overtimeHours are
          // Ints widened to Long.
          protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.id360)
            statement.bindLong(3, entity.entryDateTimeMillis)
            statement.bindLong(4, entity.exitDateTimeMillis)
            statement.bindLong(5, entity.mealDateTimeMillis)
            statement.bindText(6, entity.breakStatus)
            statement.bindLong(7, entity.mealTimeMinutes.toLong())
            statement.bindText(8, entity.workedBreakStatus)
            statement.bindLong(9, entity.overtimeHours.toLong())
          }
        },
        object : EntityDeleteOrUpdateAdapter<ScheduleUserEntity>() {
          protected override fun createQuery(): String =
              "UPDATE `schedule_user` SET `id` = ?,`id_360` = ?,`entry_date_time_millis` = ?,`exit_date_time_millis` = ?,`meal_date_time_millis` = ?,`break_status` = ?,`meal_time_minutes` = ?,`worked_break_status` = ?,`overtime_hours` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.id360)
            statement.bindLong(3, entity.entryDateTimeMillis)
            statement.bindLong(4, entity.exitDateTimeMillis)
            statement.bindLong(5, entity.mealDateTimeMillis)
            statement.bindText(6, entity.breakStatus)
            statement.bindLong(7, entity.mealTimeMinutes.toLong())
            statement.bindText(8, entity.workedBreakStatus)
            statement.bindLong(9, entity.overtimeHours.toLong())
            // Position 10 feeds WHERE id with the same value as position 1, so the row keeps its
            // id.
            statement.bindLong(10, entity.id)
          }
        },
    )
    this.__updateAdapterOfScheduleUserEntity = object : EntityDeleteOrUpdateAdapter<ScheduleUserEntity>() {
      // With OR ABORT, a constraint failure undoes just this statement and throws, which ends the
      // surrounding transaction without a commit.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `schedule_user` SET `id` = ?,`id_360` = ?,`entry_date_time_millis` = ?,`exit_date_time_millis` = ?,`meal_date_time_millis` = ?,`break_status` = ?,`meal_time_minutes` = ?,`worked_break_status` = ?,`overtime_hours` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.id360)
        statement.bindLong(3, entity.entryDateTimeMillis)
        statement.bindLong(4, entity.exitDateTimeMillis)
        statement.bindLong(5, entity.mealDateTimeMillis)
        statement.bindText(6, entity.breakStatus)
        statement.bindLong(7, entity.mealTimeMinutes.toLong())
        statement.bindText(8, entity.workedBreakStatus)
        statement.bindLong(9, entity.overtimeHours.toLong())
        statement.bindLong(10, entity.id)
      }
    }
    this.__deleteAdapterOfScheduleUserEntity = object : EntityDeleteOrUpdateAdapter<ScheduleUserEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `schedule_user` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleUserEntity) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * One insert-or-update per argument inside a single transaction; if any entity throws, none of
   * the batch is committed, and an empty call runs nothing.
   */
  public override suspend fun upsert(vararg scheduleUserEntity: ScheduleUserEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfScheduleUserEntity.upsert(_connection, scheduleUserEntity)
  }

  /**
   * Returns the number of rows changed, 0 when no row has that id; nothing is inserted in that
   * case.
   */
  public override suspend fun update(scheduleUserEntity: ScheduleUserEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __updateAdapterOfScheduleUserEntity.handle(_connection, scheduleUserEntity)
    _result
  }

  /**
   * Returns the number of rows deleted, 0 when the id is absent.
   */
  public override suspend fun delete(scheduleUserEntity: ScheduleUserEntity): Int = performSuspending(__db, false,
      true) { _connection ->
    val _result: Int = __deleteAdapterOfScheduleUserEntity.handle(_connection, scheduleUserEntity)
    _result
  }

  /**
   * One read-only snapshot outside a transaction; an empty table gives an empty list.
   */
  public override suspend fun getAllSchedule(): List<ScheduleUserEntity> {
    val _sql: String = "SELECT * from schedule_user"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // All nine indexes are resolved once by name, so the table's column order does not matter,
        // and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id_360")
        val _columnIndexOfEntryDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "entry_date_time_millis")
        val _columnIndexOfExitDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "exit_date_time_millis")
        val _columnIndexOfMealDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "meal_date_time_millis")
        val _columnIndexOfBreakStatus: Int = getColumnIndexOrThrow(_stmt, "break_status")
        val _columnIndexOfMealTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "meal_time_minutes")
        val _columnIndexOfWorkedBreakStatus: Int = getColumnIndexOrThrow(_stmt, "worked_break_status")
        val _columnIndexOfOvertimeHours: Int = getColumnIndexOrThrow(_stmt, "overtime_hours")
        val _result: MutableList<ScheduleUserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleUserEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpEntryDateTimeMillis: Long
          _tmpEntryDateTimeMillis = _stmt.getLong(_columnIndexOfEntryDateTimeMillis)
          val _tmpExitDateTimeMillis: Long
          _tmpExitDateTimeMillis = _stmt.getLong(_columnIndexOfExitDateTimeMillis)
          val _tmpMealDateTimeMillis: Long
          _tmpMealDateTimeMillis = _stmt.getLong(_columnIndexOfMealDateTimeMillis)
          val _tmpBreakStatus: String
          _tmpBreakStatus = _stmt.getText(_columnIndexOfBreakStatus)
          val _tmpMealTimeMinutes: Int
          // toInt keeps the low 32 bits only, e.g. a stored 4294967297 comes back as 1; the same
          // holds for overtime_hours below.
          _tmpMealTimeMinutes = _stmt.getLong(_columnIndexOfMealTimeMinutes).toInt()
          val _tmpWorkedBreakStatus: String
          _tmpWorkedBreakStatus = _stmt.getText(_columnIndexOfWorkedBreakStatus)
          val _tmpOvertimeHours: Int
          _tmpOvertimeHours = _stmt.getLong(_columnIndexOfOvertimeHours).toInt()
          // Arguments are positional and must follow ScheduleUserEntity's constructor order, not
          // the table's column order.
          _item = ScheduleUserEntity(_tmpId,_tmpId360,_tmpEntryDateTimeMillis,_tmpExitDateTimeMillis,_tmpMealDateTimeMillis,_tmpBreakStatus,_tmpMealTimeMinutes,_tmpWorkedBreakStatus,_tmpOvertimeHours)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow: nothing runs until it is collected, then the query runs once and again
   * each time a committed write invalidates schedule_user, such as upsert, update or delete here.
   */
  public override fun observerSchedule(): Flow<List<ScheduleUserEntity>> {
    val _sql: String = "SELECT * from schedule_user"
    // false is the inTransaction flag, so each re-run reads outside a transaction; only the tables
    // named in the array trigger a re-run, so a query that reads another table must list it here
    // too.
    return createFlow(__db, false, arrayOf("schedule_user")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id_360")
        val _columnIndexOfEntryDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "entry_date_time_millis")
        val _columnIndexOfExitDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "exit_date_time_millis")
        val _columnIndexOfMealDateTimeMillis: Int = getColumnIndexOrThrow(_stmt, "meal_date_time_millis")
        val _columnIndexOfBreakStatus: Int = getColumnIndexOrThrow(_stmt, "break_status")
        val _columnIndexOfMealTimeMinutes: Int = getColumnIndexOrThrow(_stmt, "meal_time_minutes")
        val _columnIndexOfWorkedBreakStatus: Int = getColumnIndexOrThrow(_stmt, "worked_break_status")
        val _columnIndexOfOvertimeHours: Int = getColumnIndexOrThrow(_stmt, "overtime_hours")
        val _result: MutableList<ScheduleUserEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleUserEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpEntryDateTimeMillis: Long
          _tmpEntryDateTimeMillis = _stmt.getLong(_columnIndexOfEntryDateTimeMillis)
          val _tmpExitDateTimeMillis: Long
          _tmpExitDateTimeMillis = _stmt.getLong(_columnIndexOfExitDateTimeMillis)
          val _tmpMealDateTimeMillis: Long
          _tmpMealDateTimeMillis = _stmt.getLong(_columnIndexOfMealDateTimeMillis)
          val _tmpBreakStatus: String
          _tmpBreakStatus = _stmt.getText(_columnIndexOfBreakStatus)
          val _tmpMealTimeMinutes: Int
          _tmpMealTimeMinutes = _stmt.getLong(_columnIndexOfMealTimeMinutes).toInt()
          val _tmpWorkedBreakStatus: String
          _tmpWorkedBreakStatus = _stmt.getText(_columnIndexOfWorkedBreakStatus)
          val _tmpOvertimeHours: Int
          _tmpOvertimeHours = _stmt.getLong(_columnIndexOfOvertimeHours).toInt()
          // The mapping is the same as in getAllSchedule; any change to the columns or the entity
          // must be made in both places.
          _item = ScheduleUserEntity(_tmpId,_tmpId360,_tmpEntryDateTimeMillis,_tmpExitDateTimeMillis,_tmpMealDateTimeMillis,_tmpBreakStatus,_tmpMealTimeMinutes,_tmpWorkedBreakStatus,_tmpOvertimeHours)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column binds as a plain Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
