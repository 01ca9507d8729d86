package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloDetailPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloSummaryPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import kotlin.reflect.KClass

// Room-generated implementation of the activity DAO.
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ActivityApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityApoloDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfActivityApoloEntity: EntityInsertAdapter<ActivityApoloEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfActivityApoloEntity = object : EntityInsertAdapter<ActivityApoloEntity>() {
      // OR IGNORE means a row whose key already exists is left untouched instead of replaced or
      // failing. The column list and the 42 placeholders must stay in the same order as the bind
      // indexes below, because binding is positional.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `apolo_activity` (`id`,`id360`,`date`,`date_millis`,`activity_type_id`,`activity_type`,`group_activity_type_id`,`group_activity_type`,`status_id`,`status`,`priority`,`status_at_millis`,`created_at_millis`,`subactivities_count`,`description`,`user_name`,`user_paternal_last_name`,`user_maternal_last_name`,`is_subordinate`,`activity_type_priority`,`assignment_source_id`,`assignment_source`,`assignment_source_priority`,`minutes`,`is_active`,`accumulated_attention_time`,`last_start_at_millis`,`accumulated_pause_time`,`last_resume_at_millis`,`restart_count`,`is_managed`,`comments`,`subactivities_generated`,`bulk_uuid`,`bulk_row_number`,`requires_startup`,`requires_completion`,`can_be_paused`,`can_request_help`,`request_help_id`,`activity_help_id`,`detail_synced_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column order in createQuery. Adding or reordering a
      // column means shifting every later index here and the placeholder count together.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityApoloEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.id360)
        statement.bindText(3, entity.date)
        statement.bindLong(4, entity.date_millis)
        statement.bindLong(5, entity.activity_type_id)
        statement.bindText(6, entity.activity_type)
        statement.bindLong(7, entity.group_activity_type_id)
        statement.bindText(8, entity.group_activity_type)
        statement.bindLong(9, entity.status_id)
        statement.bindText(10, entity.status)
        statement.bindLong(11, entity.priority.toLong())
        statement.bindLong(12, entity.status_at_millis)
        statement.bindLong(13, entity.created_at_millis)
        statement.bindLong(14, entity.subactivities_count.toLong())
        statement.bindText(15, entity.description)
        statement.bindText(16, entity.user_name)
        statement.bindText(17, entity.user_paternal_last_name)
        statement.bindText(18, entity.user_maternal_last_name)
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a
        // stored 2 reads back as true.
        val _tmp: Int = if (entity.is_subordinate) 1 else 0
        statement.bindLong(19, _tmp.toLong())
        statement.bindLong(20, entity.activity_type_priority.toLong())
        statement.bindLong(21, entity.assignment_source_id)
        statement.bindText(22, entity.assignment_source)
        statement.bindLong(23, entity.assignment_source_priority.toLong())
        statement.bindLong(24, entity.minutes.toLong())
        val _tmp_1: Int = if (entity.is_active) 1 else 0
        statement.bindLong(25, _tmp_1.toLong())
        statement.bindLong(26, entity.accumulated_attention_time)
        statement.bindLong(27, entity.last_start_at_millis)
        statement.bindLong(28, entity.accumulated_pause_time)
        statement.bindLong(29, entity.last_resume_at_millis)
        statement.bindLong(30, entity.restart_count.toLong())
        val _tmp_2: Int = if (entity.is_managed) 1 else 0
        statement.bindLong(31, _tmp_2.toLong())
        statement.bindText(32, entity.comments)
        val _tmp_3: Int = if (entity.subactivities_generated) 1 else 0
        statement.bindLong(33, _tmp_3.toLong())
        val _tmpBulk_uuid: String? = entity.bulk_uuid
        // bulk_uuid is the only nullable text column. It is bound as SQL NULL rather than as an
        // empty string, so the two stay distinguishable on read.
        if (_tmpBulk_uuid == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpBulk_uuid)
        }
        statement.bindLong(35, entity.bulk_row_number.toLong())
        val _tmp_4: Int = if (entity.requires_startup) 1 else 0
        statement.bindLong(36, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.requires_completion) 1 else 0
        statement.bindLong(37, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.can_be_paused) 1 else 0
        statement.bindLong(38, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.can_request_help) 1 else 0
        statement.bindLong(39, _tmp_7.toLong())
        // request_help_id and activity_help_id are nullable, so an absent id is stored as NULL and
        // not as 0.
        val _tmpRequest_help_id: Long? = entity.request_help_id
        if (_tmpRequest_help_id == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpRequest_help_id)
        }
        val _tmpActivity_help_id: Long? = entity.activity_help_id
        if (_tmpActivity_help_id == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpActivity_help_id)
        }
        statement.bindLong(42, entity.detail_synced_at_millis)
      }
    }
  }

  /**
   * This is a write (not read-only) and runs inside a transaction. Under OR IGNORE, Room's
   * insertAndReturnId reports -1 when the row was skipped; otherwise it returns the new rowid.
   */
  protected override suspend fun insertIgnore(activityApoloEntity: ActivityApoloEntity): Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfActivityApoloEntity.insertAndReturnId(_connection, activityApoloEntity)
    }

  /**
   * This uses the same OR IGNORE adapter as insertIgnore, so an existing activity is never
   * overwritten. Callers can tell "already present" apart from "inserted" by the -1 return value.
   */
  public override suspend fun insertPlaceholderIfMissing(activity: ActivityApoloEntity): Long = performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfActivityApoloEntity.insertAndReturnId(_connection, activity)
    }

  /**
   * The body lives in the abstract base class. Wrapping it here makes all of its statements commit
   * or roll back together.
   */
  public override suspend fun upsertFromSummary(patch: ActivityApoloSummaryPatch): Unit = performInTransactionSuspending(__db) {
      super@ActivityApoloDao_Impl.upsertFromSummary(patch)
    }

  /**
   * The whole list is applied in one transaction. A failure on any patch rolls back the ones
   * already applied, and an empty list commits nothing.
   */
  public override suspend fun upsertAllFromSummary(patches: List<ActivityApoloSummaryPatch>): Unit = performInTransactionSuspending(__db) {
      super@ActivityApoloDao_Impl.upsertAllFromSummary(patches)
    }

  /**
   * Same transactional wrapping as upsertFromSummary, applied to the detail patch logic in the
   * base class.
   */
  public override suspend fun upsertFromDetail(patch: ActivityApoloDetailPatch): Unit = performInTransactionSuspending(__db) {
      super@ActivityApoloDao_Impl.upsertFromDetail(patch)
    }

  /**
   * This runs read-only and outside a transaction, since it issues a single statement.
   */
  public override suspend fun exists(activityId: Long): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM apolo_activity WHERE id = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        val _result: Boolean
        // EXISTS always yields one row holding 0 or 1. The false branch only guards against step()
        // returning no row at all.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This returns null when no row has the id. Only the first row is read.
   */
  public override suspend fun getById(activityId: Long): ActivityApoloEntity? {
    val _sql: String = "SELECT * FROM apolo_activity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, activityId)
        // Columns are looked up by name, so the column order of SELECT * does not matter. A column
        // missing from the table throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int =
            getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int =
            getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int =
            getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int =
            getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int =
            getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int =
            getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int =
            getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int =
            getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int =
            getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int =
            getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int =
            getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int =
            getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int =
            getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int =
            getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int =
            getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        // The result stays null when step() finds no row.
        val _result: ActivityApoloEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDate_millis: Long
          _tmpDate_millis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivity_type_id: Long
          _tmpActivity_type_id = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivity_type: String
          _tmpActivity_type = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroup_activity_type_id: Long
          _tmpGroup_activity_type_id = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroup_activity_type: String
          _tmpGroup_activity_type = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatus_id: Long
          _tmpStatus_id = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits. For example, a stored 4294967297 becomes 1. Values must therefore fit in
          // Int to round-trip.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatus_at_millis: Long
          _tmpStatus_at_millis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreated_at_millis: Long
          _tmpCreated_at_millis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivities_count: Int
          _tmpSubactivities_count = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUser_name: String
          _tmpUser_name = _stmt.getText(_columnIndexOfUserName)
          val _tmpUser_paternal_last_name: String
          _tmpUser_paternal_last_name = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUser_maternal_last_name: String
          _tmpUser_maternal_last_name = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIs_subordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubordinate).toInt()
          // Any non-zero value decodes as true, matching the 1/0 encoding used in bind.
          _tmpIs_subordinate = _tmp != 0
          val _tmpActivity_type_priority: Int
          _tmpActivity_type_priority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignment_source_id: Long
          _tmpAssignment_source_id = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignment_source: String
          _tmpAssignment_source = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignment_source_priority: Int
          _tmpAssignment_source_priority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIs_active: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIs_active = _tmp_1 != 0
          val _tmpAccumulated_attention_time: Long
          _tmpAccumulated_attention_time = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLast_start_at_millis: Long
          _tmpLast_start_at_millis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulated_pause_time: Long
          _tmpAccumulated_pause_time = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLast_resume_at_millis: Long
          _tmpLast_resume_at_millis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestart_count: Int
          _tmpRestart_count = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIs_managed: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsManaged).toInt()
          _tmpIs_managed = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivities_generated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivities_generated = _tmp_3 != 0
          // NULL is checked before getText so that a missing bulk_uuid becomes Kotlin null and not
          // a text conversion of NULL.
          val _tmpBulk_uuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulk_uuid = null
          } else {
            _tmpBulk_uuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulk_row_number: Int
          _tmpBulk_row_number = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequires_startup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresStartup).toInt()
          _tmpRequires_startup = _tmp_4 != 0
          val _tmpRequires_completion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequires_completion = _tmp_5 != 0
          val _tmpCan_be_paused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanBePaused).toInt()
          _tmpCan_be_paused = _tmp_6 != 0
          val _tmpCan_request_help: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt()
          _tmpCan_request_help = _tmp_7 != 0
          // Both help ids are null-checked first because getLong on NULL would otherwise yield a
          // number.
          val _tmpRequest_help_id: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequest_help_id = null
          } else {
            _tmpRequest_help_id = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivity_help_id: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivity_help_id = null
          } else {
            _tmpActivity_help_id = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetail_synced_at_millis: Long
          _tmpDetail_synced_at_millis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          // Constructor arguments are positional and must follow the entity's parameter order,
          // which matches the column list in the insert query.
          _result = ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDate_millis,_tmpActivity_type_id,_tmpActivity_type,_tmpGroup_activity_type_id,_tmpGroup_activity_type,_tmpStatus_id,_tmpStatus,_tmpPriority,_tmpStatus_at_millis,_tmpCreated_at_millis,_tmpSubactivities_count,_tmpDescription,_tmpUser_name,_tmpUser_paternal_last_name,_tmpUser_maternal_last_name,_tmpIs_subordinate,_tmpActivity_type_priority,_tmpAssignment_source_id,_tmpAssignment_source,_tmpAssignment_source_priority,_tmpMinutes,_tmpIs_active,_tmpAccumulated_attention_time,_tmpLast_start_at_millis,_tmpAccumulated_pause_time,_tmpLast_resume_at_millis,_tmpRestart_count,_tmpIs_managed,_tmpComments,_tmpSubactivities_generated,_tmpBulk_uuid,_tmpBulk_row_number,_tmpRequires_startup,_tmpRequires_completion,_tmpCan_be_paused,_tmpCan_request_help,_tmpRequest_help_id,_tmpActivity_help_id,_tmpDetail_synced_at_millis)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getWithDetailById(activityId: Long): ActivityWithDetailApoloRelation? {
    val _sql: String = "SELECT * FROM apolo_activity WHERE id = ?"
    // The third argument opens a transaction even though this is a read. That way the activity row
    // and whatever getWithDetailByIdLambda loads alongside it are read from one consistent state
    // of the database.
    return performSuspending(__db, true, true) { _connection ->
      getWithDetailByIdLambda(_sql, activityId, this@ActivityApoloDao_Impl, _connection)
    }
  }

  public companion object {
    /**
     * No type converters are involved, because every column maps directly to Long, Int, String or
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
