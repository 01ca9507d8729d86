package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

// Update and delete operations on apolo activity rows.
// Each operation prepares its SQL on the database connection, binds the values and reports the changed row count.
@Suppress("KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant",
    "RedundantVisibilityModifier", "RemoveEmptyClassBody", "SqlNoDataSourceInspection",
    "UnnecessaryOptInAnnotation", )
/**
 * Every operation runs through performSuspending with read-only false and in-transaction true, so
 * each statement executes in a write transaction. Each returns the number of rows the statement
 * changed.
 */
public class ActivityApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityApoloDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Partial update of one row. Each nullable argument means "keep the stored value" when null, so
   * this method can never set one of those columns to NULL. Only detailSyncedAtMillis is always
   * written. Returns 0 when no row has the given id.
   */
  protected override suspend fun updateDetailFields(
    id: Long,
    id360: Long?,
    date: String?,
    dateMillis: Long?,
    activityTypeId: Long?,
    activityType: String?,
    statusId: Long?,
    status: String?,
    statusAtMillis: Long?,
    createdAtMillis: Long?,
    subactivitiesCount: Int?,
    description: String?,
    requestHelpId: Long?,
    activityHelpId: Long?,
    activityTypePriority: Int?,
    assignmentSourceId: Long?,
    assignmentSource: String?,
    assignmentSourcePriority: Int?,
    minutes: Int?,
    isActive: Boolean?,
    accumulatedAttentionTime: Long?,
    lastStartAtMillis: Long?,
    accumulatedPauseTime: Long?,
    lastResumeAtMillis: Long?,
    restartCount: Int?,
    isManaged: Boolean?,
    comments: String?,
    subactivitiesGenerated: Boolean?,
    bulkUuid: String?,
    bulkRowNumber: Int?,
    requiresStartup: Boolean?,
    requiresCompletion: Boolean?,
    canBePaused: Boolean?,
    canRequestHelp: Boolean?,
    detailSyncedAtMillis: Long,
    groupActivityTypeId: Long?,
    groupActivityType: String?,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE apolo_activity SET
        |            id360 = CASE WHEN ? IS NULL THEN id360 ELSE ? END,
        |            date = CASE WHEN ? IS NULL THEN date ELSE ? END,
        |            date_millis = CASE WHEN ? IS NULL THEN date_millis ELSE ? END,
        |            activity_type_id = CASE WHEN ? IS NULL THEN activity_type_id ELSE ? END,
        |            activity_type = CASE WHEN ? IS NULL THEN activity_type ELSE ? END,
        |            status_id = CASE WHEN ? IS NULL THEN status_id ELSE ? END,
        |            status = CASE WHEN ? IS NULL THEN status ELSE ? END,
        |            status_at_millis = CASE WHEN ? IS NULL THEN status_at_millis ELSE ? END,
        |            created_at_millis = CASE WHEN ? IS NULL THEN created_at_millis ELSE ? END,
        |            subactivities_count = CASE WHEN ? IS NULL THEN subactivities_count ELSE ? END,
        |            description = CASE WHEN ? IS NULL THEN description ELSE ? END,
        |            request_help_id = CASE WHEN ? IS NULL THEN request_help_id ELSE ? END,
        |            activity_help_id = CASE WHEN ? IS NULL THEN activity_help_id ELSE ? END,
        |            activity_type_priority = CASE WHEN ? IS NULL THEN activity_type_priority ELSE ? END,
        |            assignment_source_id = CASE WHEN ? IS NULL THEN assignment_source_id ELSE ? END,
        |            assignment_source = CASE WHEN ? IS NULL THEN assignment_source ELSE ? END,
        |            assignment_source_priority = CASE WHEN ? IS NULL THEN assignment_source_priority ELSE ? END,
        |            minutes = CASE WHEN ? IS NULL THEN minutes ELSE ? END,
        |            is_active = CASE WHEN ? IS NULL THEN is_active ELSE ? END,
        |            accumulated_attention_time = CASE WHEN ? IS NULL THEN accumulated_attention_time ELSE ? END,
        |            last_start_at_millis = CASE WHEN ? IS NULL THEN last_start_at_millis ELSE ? END,
        |            accumulated_pause_time = CASE WHEN ? IS NULL THEN accumulated_pause_time ELSE ? END,
        |            last_resume_at_millis = CASE WHEN ? IS NULL THEN last_resume_at_millis ELSE ? END,
        |            restart_count = CASE WHEN ? IS NULL THEN restart_count ELSE ? END,
        |            is_managed = CASE WHEN ? IS NULL THEN is_managed ELSE ? END,
        |            comments = CASE WHEN ? IS NULL THEN comments ELSE ? END,
        |            subactivities_generated = CASE WHEN ? IS NULL THEN subactivities_generated ELSE ? END,
        |            bulk_uuid = CASE WHEN ? IS NULL THEN bulk_uuid ELSE ? END,
        |            bulk_row_number = CASE WHEN ? IS NULL THEN bulk_row_number ELSE ? END,
        |            requires_startup = CASE WHEN ? IS NULL THEN requires_startup ELSE ? END,
        |            requires_completion = CASE WHEN ? IS NULL THEN requires_completion ELSE ? END,
        |            can_be_paused = CASE WHEN ? IS NULL THEN can_be_paused ELSE ? END,
        |            can_request_help = CASE WHEN ? IS NULL THEN can_request_help ELSE ? END,
        |            group_activity_type_id = CASE WHEN ? IS NULL THEN group_activity_type_id ELSE ? END,
        |            group_activity_type = CASE WHEN ? IS NULL THEN group_activity_type ELSE ? END,
        |            detail_synced_at_millis = ?
        |        WHERE id = ?
        |    
        """.trimMargin()
    // Every optional column uses two placeholders: the first feeds the IS NULL test and the second
    // the new value. The same argument must go into both. For status, slots 13 and 14 both get
    // status; if status is null, both get NULL and the CASE keeps the stored status.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Slot numbers follow the SET clause order, not the parameter list. The 35 optional columns
      // take slots 1 to 70, so column k (from 0) uses slots 2k+1 and 2k+2. Adding or reordering a
      // column shifts every later slot.
      var _argIndex: Int = 1
      if (id360 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, id360)
      }
      _argIndex = 2
      if (id360 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, id360)
      }
      _argIndex = 3
      if (date == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, date)
      }
      _argIndex = 4
      if (date == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, date)
      }
      _argIndex = 5
      if (dateMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, dateMillis)
      }
      _argIndex = 6
      if (dateMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, dateMillis)
      }
      _argIndex = 7
      if (activityTypeId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, activityTypeId)
      }
      _argIndex = 8
      if (activityTypeId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, activityTypeId)
      }
      _argIndex = 9
      if (activityType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, activityType)
      }
      _argIndex = 10
      if (activityType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, activityType)
      }
      _argIndex = 11
      if (statusId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, statusId)
      }
      _argIndex = 12
      if (statusId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, statusId)
      }
      _argIndex = 13
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, status)
      }
      _argIndex = 14
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, status)
      }
      _argIndex = 15
      if (statusAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, statusAtMillis)
      }
      _argIndex = 16
      if (statusAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, statusAtMillis)
      }
      _argIndex = 17
      if (createdAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, createdAtMillis)
      }
      _argIndex = 18
      if (createdAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, createdAtMillis)
      }
      _argIndex = 19
      if (subactivitiesCount == null) {
        _stmt.bindNull(_argIndex)
      } else {
        // Int values are widened to Long because the statement only binds 64-bit integers. The
        // widening never changes the value.
        _stmt.bindLong(_argIndex, subactivitiesCount.toLong())
      }
      _argIndex = 20
      if (subactivitiesCount == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, subactivitiesCount.toLong())
      }
      _argIndex = 21
      if (description == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, description)
      }
      _argIndex = 22
      if (description == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, description)
      }
      _argIndex = 23
      if (requestHelpId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, requestHelpId)
      }
      _argIndex = 24
      if (requestHelpId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, requestHelpId)
      }
      _argIndex = 25
      if (activityHelpId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, activityHelpId)
      }
      _argIndex = 26
      if (activityHelpId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, activityHelpId)
      }
      _argIndex = 27
      if (activityTypePriority == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, activityTypePriority.toLong())
      }
      _argIndex = 28
      if (activityTypePriority == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, activityTypePriority.toLong())
      }
      _argIndex = 29
      if (assignmentSourceId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, assignmentSourceId)
      }
      _argIndex = 30
      if (assignmentSourceId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, assignmentSourceId)
      }
      _argIndex = 31
      if (assignmentSource == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, assignmentSource)
      }
      _argIndex = 32
      if (assignmentSource == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, assignmentSource)
      }
      _argIndex = 33
      if (assignmentSourcePriority == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, assignmentSourcePriority.toLong())
      }
      _argIndex = 34
      if (assignmentSourcePriority == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, assignmentSourcePriority.toLong())
      }
      _argIndex = 35
      if (minutes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, minutes.toLong())
      }
      _argIndex = 36
      if (minutes == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, minutes.toLong())
      }
      // Booleans are stored as 1 or 0. False still writes 0, because only null leaves the column
      // unchanged.
      val _tmp: Int? = isActive?.let { if (it) 1 else 0 }
      _argIndex = 37
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp.toLong())
      }
      val _tmp_1: Int? = isActive?.let { if (it) 1 else 0 }
      _argIndex = 38
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_1.toLong())
      }
      _argIndex = 39
      if (accumulatedAttentionTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, accumulatedAttentionTime)
      }
      _argIndex = 40
      if (accumulatedAttentionTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, accumulatedAttentionTime)
      }
      _argIndex = 41
      if (lastStartAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, lastStartAtMillis)
      }
      _argIndex = 42
      if (lastStartAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, lastStartAtMillis)
      }
      _argIndex = 43
      if (accumulatedPauseTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, accumulatedPauseTime)
      }
      _argIndex = 44
      if (accumulatedPauseTime == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, accumulatedPauseTime)
      }
      _argIndex = 45
      if (lastResumeAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, lastResumeAtMillis)
      }
      _argIndex = 46
      if (lastResumeAtMillis == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, lastResumeAtMillis)
      }
      _argIndex = 47
      if (restartCount == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, restartCount.toLong())
      }
      _argIndex = 48
      if (restartCount == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, restartCount.toLong())
      }
      val _tmp_2: Int? = isManaged?.let { if (it) 1 else 0 }
      _argIndex = 49
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
      }
      val _tmp_3: Int? = isManaged?.let { if (it) 1 else 0 }
      _argIndex = 50
      if (_tmp_3 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_3.toLong())
      }
      _argIndex = 51
      if (comments == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, comments)
      }
      _argIndex = 52
      if (comments == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, comments)
      }
      val _tmp_4: Int? = subactivitiesGenerated?.let { if (it) 1 else 0 }
      _argIndex = 53
      if (_tmp_4 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_4.toLong())
      }
      val _tmp_5: Int? = subactivitiesGenerated?.let { if (it) 1 else 0 }
      _argIndex = 54
      if (_tmp_5 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_5.toLong())
      }
      _argIndex = 55
      if (bulkUuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, bulkUuid)
      }
      _argIndex = 56
      if (bulkUuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, bulkUuid)
      }
      _argIndex = 57
      if (bulkRowNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, bulkRowNumber.toLong())
      }
      _argIndex = 58
      if (bulkRowNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, bulkRowNumber.toLong())
      }
      val _tmp_6: Int? = requiresStartup?.let { if (it) 1 else 0 }
      _argIndex = 59
      if (_tmp_6 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_6.toLong())
      }
      val _tmp_7: Int? = requiresStartup?.let { if (it) 1 else 0 }
      _argIndex = 60
      if (_tmp_7 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_7.toLong())
      }
      val _tmp_8: Int? = requiresCompletion?.let { if (it) 1 else 0 }
      _argIndex = 61
      if (_tmp_8 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_8.toLong())
      }
      val _tmp_9: Int? = requiresCompletion?.let { if (it) 1 else 0 }
      _argIndex = 62
      if (_tmp_9 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_9.toLong())
      }
      val _tmp_10: Int? = canBePaused?.let { if (it) 1 else 0 }
      _argIndex = 63
      if (_tmp_10 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_10.toLong())
      }
      val _tmp_11: Int? = canBePaused?.let { if (it) 1 else 0 }
      _argIndex = 64
      if (_tmp_11 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_11.toLong())
      }
      val _tmp_12: Int? = canRequestHelp?.let { if (it) 1 else 0 }
      _argIndex = 65
      if (_tmp_12 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_12.toLong())
      }
      val _tmp_13: Int? = canRequestHelp?.let { if (it) 1 else 0 }
      _argIndex = 66
      if (_tmp_13 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _tmp_13.toLong())
      }
      // The group activity type columns come after canRequestHelp here, matching their place at
      // the end of the SET clause, even though they are the last parameters.
      _argIndex = 67
      if (groupActivityTypeId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, groupActivityTypeId)
      }
      _argIndex = 68
      if (groupActivityTypeId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, groupActivityTypeId)
      }
      _argIndex = 69
      if (groupActivityType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, groupActivityType)
      }
      _argIndex = 70
      if (groupActivityType == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, groupActivityType)
      }
      // Slot 71 is the unconditional sync timestamp and slot 72 the WHERE id. These two are always
      // bound, since neither parameter is nullable.
      _argIndex = 71
      _stmt.bindLong(_argIndex, detailSyncedAtMillis)
      _argIndex = 72
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
      // Reads the change count on the same connection right after step(), so it reflects this
      // statement only.
      getTotalChangedRows(_connection)
    } finally {
      // Closes the statement even when binding or step() throws. Otherwise a failed update would
      // leave the prepared statement open on the connection.
      _stmt.close()
    }
  }

  public override suspend fun deleteById(activityId: Long): Int = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM apolo_activity WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, activityId)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the user's rows whose id is not in activityIds, keeping only the listed ones. With an
   * empty list the SQL ends in NOT IN (), which SQLite treats as true for every row, so all of the
   * user's rows are deleted. A list longer than SQLite's bound-parameter limit makes prepare fail.
   */
  public override suspend fun deleteByUserNotInIds(id360: Long, activityIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM apolo_activity WHERE id360 = ? AND id NOT IN (")
    val _inputSize: Int = activityIds.size
    // The SQL text depends on the list size, so it is built once before taking the connection. For
    // activityIds = [3, 5] it reads "... id NOT IN (?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        // Slot 1 holds id360, so list items start at slot 2. For [3, 5], 3 goes to slot 2 and 5 to
        // slot 3.
        _argIndex = 2
        for (_item: Long in activityIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row for the user, subordinate or not. This differs from the date-scoped deletes,
   * which skip subordinate rows.
   */
  public override suspend fun deleteByUser(id360: Long): Int = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM apolo_activity WHERE id360 = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id360)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only non-subordinate rows for this user and exact date string are candidates. Rows with
   * is_subordinate = 1 are never removed here. An empty activityIds deletes every candidate, as in
   * deleteByUserNotInIds.
   */
  public override suspend fun deleteByUserAndDateNotInIds(
    id360: Long,
    date: String,
    activityIds: List<Long>,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("""
        |
        |        DELETE FROM apolo_activity
        |        WHERE id360 = ? AND is_subordinate = 0 AND date = ?
        |          AND id NOT IN (""".trimMargin())
    // For id360 = 7, date d and activityIds = [3, 5], the statement has four placeholders, bound
    // as 7, d, 3, 5.
    val _inputSize: Int = activityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("""
        |
        |    """.trimMargin())
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        // The id360 and date filters occupy slots 1 and 2, so the list starts at slot 3. Swapping
        // the two filter binds would compare id360 against the date text.
        _argIndex = 3
        for (_item: Long in activityIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The date match is on the stored text, so a row only matches when its date string is identical
   * to the argument.
   */
  public override suspend fun deleteByUserAndDate(id360: Long, date: String): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        DELETE FROM apolo_activity
        |        WHERE id360 = ? AND is_subordinate = 0 AND date = ?
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id360)
      _argIndex = 2
      _stmt.bindText(_argIndex, date)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Touches only rows with is_subordinate = 1, leaving every user's own rows alone. It has no
   * id360 filter, so it applies to subordinate rows of all users. An empty list deletes every
   * subordinate row.
   */
  public override suspend fun deleteSubordinatesNotInIds(activityIds: List<Long>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM apolo_activity WHERE is_subordinate = 1 AND id NOT IN (")
    val _inputSize: Int = activityIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // No fixed filter precedes the IN list, so items are bound from slot 1.
        var _argIndex: Int = 1
        for (_item: Long in activityIds) {
          _stmt.bindLong(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are required, because every bound value is already a Long or a String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
