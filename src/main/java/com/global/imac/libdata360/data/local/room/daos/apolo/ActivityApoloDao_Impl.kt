package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloDetailPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloSummaryPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityEvidenceApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation. Each query prepares its own statement on the connection that Room hands
 * to the block.
 */
/**
 * Room data access for apolo_activity rows. Writes go through three statement adapters that bind
 * an ActivityApoloEntity by position. Reads return each activity with its subactivities and
 * traceability records attached, loaded by two batched IN queries instead of one query per
 * activity.
 */
/**
 * Room data-access implementation for activities; every read goes through the connection that Room
 * hands to the flow or query lambda.
 */
/**
 * Implements ActivityApoloDao against __db. Each helper prepares its own statement on the
 * connection it is given and closes that statement before returning.
 */
// Update and delete operations on apolo activity rows.
// Each operation prepares its SQL on the database connection, binds the values and reports the changed row count.
/**
 * Every operation runs through performSuspending with read-only false and in-transaction true, so
 * each statement executes in a write transaction. Each returns the number of rows the statement
 * changed.
 */
// Room-generated implementation of the activity DAO.
@Generated(value = ["androidx.room.RoomProcessor"])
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
        statement.bindLong(4, entity.dateMillis)
        statement.bindLong(5, entity.activityTypeId)
        statement.bindText(6, entity.activityType)
        statement.bindLong(7, entity.groupActivityTypeId)
        statement.bindText(8, entity.groupActivityType)
        statement.bindLong(9, entity.statusId)
        statement.bindText(10, entity.status)
        statement.bindLong(11, entity.priority.toLong())
        statement.bindLong(12, entity.statusAtMillis)
        statement.bindLong(13, entity.createdAtMillis)
        statement.bindLong(14, entity.subactivitiesCount.toLong())
        statement.bindText(15, entity.description)
        statement.bindText(16, entity.userName)
        statement.bindText(17, entity.userPaternalLastName)
        statement.bindText(18, entity.userMaternalLastName)
        // Booleans are stored as 1 or 0. The read side treats any non-zero value as true, so a
        // stored 2 reads back as true.
        val _tmp: Int = if (entity.isSubordinate) 1 else 0
        statement.bindLong(19, _tmp.toLong())
        statement.bindLong(20, entity.activityTypePriority.toLong())
        statement.bindLong(21, entity.assignmentSourceId)
        statement.bindText(22, entity.assignmentSource)
        statement.bindLong(23, entity.assignmentSourcePriority.toLong())
        statement.bindLong(24, entity.minutes.toLong())
        val _tmp_1: Int = if (entity.isActive) 1 else 0
        statement.bindLong(25, _tmp_1.toLong())
        statement.bindLong(26, entity.accumulatedAttentionTime)
        statement.bindLong(27, entity.lastStartAtMillis)
        statement.bindLong(28, entity.accumulatedPauseTime)
        statement.bindLong(29, entity.lastResumeAtMillis)
        statement.bindLong(30, entity.restartCount.toLong())
        val _tmp_2: Int = if (entity.isManaged) 1 else 0
        statement.bindLong(31, _tmp_2.toLong())
        statement.bindText(32, entity.comments)
        val _tmp_3: Int = if (entity.subactivitiesGenerated) 1 else 0
        statement.bindLong(33, _tmp_3.toLong())
        val _tmpBulk_uuid: String? = entity.bulkUuid
        // bulk_uuid is the only nullable text column. It is bound as SQL NULL rather than as an
        // empty string, so the two stay distinguishable on read.
        if (_tmpBulk_uuid == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpBulk_uuid)
        }
        statement.bindLong(35, entity.bulkRowNumber.toLong())
        val _tmp_4: Int = if (entity.requiresStartup) 1 else 0
        statement.bindLong(36, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.requiresCompletion) 1 else 0
        statement.bindLong(37, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.canBePaused) 1 else 0
        statement.bindLong(38, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.canRequestHelp) 1 else 0
        statement.bindLong(39, _tmp_7.toLong())
        // request_help_id and activity_help_id are nullable, so an absent id is stored as NULL and
        // not as 0.
        val _tmpRequest_help_id: Long? = entity.requestHelpId
        if (_tmpRequest_help_id == null) {
          statement.bindNull(40)
        } else {
          statement.bindLong(40, _tmpRequest_help_id)
        }
        val _tmpActivity_help_id: Long? = entity.activityHelpId
        if (_tmpActivity_help_id == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpActivity_help_id)
        }
        statement.bindLong(42, entity.detailSyncedAtMillis)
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
    // and whatever queryWithDetailById loads alongside it are read from one consistent state
    // of the database.
    return performSuspending(__db, true, true) { _connection ->
      queryWithDetailById(_sql, activityId, this@ActivityApoloDao_Impl, _connection)
    }
  }

  public override suspend fun getIdsByUser(id360: Long): List<Long> {
    val _sql: String = "SELECT id FROM apolo_activity WHERE id360 = ?"
    // Runs as a read-only call outside a transaction. Any number of ids may come back, including
    // none.
    return performSuspending(__db, true, false) { _connection ->
      queryIdsByUser(_sql, id360, _connection)
    }
  }

  /**
   * Each call binds and runs this INSERT once per entity. OR ABORT means a row whose id already
   * exists fails with a constraint error instead of replacing the stored row. The upsert adapter
   * relies on that failure to switch to the update statement.
   */
  private val __insertAdapterOfActivityApoloEntity_1: EntityInsertAdapter<ActivityApoloEntity> = object : EntityInsertAdapter<ActivityApoloEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `apolo_activity` (`id`,`id360`,`date`,`date_millis`,`activity_type_id`,`activity_type`,`group_activity_type_id`,`group_activity_type`,`status_id`,`status`,`priority`,`status_at_millis`,`created_at_millis`,`subactivities_count`,`description`,`user_name`,`user_paternal_last_name`,`user_maternal_last_name`,`is_subordinate`,`activity_type_priority`,`assignment_source_id`,`assignment_source`,`assignment_source_priority`,`minutes`,`is_active`,`accumulated_attention_time`,`last_start_at_millis`,`accumulated_pause_time`,`last_resume_at_millis`,`restart_count`,`is_managed`,`comments`,`subactivities_generated`,`bulk_uuid`,`bulk_row_number`,`requires_startup`,`requires_completion`,`can_be_paused`,`can_request_help`,`request_help_id`,`activity_help_id`,`detail_synced_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery exactly: 42
      // placeholders, 42 binds. Adding or reordering a column means changing both the list and
      // every index after it.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityApoloEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.id360)
          statement.bindText(3, entity.date)
          statement.bindLong(4, entity.dateMillis)
          statement.bindLong(5, entity.activityTypeId.toLong())
          statement.bindText(6, entity.activityType)
          statement.bindLong(7, entity.groupActivityTypeId.toLong())
          statement.bindText(8, entity.groupActivityType)
          statement.bindLong(9, entity.statusId.toLong())
          statement.bindText(10, entity.status)
          statement.bindLong(11, entity.priority.toLong())
          statement.bindLong(12, entity.statusAtMillis)
          statement.bindLong(13, entity.createdAtMillis)
          statement.bindLong(14, entity.subactivitiesCount.toLong())
          statement.bindText(15, entity.description)
          statement.bindText(16, entity.userName)
          statement.bindText(17, entity.userPaternalLastName)
          statement.bindText(18, entity.userMaternalLastName)
          // Booleans are stored as 1 for true and 0 for false. The readers turn any non-zero value
          // back into true, and observeSubordinatesByUser filters on the literal 1, so these two
          // values must stay as they are.
          val _tmp: Int = if (entity.isSubordinate) 1 else 0
          statement.bindLong(19, _tmp.toLong())
          statement.bindLong(20, entity.activityTypePriority.toLong())
          statement.bindLong(21, entity.assignmentSourceId.toLong())
          statement.bindText(22, entity.assignmentSource)
          statement.bindLong(23, entity.assignmentSourcePriority.toLong())
          statement.bindLong(24, entity.minutes.toLong())
          val _tmp_1: Int = if (entity.isActive) 1 else 0
          statement.bindLong(25, _tmp_1.toLong())
          statement.bindLong(26, entity.accumulatedAttentionTime)
          statement.bindLong(27, entity.lastStartAtMillis)
          statement.bindLong(28, entity.accumulatedPauseTime)
          statement.bindLong(29, entity.lastResumeAtMillis)
          statement.bindLong(30, entity.restartCount.toLong())
          val _tmp_2: Int = if (entity.isManaged) 1 else 0
          statement.bindLong(31, _tmp_2.toLong())
          statement.bindText(32, entity.comments)
          val _tmp_3: Int = if (entity.subactivitiesGenerated) 1 else 0
          statement.bindLong(33, _tmp_3.toLong())
          // bulk_uuid is the only nullable text column, so a null bulkUuid is written as SQL NULL
          // rather than as text. The readers check isNull before reading it back.
          val _tmp_4: String? = entity.bulkUuid
          if (_tmp_4 == null) {
              statement.bindNull(34)
          } else {
              statement.bindText(34, _tmp_4)
          }
          statement.bindLong(35, entity.bulkRowNumber.toLong())
          val _tmp_5: Int = if (entity.requiresStartup) 1 else 0
          statement.bindLong(36, _tmp_5.toLong())
          val _tmp_6: Int = if (entity.requiresCompletion) 1 else 0
          statement.bindLong(37, _tmp_6.toLong())
          val _tmp_7: Int = if (entity.canBePaused) 1 else 0
          statement.bindLong(38, _tmp_7.toLong())
          val _tmp_8: Int = if (entity.canRequestHelp) 1 else 0
          statement.bindLong(39, _tmp_8.toLong())
          // requestHelpId and activityHelpId are the nullable integer columns. Null becomes SQL
          // NULL, so readers can tell an absent id apart from 0.
          val _tmp_9: Long? = entity.requestHelpId
          if (_tmp_9 == null) {
              statement.bindNull(40)
          } else {
              statement.bindLong(40, _tmp_9)
          }
          val _tmp_10: Long? = entity.activityHelpId
          if (_tmp_10 == null) {
              statement.bindNull(41)
          } else {
              statement.bindLong(41, _tmp_10)
          }
          // detailSyncedAtMillis is bound as a plain Long, so this adapter can never store NULL in
          // that column.
          statement.bindLong(42, entity.detailSyncedAtMillis)
      }
  }

  // Tries the insert first and falls back to the update adapter when the row already exists.
  private val __upsertAdapterOfActivityApoloEntity: EntityUpsertAdapter<ActivityApoloEntity> by lazy {
      // Lazy initialization is needed here. Properties initialize in declaration order and the
      // update adapter is declared further down, so an eager initializer would see it unassigned.
      EntityUpsertAdapter<ActivityApoloEntity>(__insertAdapterOfActivityApoloEntity_1, __updateAdapterOfActivityApoloEntity)
  }

  /**
   * Deletes by primary key only. Every other field of the passed entity is ignored, and an id with
   * no stored row deletes nothing without raising an error.
   */
  private val __deleteAdapterOfActivityApoloEntity: EntityDeleteOrUpdateAdapter<ActivityApoloEntity> = object : EntityDeleteOrUpdateAdapter<ActivityApoloEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `apolo_activity` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ActivityApoloEntity) {
      statement.bindLong(1, entity.id)
    }
  }

  /**
   * Overwrites every column of the row whose id equals entity.id. OR ABORT makes a constraint
   * violation fail the statement and leave the row as it was. An id with no stored row matches
   * nothing and changes nothing.
   */
  private val __updateAdapterOfActivityApoloEntity: EntityDeleteOrUpdateAdapter<ActivityApoloEntity> = object : EntityDeleteOrUpdateAdapter<ActivityApoloEntity>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `apolo_activity` SET `id` = ?,`id360` = ?,`date` = ?,`date_millis` = ?,`activity_type_id` = ?,`activity_type` = ?,`group_activity_type_id` = ?,`group_activity_type` = ?,`status_id` = ?,`status` = ?,`priority` = ?,`status_at_millis` = ?,`created_at_millis` = ?,`subactivities_count` = ?,`description` = ?,`user_name` = ?,`user_paternal_last_name` = ?,`user_maternal_last_name` = ?,`is_subordinate` = ?,`activity_type_priority` = ?,`assignment_source_id` = ?,`assignment_source` = ?,`assignment_source_priority` = ?,`minutes` = ?,`is_active` = ?,`accumulated_attention_time` = ?,`last_start_at_millis` = ?,`accumulated_pause_time` = ?,`last_resume_at_millis` = ?,`restart_count` = ?,`is_managed` = ?,`comments` = ?,`subactivities_generated` = ?,`bulk_uuid` = ?,`bulk_row_number` = ?,`requires_startup` = ?,`requires_completion` = ?,`can_be_paused` = ?,`can_request_help` = ?,`request_help_id` = ?,`activity_help_id` = ?,`detail_synced_at_millis` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ActivityApoloEntity) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.id360)
      statement.bindText(3, entity.date)
      statement.bindLong(4, entity.dateMillis)
      statement.bindLong(5, entity.activityTypeId.toLong())
      statement.bindText(6, entity.activityType)
      statement.bindLong(7, entity.groupActivityTypeId.toLong())
      statement.bindText(8, entity.groupActivityType)
      statement.bindLong(9, entity.statusId.toLong())
      statement.bindText(10, entity.status)
      statement.bindLong(11, entity.priority.toLong())
      statement.bindLong(12, entity.statusAtMillis)
      statement.bindLong(13, entity.createdAtMillis)
      statement.bindLong(14, entity.subactivitiesCount.toLong())
      statement.bindText(15, entity.description)
      statement.bindText(16, entity.userName)
      statement.bindText(17, entity.userPaternalLastName)
      statement.bindText(18, entity.userMaternalLastName)
      val _tmp: Int = if (entity.isSubordinate) 1 else 0
      statement.bindLong(19, _tmp.toLong())
      statement.bindLong(20, entity.activityTypePriority.toLong())
      statement.bindLong(21, entity.assignmentSourceId.toLong())
      statement.bindText(22, entity.assignmentSource)
      statement.bindLong(23, entity.assignmentSourcePriority.toLong())
      statement.bindLong(24, entity.minutes.toLong())
      val _tmp_1: Int = if (entity.isActive) 1 else 0
      statement.bindLong(25, _tmp_1.toLong())
      statement.bindLong(26, entity.accumulatedAttentionTime)
      statement.bindLong(27, entity.lastStartAtMillis)
      statement.bindLong(28, entity.accumulatedPauseTime)
      statement.bindLong(29, entity.lastResumeAtMillis)
      statement.bindLong(30, entity.restartCount.toLong())
      val _tmp_2: Int = if (entity.isManaged) 1 else 0
      statement.bindLong(31, _tmp_2.toLong())
      statement.bindText(32, entity.comments)
      val _tmp_3: Int = if (entity.subactivitiesGenerated) 1 else 0
      statement.bindLong(33, _tmp_3.toLong())
      val _tmp_4: String? = entity.bulkUuid
      if (_tmp_4 == null) {
        statement.bindNull(34)
      } else {
        statement.bindText(34, _tmp_4)
      }
      statement.bindLong(35, entity.bulkRowNumber.toLong())
      val _tmp_5: Int = if (entity.requiresStartup) 1 else 0
      statement.bindLong(36, _tmp_5.toLong())
      val _tmp_6: Int = if (entity.requiresCompletion) 1 else 0
      statement.bindLong(37, _tmp_6.toLong())
      val _tmp_7: Int = if (entity.canBePaused) 1 else 0
      statement.bindLong(38, _tmp_7.toLong())
      val _tmp_8: Int = if (entity.canRequestHelp) 1 else 0
      statement.bindLong(39, _tmp_8.toLong())
      val _tmp_9: Long? = entity.requestHelpId
      if (_tmp_9 == null) {
        statement.bindNull(40)
      } else {
        statement.bindLong(40, _tmp_9)
      }
      val _tmp_10: Long? = entity.activityHelpId
      if (_tmp_10 == null) {
        statement.bindNull(41)
      } else {
        statement.bindLong(41, _tmp_10)
      }
      statement.bindLong(42, entity.detailSyncedAtMillis)
      // The 43rd placeholder is the WHERE key, bound from the same entity as column 1. Because of
      // that, an entity can never move itself to a different id through this statement.
      statement.bindLong(43, entity.id)
    }
  }

  /**
   * The flags passed to performSuspending are read-only false and in-transaction true, so each
   * write runs inside a transaction. A duplicate id surfaces as an exception from the insert
   * adapter.
   */
  public override suspend fun insert(item: ActivityApoloEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityApoloEntity_1.insert(_connection, item)
  }

  /**
   * The whole list is inserted in one transaction. If any item fails, for example on a duplicate
   * id, the exception rolls back the items already inserted by this call. An empty list inserts
   * nothing.
   */
  public override suspend fun insert(items: List<ActivityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityApoloEntity_1.insert(_connection, items)
  }

  /**
   * Upsert tries the insert first. When that fails on a uniqueness conflict, the same entity goes
   * through the update statement, so the stored row ends up matching item either way.
   */
  public override suspend fun upsert(item: ActivityApoloEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfActivityApoloEntity.upsert(_connection, item)
  }

  /**
   * Every item takes the same insert-or-update step inside one transaction. A failure other than a
   * uniqueness conflict rolls back the whole list.
   */
  public override suspend fun upsert(items: List<ActivityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfActivityApoloEntity.upsert(_connection, items)
  }

  public override suspend fun delete(item: ActivityApoloEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfActivityApoloEntity.handle(_connection, item)
  }

  /**
   * Returns nothing, so a caller cannot tell whether a row with item.id existed and was changed.
   */
  public override suspend fun update(item: ActivityApoloEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfActivityApoloEntity.handle(_connection, item)
  }

  /**
   * Emits the full activity list with details whenever any of the six listed tables changes. A
   * write to a single subactivity or traceability row therefore re-runs this query and rebuilds
   * every item.
   */
  public override fun observeAll(): Flow<List<ActivityWithDetailApoloRelation>> {
    // Sorts by priority ascending, then newest date_millis first. Rows tied on both keys come back
    // in whatever order SQLite yields them.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        ORDER BY priority ASC, date_millis DESC
        |    
        """.trimMargin()
    // This table list decides what re-triggers the flow. A table that feeds the attached lists but
    // is left out here would not refresh emitted results after writes to it. The true flag means
    // the activity query and the two relation queries are wrapped in one transaction.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity",
        "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * is resolved by column name, and each lookup throws if its column is absent. A
        // table missing one of these columns therefore fails on the first query rather than
        // mapping the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        // Keyed by activity id. Every activity gets an empty list up front, so an activity with no
        // children ends with an empty list rather than a missing entry.
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the activity ids so the relations can be loaded before the rows are built.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey, mutableListOf())
          }
          // Both maps read the same id column. The containsKey checks keep the first list when an
          // id repeats, so repeated rows share one list.
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        // Rewinds the statement so the second loop reads the same rows again. The relation lists
        // are filled between the two passes.
        _stmt.reset()
        // Appends to the lists in _collectionSubactivities in place. The activity rows built below
        // hold these same list objects, not copies.
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionTraceabilities)
        // The second pass builds one result per activity row, in the query's sort order.
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          // Arguments are positional and must follow the ActivityApoloEntity constructor order.
          // Columns narrowed with toInt() keep only the low 32 bits, so a stored value outside the
          // Int range comes back changed: 4,294,967,297 reads as 1.
          val _tmpActivity: ActivityApoloEntity = ActivityApoloEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfId360),
              _stmt.getText(_columnIndexOfDate),
              _stmt.getLong(_columnIndexOfDateMillis),
              _stmt.getLong(_columnIndexOfActivityTypeId),
              _stmt.getText(_columnIndexOfActivityType),
              _stmt.getLong(_columnIndexOfGroupActivityTypeId),
              _stmt.getText(_columnIndexOfGroupActivityType),
              _stmt.getLong(_columnIndexOfStatusId),
              _stmt.getText(_columnIndexOfStatus),
              _stmt.getLong(_columnIndexOfPriority).toInt(),
              _stmt.getLong(_columnIndexOfStatusAtMillis),
              _stmt.getLong(_columnIndexOfCreatedAtMillis),
              _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt(),
              _stmt.getText(_columnIndexOfDescription),
              _stmt.getText(_columnIndexOfUserName),
              _stmt.getText(_columnIndexOfUserPaternalLastName),
              _stmt.getText(_columnIndexOfUserMaternalLastName),
              _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0,
              _stmt.getLong(_columnIndexOfActivityTypePriority).toInt(),
              _stmt.getLong(_columnIndexOfAssignmentSourceId),
              _stmt.getText(_columnIndexOfAssignmentSource),
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt(),
              _stmt.getLong(_columnIndexOfMinutes).toInt(),
              _stmt.getLong(_columnIndexOfIsActive).toInt() != 0,
              _stmt.getLong(_columnIndexOfAccumulatedAttentionTime),
              _stmt.getLong(_columnIndexOfLastStartAtMillis),
              _stmt.getLong(_columnIndexOfAccumulatedPauseTime),
              _stmt.getLong(_columnIndexOfLastResumeAtMillis),
              _stmt.getLong(_columnIndexOfRestartCount).toInt(),
              _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0,
              _stmt.getText(_columnIndexOfComments),
              _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid),
              _stmt.getLong(_columnIndexOfBulkRowNumber).toInt(),
              _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0,
              _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId),
              if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId),
              _stmt.getLong(_columnIndexOfDetailSyncedAtMillis),
          )
          // The first pass registered every id this pass reads, so this check holds as long as
          // both passes see the same rows. A missing key throws IllegalStateException.
          val _tmpSubactivities: MutableList<SubactivityWithEvidencesApoloRelation> =
              checkNotNull(_collectionSubactivities.get(_stmt.getLong(_columnIndexOfId)))
          val _tmpTraceabilities: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> =
              checkNotNull(_collectionTraceabilities.get(_stmt.getLong(_columnIndexOfId)))
          _result.add(ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivities, _tmpTraceabilities))
        }
        // No matching rows gives an empty list. The fetch helpers return early on an empty map and
        // prepare no query.
        _result
      } finally {
        // Closed in finally, so the statement is released even when a column lookup or
        // checkNotNull throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the user's own activities, the rows with is_subordinate = 0.
   */
  public override fun observeByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>> {
    // id DESC as the last sort key gives rows tied on priority and date a fixed order, highest id
    // first.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        WHERE id360 = ? AND is_subordinate = 0
        |        ORDER BY priority ASC, date_millis DESC, id DESC
        |    
        """.trimMargin()
    // The true flag runs the activity query and both relation queries in one transaction. The
    // attached lists then reflect the same database state as the activity rows.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity",
        "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite's reset keeps bound values, so the second pass runs with the same id360 without
        // rebinding.
        _stmt.bindLong(1, id360)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the activity ids so the relations can be loaded before the rows are built.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _tmpActivity: ActivityApoloEntity = ActivityApoloEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfId360),
              _stmt.getText(_columnIndexOfDate),
              _stmt.getLong(_columnIndexOfDateMillis),
              _stmt.getLong(_columnIndexOfActivityTypeId),
              _stmt.getText(_columnIndexOfActivityType),
              _stmt.getLong(_columnIndexOfGroupActivityTypeId),
              _stmt.getText(_columnIndexOfGroupActivityType),
              _stmt.getLong(_columnIndexOfStatusId),
              _stmt.getText(_columnIndexOfStatus),
              _stmt.getLong(_columnIndexOfPriority).toInt(),
              _stmt.getLong(_columnIndexOfStatusAtMillis),
              _stmt.getLong(_columnIndexOfCreatedAtMillis),
              _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt(),
              _stmt.getText(_columnIndexOfDescription),
              _stmt.getText(_columnIndexOfUserName),
              _stmt.getText(_columnIndexOfUserPaternalLastName),
              _stmt.getText(_columnIndexOfUserMaternalLastName),
              _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0,
              _stmt.getLong(_columnIndexOfActivityTypePriority).toInt(),
              _stmt.getLong(_columnIndexOfAssignmentSourceId),
              _stmt.getText(_columnIndexOfAssignmentSource),
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt(),
              _stmt.getLong(_columnIndexOfMinutes).toInt(),
              _stmt.getLong(_columnIndexOfIsActive).toInt() != 0,
              _stmt.getLong(_columnIndexOfAccumulatedAttentionTime),
              _stmt.getLong(_columnIndexOfLastStartAtMillis),
              _stmt.getLong(_columnIndexOfAccumulatedPauseTime),
              _stmt.getLong(_columnIndexOfLastResumeAtMillis),
              _stmt.getLong(_columnIndexOfRestartCount).toInt(),
              _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0,
              _stmt.getText(_columnIndexOfComments),
              _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid),
              _stmt.getLong(_columnIndexOfBulkRowNumber).toInt(),
              _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0,
              _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId),
              if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId),
              _stmt.getLong(_columnIndexOfDetailSyncedAtMillis),
          )
          val _tmpSubactivities: MutableList<SubactivityWithEvidencesApoloRelation> =
              checkNotNull(_collectionSubactivities.get(_stmt.getLong(_columnIndexOfId)))
          val _tmpTraceabilities: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> =
              checkNotNull(_collectionTraceabilities.get(_stmt.getLong(_columnIndexOfId)))
          _result.add(ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivities, _tmpTraceabilities))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * date_millis must equal the stored value exactly; there is no range match.
   */
  public override fun observeByUserAndDateMillis(id360: Long, dateMillis: Long):
      Flow<List<ActivityWithDetailApoloRelation>> {
    // Every returned row shares one date_millis, so the second sort key never separates rows. Rows
    // tied on priority keep SQLite's order.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        WHERE id360 = ? AND is_subordinate = 0 AND date_millis = ?
        |        ORDER BY priority ASC, date_millis DESC
        |    
        """.trimMargin()
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity",
        "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered in the order they appear in the SQL: 1 is id360 and 2 is
        // date_millis. Both bindings survive the reset between passes.
        _stmt.bindLong(1, id360)
        _stmt.bindLong(2, dateMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the activity ids so the relations can be loaded before the rows are built.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _tmpActivity: ActivityApoloEntity = ActivityApoloEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfId360),
              _stmt.getText(_columnIndexOfDate),
              _stmt.getLong(_columnIndexOfDateMillis),
              _stmt.getLong(_columnIndexOfActivityTypeId),
              _stmt.getText(_columnIndexOfActivityType),
              _stmt.getLong(_columnIndexOfGroupActivityTypeId),
              _stmt.getText(_columnIndexOfGroupActivityType),
              _stmt.getLong(_columnIndexOfStatusId),
              _stmt.getText(_columnIndexOfStatus),
              _stmt.getLong(_columnIndexOfPriority).toInt(),
              _stmt.getLong(_columnIndexOfStatusAtMillis),
              _stmt.getLong(_columnIndexOfCreatedAtMillis),
              _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt(),
              _stmt.getText(_columnIndexOfDescription),
              _stmt.getText(_columnIndexOfUserName),
              _stmt.getText(_columnIndexOfUserPaternalLastName),
              _stmt.getText(_columnIndexOfUserMaternalLastName),
              _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0,
              _stmt.getLong(_columnIndexOfActivityTypePriority).toInt(),
              _stmt.getLong(_columnIndexOfAssignmentSourceId),
              _stmt.getText(_columnIndexOfAssignmentSource),
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt(),
              _stmt.getLong(_columnIndexOfMinutes).toInt(),
              _stmt.getLong(_columnIndexOfIsActive).toInt() != 0,
              _stmt.getLong(_columnIndexOfAccumulatedAttentionTime),
              _stmt.getLong(_columnIndexOfLastStartAtMillis),
              _stmt.getLong(_columnIndexOfAccumulatedPauseTime),
              _stmt.getLong(_columnIndexOfLastResumeAtMillis),
              _stmt.getLong(_columnIndexOfRestartCount).toInt(),
              _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0,
              _stmt.getText(_columnIndexOfComments),
              _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid),
              _stmt.getLong(_columnIndexOfBulkRowNumber).toInt(),
              _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0,
              _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId),
              if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId),
              _stmt.getLong(_columnIndexOfDetailSyncedAtMillis),
          )
          val _tmpSubactivities: MutableList<SubactivityWithEvidencesApoloRelation> =
              checkNotNull(_collectionSubactivities.get(_stmt.getLong(_columnIndexOfId)))
          val _tmpTraceabilities: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> =
              checkNotNull(_collectionTraceabilities.get(_stmt.getLong(_columnIndexOfId)))
          _result.add(ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivities, _tmpTraceabilities))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the subordinate rows for id360, those with is_subordinate = 1. This matches how the
   * adapters write true.
   */
  public override fun observeSubordinatesByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>> {
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        WHERE id360 = ? AND is_subordinate = 1
        |        ORDER BY priority ASC, date_millis DESC
        |    
        """.trimMargin()
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity",
        "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // If id360 has no subordinate rows, the flow emits an empty list rather than nothing.
        _stmt.bindLong(1, id360)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the activity ids so the relations can be loaded before the rows are built.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _tmpActivity: ActivityApoloEntity = ActivityApoloEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfId360),
              _stmt.getText(_columnIndexOfDate),
              _stmt.getLong(_columnIndexOfDateMillis),
              _stmt.getLong(_columnIndexOfActivityTypeId),
              _stmt.getText(_columnIndexOfActivityType),
              _stmt.getLong(_columnIndexOfGroupActivityTypeId),
              _stmt.getText(_columnIndexOfGroupActivityType),
              _stmt.getLong(_columnIndexOfStatusId),
              _stmt.getText(_columnIndexOfStatus),
              _stmt.getLong(_columnIndexOfPriority).toInt(),
              _stmt.getLong(_columnIndexOfStatusAtMillis),
              _stmt.getLong(_columnIndexOfCreatedAtMillis),
              _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt(),
              _stmt.getText(_columnIndexOfDescription),
              _stmt.getText(_columnIndexOfUserName),
              _stmt.getText(_columnIndexOfUserPaternalLastName),
              _stmt.getText(_columnIndexOfUserMaternalLastName),
              _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0,
              _stmt.getLong(_columnIndexOfActivityTypePriority).toInt(),
              _stmt.getLong(_columnIndexOfAssignmentSourceId),
              _stmt.getText(_columnIndexOfAssignmentSource),
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt(),
              _stmt.getLong(_columnIndexOfMinutes).toInt(),
              _stmt.getLong(_columnIndexOfIsActive).toInt() != 0,
              _stmt.getLong(_columnIndexOfAccumulatedAttentionTime),
              _stmt.getLong(_columnIndexOfLastStartAtMillis),
              _stmt.getLong(_columnIndexOfAccumulatedPauseTime),
              _stmt.getLong(_columnIndexOfLastResumeAtMillis),
              _stmt.getLong(_columnIndexOfRestartCount).toInt(),
              _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0,
              _stmt.getText(_columnIndexOfComments),
              _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid),
              _stmt.getLong(_columnIndexOfBulkRowNumber).toInt(),
              _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0,
              _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId),
              if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId),
              _stmt.getLong(_columnIndexOfDetailSyncedAtMillis),
          )
          val _tmpSubactivities: MutableList<SubactivityWithEvidencesApoloRelation> =
              checkNotNull(_collectionSubactivities.get(_stmt.getLong(_columnIndexOfId)))
          val _tmpTraceabilities: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> =
              checkNotNull(_collectionTraceabilities.get(_stmt.getLong(_columnIndexOfId)))
          _result.add(ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivities, _tmpTraceabilities))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read of all activities with their details. The flags are read-only true and
   * in-transaction false, so it returns a single snapshot instead of observing changes.
   */
  public override suspend fun getAll(): List<ActivityWithDetailApoloRelation> {
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        ORDER BY priority ASC, date_millis DESC
        |    
        """.trimMargin()
    // The activity query and both relation queries below all use this one connection.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the activity ids so the relations can be loaded before the rows are built.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _tmpActivity: ActivityApoloEntity = ActivityApoloEntity(
              _stmt.getLong(_columnIndexOfId),
              _stmt.getLong(_columnIndexOfId360),
              _stmt.getText(_columnIndexOfDate),
              _stmt.getLong(_columnIndexOfDateMillis),
              _stmt.getLong(_columnIndexOfActivityTypeId),
              _stmt.getText(_columnIndexOfActivityType),
              _stmt.getLong(_columnIndexOfGroupActivityTypeId),
              _stmt.getText(_columnIndexOfGroupActivityType),
              _stmt.getLong(_columnIndexOfStatusId),
              _stmt.getText(_columnIndexOfStatus),
              _stmt.getLong(_columnIndexOfPriority).toInt(),
              _stmt.getLong(_columnIndexOfStatusAtMillis),
              _stmt.getLong(_columnIndexOfCreatedAtMillis),
              _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt(),
              _stmt.getText(_columnIndexOfDescription),
              _stmt.getText(_columnIndexOfUserName),
              _stmt.getText(_columnIndexOfUserPaternalLastName),
              _stmt.getText(_columnIndexOfUserMaternalLastName),
              _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0,
              _stmt.getLong(_columnIndexOfActivityTypePriority).toInt(),
              _stmt.getLong(_columnIndexOfAssignmentSourceId),
              _stmt.getText(_columnIndexOfAssignmentSource),
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt(),
              _stmt.getLong(_columnIndexOfMinutes).toInt(),
              _stmt.getLong(_columnIndexOfIsActive).toInt() != 0,
              _stmt.getLong(_columnIndexOfAccumulatedAttentionTime),
              _stmt.getLong(_columnIndexOfLastStartAtMillis),
              _stmt.getLong(_columnIndexOfAccumulatedPauseTime),
              _stmt.getLong(_columnIndexOfLastResumeAtMillis),
              _stmt.getLong(_columnIndexOfRestartCount).toInt(),
              _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0,
              _stmt.getText(_columnIndexOfComments),
              _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid),
              _stmt.getLong(_columnIndexOfBulkRowNumber).toInt(),
              _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0,
              _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0,
              _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0,
              if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId),
              if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId),
              _stmt.getLong(_columnIndexOfDetailSyncedAtMillis),
          )
          // Relies on the same two-pass guarantee as the observers: every id read here was
          // registered in the first pass.
          val _tmpSubactivities: MutableList<SubactivityWithEvidencesApoloRelation> =
              checkNotNull(_collectionSubactivities.get(_stmt.getLong(_columnIndexOfId)))
          val _tmpTraceabilities: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> =
              checkNotNull(_collectionTraceabilities.get(_stmt.getLong(_columnIndexOfId)))
          _result.add(ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivities, _tmpTraceabilities))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }



  /**
   * No type converters are registered, since every column maps directly to a Long, Int, Boolean or
   * String.
   */

  /**
   * Emits every subordinate activity together with its subactivities and traceabilities, as one
   * list per emission.
   */
  override fun observeSubordinates(): Flow<List<ActivityWithDetailApoloRelation>> {
    // trimMargin keeps only the text after each '|', leaving blank lines around the SQL. Rows sort
    // by lowest priority first, then newest date_millis, and id breaks the remaining ties so the
    // order is stable.
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        WHERE is_subordinate = 1
        |        ORDER BY priority ASC, date_millis DESC, id DESC
        |    
        """.trimMargin()
    // The query runs inside a transaction, so the parent rows and the relation rows come from one
    // consistent read. The flow runs again when any listed table changes, so every table the
    // relation fetches read must stay in this list or child edits will not re-emit.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity", "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each lookup throws if the column is absent from the result, so a renamed or dropped
        // column fails on the first query rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        // LongSparseArray keys on primitive longs, so activity ids are not boxed.
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the parent ids so the relations can be fetched in bulk
        while (_stmt.step()) {
          // Each id gets an empty list before any relation is loaded, so an activity with no
          // children still maps to an empty list instead of a missing key. A repeated id keeps its
          // first entry.
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_key)) {
            _collectionSubactivities.put(_key, mutableListOf<SubactivityWithEvidencesApoloRelation>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_key_1)) {
            _collectionTraceabilities.put(_key_1, mutableListOf<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        // Rewinds the statement so the second pass reads the same rows again; without it the next
        // step() returns false at once and the result is always empty.
        _stmt.reset()
        // Relations are loaded once for all collected ids rather than once per row, into the same
        // lists the second pass reads.
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf<ActivityWithDetailApoloRelation>()
        while (_stmt.step()) {
          val _item: ActivityWithDetailApoloRelation
          val _tmp: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          // toInt keeps only the low 32 bits, so a stored value outside the Int range wraps; for
          // example 4294967297 becomes 1.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsSubordinate).toInt()
          // Any non-zero value counts as true, so 2 and -1 both map to true, not only 1.
          _tmpIsSubordinate = _tmp_1 != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority = _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_2 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_3 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_4 != 0
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_5 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_6 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_7 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_8 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          // Arguments are positional and must follow the entity constructor's parameter order;
          // swapping two fields of the same type still compiles.
          _tmp = ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollection: List<SubactivityWithEvidencesApoloRelation>
          // The first pass put a list under every id this statement returns, so a null here means
          // the key was lost from the map; error() throws IllegalStateException and ends this
          // emission.
          val _item_2: List<SubactivityWithEvidencesApoloRelation>? = _collectionSubactivities.get(_stmt.getLong(_columnIndexOfId))
          if (_item_2 == null) {
            error("Required value was null.")
          }
          _tmpSubactivitiesCollection = _item_2
          val _tmpTraceabilitiesCollection: List<ActivityTraceabilityWithEvidencesApoloRelation>
          val _item_3: List<ActivityTraceabilityWithEvidencesApoloRelation>? = _collectionTraceabilities.get(_stmt.getLong(_columnIndexOfId))
          if (_item_3 == null) {
            error("Required value was null.")
          }
          _tmpTraceabilitiesCollection = _item_3
          // The lists attached here are the ones filled by the relation fetches, keyed by this
          // row's id.
          _item = ActivityWithDetailApoloRelation(_tmp,_tmpSubactivitiesCollection,_tmpTraceabilitiesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same query and ordering as observeSubordinates, limited to rows whose id360 equals the
   * argument.
   */
  override fun observeSubordinateByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>> {
    val _sql: String = """
        |
        |        SELECT * FROM apolo_activity
        |        WHERE is_subordinate = 1 AND id360 = ?
        |        ORDER BY priority ASC, date_millis DESC, id DESC
        |    
        """.trimMargin()
    // Watches the same table set as observeSubordinates, so edits to child tables re-emit this
    // filtered list as well.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity", "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      observeSubordinateByUserLambda(_sql, id360, this, _connection)
    }
  }

  /**
   * Emits the non-subordinate activities of one id360 whose type is in activityTypeIds. An empty
   * list yields "IN ()", which SQLite accepts and which matches no rows, so the flow emits empty
   * lists.
   */
  override fun observeByActivityTypes(id360: Long, activityTypeIds: List<Long>): Flow<List<ActivityWithDetailApoloRelation>> {
    val _sql: String = buildString {
      append("\n")
      append("        SELECT * FROM apolo_activity\n")
      append("        WHERE id360 = ? AND is_subordinate = 0\n")
      append("          AND activity_type_id IN (")
      val _inputSize: Int = activityTypeIds.size
      // Adds one "?" per list element, comma separated. For three ids this gives "?,?,?", so the
      // bind indexes run 2 to 4 after id360 at index 1.
      appendPlaceholders(this, _inputSize)
      append(")")
      append("\n")
      // The id DESC tiebreak fixes the order of rows that share priority and date_millis, so
      // repeated emissions keep a stable order.
      append("        ORDER BY priority ASC, date_millis DESC, id DESC")
      append("\n")
      append("    ")
    }
    // The flow re-queries when any listed table changes, including the evidence and traceability
    // tables. A change to a subactivity's evidence re-emits the parent activity. The true flag
    // runs the main query and the relation fetches in one transaction, so they read the same
    // snapshot.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity", "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) { _connection ->
      observeByActivityTypesLambda(_sql, id360, activityTypeIds, _connection)
    }
  }

  /**
   * Runs _sql on the given connection and builds each activity together with its subactivities and
   * traceabilities. _sql must use id360 as its first placeholder, followed by one placeholder per
   * entry in activityTypeIds.
   */
  private fun observeByActivityTypesLambda(
    _sql: String,
    id360: Long,
    activityTypeIds: List<Long>,
    _connectionImmut: SQLiteConnection,
  ): List<ActivityWithDetailApoloRelation> {
    val _stmt: SQLiteStatement = _connectionImmut.prepare(_sql)
    val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
    try {
      var _argIndex = 1
      _stmt.bindLong(_argIndex, id360)
      // Placeholder 1 holds id360, so the list values start at 2 and take the next places in
      // order. For example, id360 = 7 with types [3, 5] binds 1→7, 2→3 and 3→5. The number of
      // values bound must equal the number of "?" marks in _sql.
      _argIndex = 2
      for (_item: Long in activityTypeIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      // Each lookup throws if the result lacks that column, so a column renamed in the query or
      // schema fails here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
      val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
      val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
      val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
      val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
      val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
      val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
      val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
      val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
      val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
      val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
      val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
      val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
      val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
      val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
      val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
      val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
      val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
      val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
      val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
      val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
      val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
      val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
      val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
      val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
      val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
      val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
      val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
      val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
      val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
      val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
      val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
      val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
      // First pass collects the activity ids so both relations can be fetched in bulk.
      val _collectionsubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
          LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
      val _collectiontraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
          LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
      // A repeated id keeps the list it already has, so each id is fetched only once.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectionsubactivities.containsKey(_tmpKey)) {
          _collectionsubactivities.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
        if (!_collectiontraceabilities.containsKey(_tmpKey_1)) {
          _collectiontraceabilities.put(_tmpKey_1, mutableListOf())
        }
      }
      // Reset rewinds the statement so the second loop reads the same rows again. SQLite keeps the
      // bound values across a reset, so the arguments are not bound a second time.
      _stmt.reset()
      // Both relation maps are filled before the second pass, because each row's entity is paired
      // with its finished lists while it is read.
      __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connectionImmut,
          _collectionsubactivities)
      __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connectionImmut,
          _collectiontraceabilities)
      while (_stmt.step()) {
        val _item_1: ActivityApoloEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpId360: Long
        _tmpId360 = _stmt.getLong(_columnIndexOfId360)
        val _tmpDate: String
        _tmpDate = _stmt.getText(_columnIndexOfDate)
        val _tmpDateMillis: Long
        _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
        val _tmpActivityTypeId: Long
        _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
        val _tmpActivityType: String
        _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
        val _tmpGroupActivityTypeId: Long
        _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
        val _tmpGroupActivityType: String
        _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
        val _tmpStatusId: Long
        _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpPriority: Int
        // The column is read as a Long and narrowed to Int, so values outside the Int range wrap
        // around.
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
        val _tmpStatusAtMillis: Long
        _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
        val _tmpCreatedAtMillis: Long
        _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
        val _tmpSubactivitiesCount: Int
        _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpUserName: String
        _tmpUserName = _stmt.getText(_columnIndexOfUserName)
        val _tmpUserPaternalLastName: String
        _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
        val _tmpUserMaternalLastName: String
        _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
        val _tmpIsSubordinate: Boolean
        // Booleans are stored as integers, and any non-zero value counts as true.
        _tmpIsSubordinate = _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0
        val _tmpActivityTypePriority: Int
        _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
        val _tmpAssignmentSourceId: Long
        _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
        val _tmpAssignmentSource: String
        _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
        val _tmpAssignmentSourcePriority: Int
        _tmpAssignmentSourcePriority = _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
        val _tmpMinutes: Int
        _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
        val _tmpIsActive: Boolean
        _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
        val _tmpAccumulatedAttentionTime: Long
        _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
        val _tmpLastStartAtMillis: Long
        _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
        val _tmpAccumulatedPauseTime: Long
        _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
        val _tmpLastResumeAtMillis: Long
        _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
        val _tmpRestartCount: Int
        _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
        val _tmpIsManaged: Boolean
        _tmpIsManaged = _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0
        val _tmpComments: String
        _tmpComments = _stmt.getText(_columnIndexOfComments)
        val _tmpSubactivitiesGenerated: Boolean
        _tmpSubactivitiesGenerated = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0
        val _tmpBulkUuid: String?
        if (_stmt.isNull(_columnIndexOfBulkUuid)) {
          _tmpBulkUuid = null
        } else {
          _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
        }
        val _tmpBulkRowNumber: Int
        _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
        val _tmpRequiresStartup: Boolean
        _tmpRequiresStartup = _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0
        val _tmpRequiresCompletion: Boolean
        _tmpRequiresCompletion = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0
        val _tmpCanBePaused: Boolean
        _tmpCanBePaused = _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0
        val _tmpCanRequestHelp: Boolean
        _tmpCanRequestHelp = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0
        val _tmpRequestHelpId: Long?
        if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
          _tmpRequestHelpId = null
        } else {
          _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
        }
        val _tmpActivityHelpId: Long?
        if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
          _tmpActivityHelpId = null
        } else {
          _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
        }
        val _tmpDetailSyncedAtMillis: Long
        _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
        // The arguments are positional and must follow the order of ActivityApoloEntity's
        // constructor parameters. A change to that order or to the field count must be made here
        // as well.
        _item_1 = ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
        val _tmpSubactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>
        // Rows that share an id get the same list object, not a copy.
        val _key: Long = _stmt.getLong(_columnIndexOfId)
        // This cannot be null because the first pass put a list for every id that this statement
        // returns.
        _tmpSubactivitiesCollection = checkNotNull(_collectionsubactivities[_key])
        val _tmpTraceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>
        val _key_1: Long = _stmt.getLong(_columnIndexOfId)
        _tmpTraceabilitiesCollection = checkNotNull(_collectiontraceabilities[_key_1])
        val _item: ActivityWithDetailApoloRelation
        _item =
            ActivityWithDetailApoloRelation(_item_1,_tmpSubactivitiesCollection,_tmpTraceabilitiesCollection)
        _result.add(_item)
      }
    } finally {
      // The statement is closed on both normal return and exceptions, including the relation
      // fetches above.
      _stmt.close()
    }
    return _result
  }

  public override fun observeByStatus(
    id360: Long,
    statusIds: List<Long>,
  ): Flow<List<ActivityWithDetailApoloRelation>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM apolo_activity\n")
    _stringBuilder.append("        WHERE id360 = ? AND is_subordinate = 0")
    _stringBuilder.append("\n")
    _stringBuilder.append("          AND status_id IN (")
    val _inputSize: Int = statusIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY priority ASC, date_millis DESC, id DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, true, arrayOf(
        "apolo_subactivity_evidence",
        "apolo_subactivity_traceability",
        "apolo_subactivity",
        "apolo_activity_traceability_evidence",
        "apolo_activity_traceability",
        "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        var _argIndex_1: Int = 2
        for (_item: Long in statusIds) {
          _stmt.bindLong(_argIndex_1, _item)
          _argIndex_1++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass gathers the activity ids so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_key)) {
            _collectionSubactivities.put(_key, ArrayList<SubactivityWithEvidencesApoloRelation>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_key_1)) {
            _collectionTraceabilities.put(_key_1,
                ArrayList<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithDetailApoloRelation
          val _tmpActivity: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubordinate).toInt()
          _tmpIsSubordinate = _tmp != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_3 != 0
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_4 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_5 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_6 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_7 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          _tmpActivity =
              ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpSubactivitiesCollection = checkNotNull(_collectionSubactivities.get(_key_2))
          val _tmpTraceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_key_3))
          _item_1 =
              ActivityWithDetailApoloRelation(_tmpActivity,_tmpSubactivitiesCollection,_tmpTraceabilitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByDateRange(
    id360: Long,
    startMillis: Long,
    endMillis: Long,
  ): Flow<List<ActivityWithDetailApoloRelation>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM apolo_activity\n")
    _stringBuilder.append("        WHERE id360 = ? AND is_subordinate = 0\n")
    _stringBuilder.append("          AND date_millis >= ? AND date_millis <= ?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY priority ASC, date_millis DESC, id DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, true, arrayOf(
        "apolo_subactivity_evidence",
        "apolo_subactivity_traceability",
        "apolo_subactivity",
        "apolo_activity_traceability_evidence",
        "apolo_activity_traceability",
        "apolo_activity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        val _argIndex_1: Int = 2
        _stmt.bindLong(_argIndex_1, startMillis)
        val _argIndex_2: Int = 3
        _stmt.bindLong(_argIndex_2, endMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass gathers the activity ids so the related rows can be loaded in bulk.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivities.containsKey(_key)) {
            _collectionSubactivities.put(_key, ArrayList<SubactivityWithEvidencesApoloRelation>())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_key_1)) {
            _collectionTraceabilities.put(_key_1,
                ArrayList<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        _stmt.reset()
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: ActivityWithDetailApoloRelation
          val _tmpActivity: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSubordinate).toInt()
          _tmpIsSubordinate = _tmp != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_3 != 0
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_4 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_5 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_6 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_7 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          _tmpActivity =
              ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>
          val _key_2: Long
          _key_2 = _stmt.getLong(_columnIndexOfId)
          _tmpSubactivitiesCollection = checkNotNull(_collectionSubactivities.get(_key_2))
          val _tmpTraceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>
          val _key_3: Long
          _key_3 = _stmt.getLong(_columnIndexOfId)
          _tmpTraceabilitiesCollection = checkNotNull(_collectionTraceabilities.get(_key_3))
          _item_1 =
              ActivityWithDetailApoloRelation(_tmpActivity,_tmpSubactivitiesCollection,_tmpTraceabilitiesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeSubordinatesByDateRange(startMillis: Long, endMillis: Long):
      Flow<List<ActivityWithDetailApoloRelation>> {
    // Both bounds are inclusive, so startMillis 1000 and endMillis 2000 match rows at exactly 1000
    // and 2000. Rows with equal priority and date_millis are ordered by id DESC, so repeated
    // emissions keep the same order.
    val _sql: String = """
        SELECT * FROM apolo_activity
        WHERE is_subordinate = 1
          AND date_millis >= ? AND date_millis <= ?
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    // The flow re-runs the query whenever any listed table changes, including the child and
    // evidence tables, because the emitted relation embeds their rows. The true flag runs the
    // parent read and the relation reads in one transaction, so they see the same snapshot.
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence",
        "apolo_subactivity_traceability", "apolo_subactivity",
        "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) {
        _connection ->
      observeSubordinatesByDateRangeLambda13(_sql, startMillis, endMillis,
          this@ActivityApoloDao_Impl, _connection)
    }
  }

  public override fun observeById(activityId: Long): Flow<ActivityWithDetailApoloRelation?> {
    val _sql: String = "SELECT * FROM apolo_activity WHERE id = ?"
    return createFlow(__db, true, arrayOf("apolo_subactivity_evidence",
        "apolo_subactivity_traceability", "apolo_subactivity",
        "apolo_activity_traceability_evidence", "apolo_activity_traceability", "apolo_activity")) {
        _connection ->
      observeById_lambda_14(_sql, activityId, this@ActivityApoloDao_Impl, _connection)
    }
  }

    /**
     * Maps the query result to a single activity with its subactivities and traceability, or
     * returns null when no row matches. The statement is stepped twice: once to gather ids for the
     * related-row fetches, then again to build the result.
     */
    private fun observeById_lambda_14(sql: String, id: Long, __dao: ActivityApoloDao_Impl, _connection: SQLiteConnection): ActivityWithDetailApoloRelation? {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, id)
            // Throws if the query does not return a column with this exact name, so the SELECT
            // must expose every column read below.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
            val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
            val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
            val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
            val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
            val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
            val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
            val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
            val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
            val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
            val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
            val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
            val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
            val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
            val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
            val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
            val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
            val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
            val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
            val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
            val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
            val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
            val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
            val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
            val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
            val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
            val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
            val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
            val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
            val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
            val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
            val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
            val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
            val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
            val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
            // Keyed by activity id, with one list per distinct id. A repeated id keeps the list
            // made the first time, so duplicate rows share one list.
            val _collectionsubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
            val _collectiontraceability: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
            // First pass: collect the activity ids so the related rows can be fetched in bulk
            while (_stmt.step()) {
                // The same id is used as the key in both arrays, so they always hold the same key
                // set.
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                if (!_collectionsubactivities.containsKey(_tmpKey)) {
                    _collectionsubactivities.put(_tmpKey, ArrayList<SubactivityWithEvidencesApoloRelation>())
                }
                val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
                if (!_collectiontraceability.containsKey(_tmpKey_1)) {
                    _collectiontraceability.put(_tmpKey_1, ArrayList<ActivityTraceabilityWithEvidencesApoloRelation>())
                }
            }
            // Rewinds the statement so the next step re-runs the query from its first row. The
            // bound id is kept, because an SQLite reset does not clear bindings.
            _stmt.reset()
            // Both fetches must run before the second pass. They fill the empty lists already
            // stored in the arrays, and the result holds those same list objects.
            __dao.__fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionsubactivities)
            __dao.__fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectiontraceability)
            val _result: ActivityWithDetailApoloRelation?
            if (_stmt.step()) {
                val _tmpActivity: ActivityApoloEntity
                // Integer flags become true for any nonzero value, e.g. 2 gives true. Int fields
                // are narrowed with toInt, so values outside the Int range wrap. Only bulk_uuid,
                // request_help_id and activity_help_id are checked for NULL and passed on as null.
                _tmpActivity = ActivityApoloEntity(_stmt.getLong(_columnIndexOfId), _stmt.getLong(_columnIndexOfId360), _stmt.getText(_columnIndexOfDate), _stmt.getLong(_columnIndexOfDateMillis), _stmt.getLong(_columnIndexOfActivityTypeId), _stmt.getText(_columnIndexOfActivityType), _stmt.getLong(_columnIndexOfGroupActivityTypeId), _stmt.getText(_columnIndexOfGroupActivityType), _stmt.getLong(_columnIndexOfStatusId), _stmt.getText(_columnIndexOfStatus), _stmt.getLong(_columnIndexOfPriority).toInt(), _stmt.getLong(_columnIndexOfStatusAtMillis), _stmt.getLong(_columnIndexOfCreatedAtMillis), _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt(), _stmt.getText(_columnIndexOfDescription), _stmt.getText(_columnIndexOfUserName), _stmt.getText(_columnIndexOfUserPaternalLastName), _stmt.getText(_columnIndexOfUserMaternalLastName), _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0, _stmt.getLong(_columnIndexOfActivityTypePriority).toInt(), _stmt.getLong(_columnIndexOfAssignmentSourceId), _stmt.getText(_columnIndexOfAssignmentSource), _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt(), _stmt.getLong(_columnIndexOfMinutes).toInt(), _stmt.getLong(_columnIndexOfIsActive).toInt() != 0, _stmt.getLong(_columnIndexOfAccumulatedAttentionTime), _stmt.getLong(_columnIndexOfLastStartAtMillis), _stmt.getLong(_columnIndexOfAccumulatedPauseTime), _stmt.getLong(_columnIndexOfLastResumeAtMillis), _stmt.getLong(_columnIndexOfRestartCount).toInt(), _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0, _stmt.getText(_columnIndexOfComments), _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0, if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid), _stmt.getLong(_columnIndexOfBulkRowNumber).toInt(), _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0, _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0, _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0, _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0, if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId), if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId), _stmt.getLong(_columnIndexOfDetailSyncedAtMillis))
                val _tmpSubactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>
                val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
                // The first pass stored a list for every id it saw, so this throws only if the
                // second pass returns an id the first pass did not.
                _tmpSubactivitiesCollection = _collectionsubactivities.get(_tmpKey_2)?: error("Required value was null.")
                val _tmpTraceabilityCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>
                val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
                _tmpTraceabilityCollection = _collectiontraceability.get(_tmpKey_3)?: error("Required value was null.")
                _result = ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivitiesCollection, _tmpTraceabilityCollection)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement even when a column lookup or the relation
            // fetch throws.
            _stmt.close()
        }
    }

    // A null argument leaves the corresponding column unchanged
    protected override suspend fun updateSummaryFields(id: Long, id360: Long?, date: String?, dateMillis: Long?, activityTypeId: Long?, activityType: String?, statusId: Long?, status: String?, priority: Int?, statusAtMillis: Long?, createdAtMillis: Long?, subactivitiesCount: Int?, description: String?, userName: String?, userPaternalLastName: String?, userMaternalLastName: String?, isSubordinate: Boolean?, groupActivityTypeId: Long?, groupActivityType: String?) = performSuspending(__db, false, true) { _connection ->
        updateSummaryFields_lambda_17("\n" +
                "        UPDATE apolo_activity SET\n" +
                "            id360 = CASE WHEN ? IS NULL THEN id360 ELSE ? END,\n" +
                "            date = CASE WHEN ? IS NULL THEN date ELSE ? END,\n" +
                "            date_millis = CASE WHEN ? IS NULL THEN date_millis ELSE ? END,\n" +
                "            activity_type_id = CASE WHEN ? IS NULL THEN activity_type_id ELSE ? END,\n" +
                "            activity_type = CASE WHEN ? IS NULL THEN activity_type ELSE ? END,\n" +
                "            status_id = CASE WHEN ? IS NULL THEN status_id ELSE ? END,\n" +
                "            status = CASE WHEN ? IS NULL THEN status ELSE ? END,\n" +
                "            priority = CASE WHEN ? IS NULL THEN priority ELSE ? END,\n" +
                "            status_at_millis = CASE WHEN ? IS NULL THEN status_at_millis ELSE ? END,\n" +
                "            created_at_millis = CASE WHEN ? IS NULL THEN created_at_millis ELSE ? END,\n" +
                "            subactivities_count = CASE WHEN ? IS NULL THEN subactivities_count ELSE ? END,\n" +
                "            description = CASE WHEN ? IS NULL THEN description ELSE ? END,\n" +
                "            user_name = CASE WHEN ? IS NULL THEN user_name ELSE ? END,\n" +
                "            user_paternal_last_name = CASE WHEN ? IS NULL THEN user_paternal_last_name ELSE ? END,\n" +
                "            user_maternal_last_name = CASE WHEN ? IS NULL THEN user_maternal_last_name ELSE ? END,\n" +
                "            is_subordinate = CASE WHEN ? IS NULL THEN is_subordinate ELSE ? END,\n" +
                "            group_activity_type_id = CASE WHEN ? IS NULL THEN group_activity_type_id ELSE ? END,\n" +
                "            group_activity_type = CASE WHEN ? IS NULL THEN group_activity_type ELSE ? END\n" +
                "        WHERE id = ?\n" +
                "    ", id360, date, dateMillis, activityTypeId, activityType, statusId, status, priority, statusAtMillis, createdAtMillis, subactivitiesCount, description, userName, userPaternalLastName, userMaternalLastName, isSubordinate, groupActivityTypeId, groupActivityType, id, _connection)
    }

    /**
     * Each field is bound twice: once for the IS NULL test and once as the new value. With 18
     * optional fields that fills placeholders 1 to 36, and id goes to 37. The binding order must
     * follow the SET clauses in the SQL text, not the order in which observeById reads columns.
     * Reordering either one means renumbering every index after it.
     */
    private fun updateSummaryFields_lambda_17(sql: String, id360: Long?, date: String?, dateMillis: Long?, activityTypeId: Long?, activityType: String?, statusId: Long?, status: String?, priority: Int?, statusAtMillis: Long?, createdAtMillis: Long?, subactivitiesCount: Int?, description: String?, userName: String?, userPaternalLastName: String?, userMaternalLastName: String?, isSubordinate: Boolean?, groupActivityTypeId: Long?, groupActivityType: String?, id: Long, _connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(sql)
        try {
            var _argIndex = 1
            // Binding the same value to both placeholders keeps the test and the assignment
            // consistent. A null skips the column, so this method can never set a column to NULL.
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
            if (priority == null) {
                _stmt.bindNull(_argIndex)
            } else {
                // Int widens to Long without loss.
                _stmt.bindLong(_argIndex, priority.toLong())
            }
            _argIndex = 16
            if (priority == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, priority.toLong())
            }
            _argIndex = 17
            if (statusAtMillis == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, statusAtMillis)
            }
            _argIndex = 18
            if (statusAtMillis == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, statusAtMillis)
            }
            _argIndex = 19
            if (createdAtMillis == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, createdAtMillis)
            }
            _argIndex = 20
            if (createdAtMillis == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, createdAtMillis)
            }
            _argIndex = 21
            if (subactivitiesCount == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, subactivitiesCount.toLong())
            }
            _argIndex = 22
            if (subactivitiesCount == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, subactivitiesCount.toLong())
            }
            _argIndex = 23
            if (description == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, description)
            }
            _argIndex = 24
            if (description == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, description)
            }
            _argIndex = 25
            if (userName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, userName)
            }
            _argIndex = 26
            if (userName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, userName)
            }
            _argIndex = 27
            if (userPaternalLastName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, userPaternalLastName)
            }
            _argIndex = 28
            if (userPaternalLastName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, userPaternalLastName)
            }
            _argIndex = 29
            if (userMaternalLastName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, userMaternalLastName)
            }
            _argIndex = 30
            if (userMaternalLastName == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, userMaternalLastName)
            }
            _argIndex = 31
            // The Boolean is stored as 1 or 0. Null stays null, so the column keeps its current
            // value.
            val _tmpCast: Int? = isSubordinate?.let { if (it) 1 else 0 }
            if (_tmpCast == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpCast.toLong())
            }
            _argIndex = 32
            val _tmpCast_1: Int? = isSubordinate?.let { if (it) 1 else 0 }
            if (_tmpCast_1 == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmpCast_1.toLong())
            }
            _argIndex = 33
            if (groupActivityTypeId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, groupActivityTypeId)
            }
            _argIndex = 34
            if (groupActivityTypeId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, groupActivityTypeId)
            }
            _argIndex = 35
            if (groupActivityType == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, groupActivityType)
            }
            _argIndex = 36
            if (groupActivityType == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, groupActivityType)
            }
            _argIndex = 37
            // Matches the single placeholder in the WHERE clause, which is the last one in the
            // text.
            _stmt.bindLong(_argIndex, id)
            // One step runs the UPDATE, which returns no rows.
            _stmt.step()
            // Read right after the step, so it reflects this UPDATE. It is 0 when no row has the
            // given id.
            return getTotalChangedRows(_connection)
        } finally {
            // Closing in finally releases the statement even if a bind or the step throws.
            _stmt.close()
        }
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

  /**
   * Deletes only rows flagged is_subordinate = 1 and returns how many were removed, or 0 if none
   * matched.
   */
  public override suspend fun deleteSubordinates(): Int {
      // performSuspending is given a writable connection inside a transaction, so the delete and
      // the row count read after it see the same state.
      val _result: Int = performSuspending(__db, false, true) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM apolo_activity WHERE is_subordinate = 1")
          try {
              _stmt.step()
              // Read right after step(), this reports the rows changed by the delete just run;
              // another write in between would change the number.
              getTotalChangedRows(_connection)
          } finally {
              _stmt.close()
          }
      }
      return _result
  }

  /**
   * Deletes every row of apolo_activity and returns the count removed; an empty table returns 0.
   */
  public override suspend fun truncate(): Int {
      val _result: Int = performSuspending(__db, false, true) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM apolo_activity")
          try {
              _stmt.step()
              getTotalChangedRows(_connection)
          } finally {
              _stmt.close()
          }
      }
      return _result
  }

  /**
   * Appends each evidence row to the list in _map whose key equals its subactivity_id. Lists are
   * changed in place, and keys with no matching rows keep whatever list they had.
   */
  private fun
      __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>?>): Unit {
    // With no keys the IN clause would be empty, so no query is sent.
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits how many ? parameters one statement may bind, 999 by default in older builds,
    // so larger key sets are split into batches of at most 999 keys and this method runs once per
    // batch.
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
            _tmpMap)
      }
      // The batches have already filled the lists, so running the full query here as well would
      // add every row twice.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `local_id`,`server_id`,`subactivity_id`,`url`,`file_uri`,`comment`,`ai_approved`,`upload_status_id`,`error`,`created_at_millis`,`updated_at_millis` FROM `apolo_subactivity_evidence` WHERE `subactivity_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one ? per key; the keys are bound below in the same order as keyAt(i).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite bind indexes start at 1, while column indexes used by the getters start at 0.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subactivity_id")
      // If the key column were missing from the result, no row could be matched to a list, so the
      // lists stay unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityEvidenceApoloEntity>? = _map[_tmpKey]
        // A row whose key is not in the map is skipped rather than creating a new list.
        if (_tmpRelation != null) {
          val _tmp: SubactivityEvidenceApoloEntity
          // Column indexes 0 to 10 follow the order of the SELECT list above; reordering that list
          // means renumbering every getter here.
          val _tmpLocalId: Long?
          if (_stmt.isNull(0)) {
            _tmpLocalId = null
          } else {
            _tmpLocalId = _stmt.getLong(0)
          }
          val _tmpServerId: Long?
          if (_stmt.isNull(1)) {
            _tmpServerId = null
          } else {
            _tmpServerId = _stmt.getLong(1)
          }
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(2)
          val _tmpUrl: String?
          if (_stmt.isNull(3)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(3)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(4)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(4)
          }
          val _tmpComment: String
          _tmpComment = _stmt.getText(5)
          val _tmpAiApproved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(6)) {
            _tmp_1 = null
          } else {
            // toInt() keeps only the low 32 bits, which is enough here because only zero versus
            // nonzero is tested.
            _tmp_1 = _stmt.getLong(6).toInt()
          }
          // A stored NULL stays null; any nonzero value is true, so 1 and 2 both give true and
          // only 0 gives false.
          _tmpAiApproved = _tmp_1?.let { it != 0 }
          val _tmpUploadStatusId: Long
          _tmpUploadStatusId = _stmt.getLong(7)
          val _tmpError: String?
          if (_stmt.isNull(8)) {
            _tmpError = null
          } else {
            _tmpError = _stmt.getText(8)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(9)
          val _tmpUpdatedAtMillis: Long?
          if (_stmt.isNull(10)) {
            _tmpUpdatedAtMillis = null
          } else {
            _tmpUpdatedAtMillis = _stmt.getLong(10)
          }
          _tmp = SubactivityEvidenceApoloEntity(_tmpLocalId,_tmpServerId,_tmpSubactivityId,_tmpUrl,_tmpFileUri,_tmpComment,_tmpAiApproved,_tmpUploadStatusId,_tmpError,_tmpCreatedAtMillis,_tmpUpdatedAtMillis)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same batching and in-place filling as the evidence fetch, keyed by subactivity_id; each row
   * becomes one traceability entity.
   */
  private fun
      __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`subactivity_id`,`status_id`,`status`,`is_active`,`id360`,`created_at_millis` FROM `apolo_subactivity_traceability` WHERE `subactivity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "subactivity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityTraceabilityApoloEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmp: SubactivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpSubactivityId: Long
          _tmpSubactivityId = _stmt.getLong(1)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(2)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(3)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          // Non-null flag: 0 is false, any other stored value is true.
          _tmpIsActive = _tmp_1 != 0
          val _tmpId360: Long?
          if (_stmt.isNull(5)) {
            _tmpId360 = null
          } else {
            _tmpId360 = _stmt.getLong(5)
          }
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(6)
          _tmp =
              SubactivityTraceabilityApoloEntity(_tmpId,_tmpSubactivityId,_tmpStatusId,_tmpStatus,_tmpIsActive,_tmpId360,_tmpCreatedAtMillis)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads subactivities for the activity ids in _map, then their evidence and traceability lists,
   * and wraps each in a SubactivityWithEvidencesApoloRelation added to the list for its
   * activity_id.
   */
  private fun
      __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`activity_id`,`subactivity`,`detail`,`is_active`,`created_at_millis`,`readonly`,`require_evidence`,`requires_completion`,`amount_evidence`,`subactivity_help_id`,`activity_type_id`,`id360`,`requires_validation_ia`,`process_ia_id`,`extend_id`,`extend_sku`,`extend_name`,`extend_price`,`extend_promotion_price`,`attachments`,`status_id`,`status`,`status_at_millis` FROM `apolo_subactivity` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The parent map is keyed by activity_id (column 1), but the child maps below are keyed by
      // this row's own id (column 0), so the same row feeds two different lookups.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity:
          LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>?> =
          LongSparseArray<MutableList<SubactivityEvidenceApoloEntity>?>()
      val _collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity:
          LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>?> =
          LongSparseArray<MutableList<SubactivityTraceabilityApoloEntity>?>()
      // First pass reads only the subactivity ids, so that evidence and traceability can each be
      // loaded with one IN query instead of one query per row.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        // containsKey keeps a list that already exists, so a repeated id maps to one shared list
        // rather than a replaced one.
        if (!_collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity.containsKey(_tmpKey)) {
          _collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(0)
        if (!_collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity.containsKey(_tmpKey_1)) {
          _collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity.put(_tmpKey_1, ArrayList())
        }
      }
      // reset() rewinds the statement to its first row and keeps the bound keys, so the second
      // loop reads the same result set again without rebinding.
      _stmt.reset()
      // Both child fetches must finish before the second pass, because the lists they fill are the
      // ones attached to each relation object there.
      __fetchRelationshipapoloSubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity(_connection,
          _collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity)
      __fetchRelationshipapoloSubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity(_connection,
          _collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity)
      while (_stmt.step()) {
        val _tmpKey_2: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<SubactivityWithEvidencesApoloRelation>? = _map[_tmpKey_2]
        if (_tmpRelation != null) {
          val _tmp:
              SubactivityWithEvidencesApoloRelation?
          val _tmpValue: SubactivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(1)
          val _tmpSubactivity: String
          _tmpSubactivity = _stmt.getText(2)
          val _tmpDetail: String
          _tmpDetail = _stmt.getText(3)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(5)
          val _tmpReadonly: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(6).toInt()
          _tmpReadonly = _tmp_2 != 0
          val _tmpRequireEvidence: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(7).toInt()
          _tmpRequireEvidence = _tmp_3 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(8).toInt()
          _tmpRequiresCompletion = _tmp_4 != 0
          val _tmpAmountEvidence: Int
          // toInt() truncates to the low 32 bits, so a stored value above Int.MAX_VALUE would come
          // back wrapped around.
          _tmpAmountEvidence = _stmt.getLong(9).toInt()
          val _tmpSubactivityHelpId: Long?
          if (_stmt.isNull(10)) {
            _tmpSubactivityHelpId = null
          } else {
            _tmpSubactivityHelpId = _stmt.getLong(10)
          }
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(11)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(12)
          val _tmpRequiresValidationIa: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(13).toInt()
          _tmpRequiresValidationIa = _tmp_5 != 0
          val _tmpProcessIaId: Long?
          if (_stmt.isNull(14)) {
            _tmpProcessIaId = null
          } else {
            _tmpProcessIaId = _stmt.getLong(14)
          }
          val _tmpExtendId: Long?
          if (_stmt.isNull(15)) {
            _tmpExtendId = null
          } else {
            _tmpExtendId = _stmt.getLong(15)
          }
          val _tmpExtendSku: String?
          if (_stmt.isNull(16)) {
            _tmpExtendSku = null
          } else {
            _tmpExtendSku = _stmt.getText(16)
          }
          val _tmpExtendName: String?
          if (_stmt.isNull(17)) {
            _tmpExtendName = null
          } else {
            _tmpExtendName = _stmt.getText(17)
          }
          val _tmpExtendPrice: Double?
          if (_stmt.isNull(18)) {
            _tmpExtendPrice = null
          } else {
            _tmpExtendPrice = _stmt.getDouble(18)
          }
          val _tmpExtendPromotionPrice: Double?
          if (_stmt.isNull(19)) {
            _tmpExtendPromotionPrice = null
          } else {
            _tmpExtendPromotionPrice = _stmt.getDouble(19)
          }
          val _tmpAttachments: String
          _tmpAttachments = _stmt.getText(20)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(21)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(22)
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(23)
          _tmpValue =
              SubactivityApoloEntity(_tmpId,_tmpActivityId,_tmpSubactivity,_tmpDetail,_tmpIsActive,_tmpCreatedAtMillis,_tmpReadonly,_tmpRequireEvidence,_tmpRequiresCompletion,_tmpAmountEvidence,_tmpSubactivityHelpId,_tmpActivityTypeId,_tmpId360,_tmpRequiresValidationIa,_tmpProcessIaId,_tmpExtendId,_tmpExtendSku,_tmpExtendName,_tmpExtendPrice,_tmpExtendPromotionPrice,_tmpAttachments,_tmpStatusId,_tmpStatus,_tmpStatusAtMillis)
          // checkNotNull holds as long as both passes see the same rows, because the first pass
          // created a list for every id this query returns; a subactivity with no children gets an
          // empty list, never null.
          val _tmpSubactivityEvidenceApoloEntityCollection:
              MutableList<SubactivityEvidenceApoloEntity> =
              checkNotNull(_collectionsubactivityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityEvidenceApoloEntity[_stmt.getLong(0)])
          val _tmpSubactivityTraceabilityApoloEntityCollection:
              MutableList<SubactivityTraceabilityApoloEntity> =
              checkNotNull(_collectionsubactivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloSubactivityTraceabilityApoloEntity[_stmt.getLong(0)])
          _tmp =
              SubactivityWithEvidencesApoloRelation(_tmpValue,_tmpSubactivityEvidenceApoloEntityCollection,_tmpSubactivityTraceabilityApoloEntityCollection)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends evidence rows to the list whose key equals their traceability_id; same batching and
   * empty-map rules as the other fetches.
   */
  private fun
      __fetchRelationshipapoloActivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>?>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloActivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`traceability_id`,`url`,`created_at_millis`,`ai_approved`,`comment` FROM `apolo_activity_traceability_evidence` WHERE `traceability_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "traceability_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityEvidenceApoloEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmp: ActivityTraceabilityEvidenceApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpTraceabilityId: Long
          _tmpTraceabilityId = _stmt.getLong(1)
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(2)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(3)
          val _tmpAiApproved: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(4)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(4).toInt()
          }
          // NULL stays null; otherwise nonzero means true and 0 means false.
          _tmpAiApproved = _tmp_1?.let { it != 0 }
          val _tmpComment: String
          _tmpComment = _stmt.getText(5)
          _tmp =
              ActivityTraceabilityEvidenceApoloEntity(_tmpId,_tmpTraceabilityId,_tmpUrl,_tmpCreatedAtMillis,_tmpAiApproved,_tmpComment)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads traceability rows for the activity ids in _map, attaches each one's evidence list, and
   * adds the result to the list for its activity_id.
   */
  private fun
      __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>): Unit {
    if (_map.isEmpty()) {
      return
    }
    if(_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`activity_id`,`status_id`,`status`,`is_active`,`created_at_millis`,`comments`,`id360`,`first_name`,`paternal_last_name`,`maternal_last_name`,`employee_number` FROM `apolo_activity_traceability` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity:
          LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>?> =
          LongSparseArray<MutableList<ActivityTraceabilityEvidenceApoloEntity>?>()
      // First pass gathers traceability ids (column 0) so all their evidence rows come from one
      // batched query; the parent map itself is keyed by activity_id.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        if (!_collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity.containsKey(_tmpKey)) {
          _collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity.put(_tmpKey, ArrayList())
        }
      }
      // Rewinds with bindings kept; the evidence fetch must run before the second pass fills the
      // relation objects.
      _stmt.reset()
      __fetchRelationshipapoloActivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity(_connection,
          _collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? =
            _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _tmp: ActivityTraceabilityWithEvidencesApoloRelation?
          val _tmpValue: ActivityTraceabilityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpActivityId: Long
          _tmpActivityId = _stmt.getLong(1)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(2)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(3)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(4).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(5)
          val _tmpComments: String
          _tmpComments = _stmt.getText(6)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(7)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(8)
          val _tmpPaternalLastName: String
          _tmpPaternalLastName = _stmt.getText(9)
          val _tmpMaternalLastName: String
          _tmpMaternalLastName = _stmt.getText(10)
          val _tmpEmployeeNumber: Long
          _tmpEmployeeNumber = _stmt.getLong(11)
          _tmpValue =
              ActivityTraceabilityApoloEntity(_tmpId,_tmpActivityId,_tmpStatusId,_tmpStatus,_tmpIsActive,_tmpCreatedAtMillis,_tmpComments,_tmpId360,_tmpFirstName,_tmpPaternalLastName,_tmpMaternalLastName,_tmpEmployeeNumber)
          // Never null while the result set is unchanged between passes, since the first pass
          // added an entry for every id; a traceability with no evidence gets an empty list.
          val _tmpActivityTraceabilityEvidenceApoloEntityCollection:
              MutableList<ActivityTraceabilityEvidenceApoloEntity> =
              checkNotNull(_collectionactivityTraceabilityEvidenceAscomGlobalImacLibdata360DataLocalRoomEntititesApoloActivityTraceabilityEvidenceApoloEntity[_stmt.getLong(0)])
          _tmp =
              ActivityTraceabilityWithEvidencesApoloRelation(_tmpValue,_tmpActivityTraceabilityEvidenceApoloEntityCollection)
          _tmpRelation.add(_tmp)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are involved, because every column maps directly to Long, Int, String or
     * Boolean.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Helpers live in the companion and receive the DAO as `this` so they can call the
     * relationship fetchers. Each one owns and closes the statement it prepares.
     */
    private fun queryWithDetailById(
      _sql: String,
      id: Long,
      `this`: ActivityApoloDao_Impl,
      _connection: SQLiteConnection,
    ): ActivityWithDetailApoloRelation? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameters are 1-based, so the single placeholder binds at 1.
        _stmt.bindLong(_argIndex, id)
        // Columns are resolved by name before stepping. A column missing from the query throws
        // here, before any relation is fetched.
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _cursorIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _cursorIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _cursorIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _cursorIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _cursorIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _cursorIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _cursorIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _cursorIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _cursorIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _cursorIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _cursorIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _cursorIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _cursorIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _cursorIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _cursorIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _cursorIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _cursorIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _cursorIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _cursorIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _cursorIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _cursorIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _cursorIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _cursorIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _cursorIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _cursorIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _cursorIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _cursorIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _cursorIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _cursorIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _cursorIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _cursorIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _cursorIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _cursorIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _cursorIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        // Both maps are keyed by activity id. The relation fetchers fill the lists in place, and
        // the second pass reads them back by the same key.
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass only gathers the activity ids as keys. Each id gets an empty list up front,
        // so an activity with no subactivities or traceabilities still ends up with an empty list
        // rather than a missing entry.
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_cursorIndexOfId)
          // Checking with containsKey means a repeated id keeps its first list instead of being
          // replaced.
          if (!_collectionSubactivities.containsKey(_tmpKey)) {
            _collectionSubactivities.put(_tmpKey,
                mutableListOf<SubactivityWithEvidencesApoloRelation>())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_cursorIndexOfId)
          if (!_collectionTraceabilities.containsKey(_tmpKey_1)) {
            _collectionTraceabilities.put(_tmpKey_1,
                mutableListOf<ActivityTraceabilityWithEvidencesApoloRelation>())
          }
        }
        // The loop above has already run the statement to its end, so reset rewinds it to the
        // first row. Without this the step() below would return false and every call would yield
        // null.
        _stmt.reset()
        // Both relation lists are filled between the two passes, using the same connection. The
        // map keys were collected from every row in the first pass.
        `this`.__fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        `this`.__fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: ActivityWithDetailApoloRelation?
        if (_stmt.step()) {
          val _tmpEntity: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_cursorIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_cursorIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_cursorIndexOfDate)
          val _tmpDateSysMilli: Long
          _tmpDateSysMilli = _stmt.getLong(_cursorIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_cursorIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_cursorIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_cursorIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_cursorIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_cursorIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
          val _tmpPriority: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits. For example, 4294967297 becomes 1.
          _tmpPriority = _stmt.getLong(_cursorIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_cursorIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_cursorIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_cursorIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_cursorIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_cursorIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_cursorIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_cursorIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsSubordinate).toInt()
          // Flags are stored as integers, and any nonzero value counts as true. For example, 2
          // maps to true and 0 to false.
          _tmpIsSubordinate = _tmp != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_cursorIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_cursorIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_cursorIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority = _stmt.getLong(_cursorIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_cursorIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_cursorIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_cursorIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_cursorIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_cursorIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_cursorIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfIsManaged).toInt()
          _tmpIsManaged = _tmp_2 != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_cursorIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfSubactivitiesGenerated).toInt()
          _tmpSubactivitiesGenerated = _tmp_3 != 0
          // Only bulk_uuid, request_help_id and activity_help_id are checked for NULL here. The
          // other columns are read directly as non-null values.
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_cursorIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_cursorIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_cursorIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_cursorIndexOfRequiresStartup).toInt()
          _tmpRequiresStartup = _tmp_4 != 0
          val _tmpRequiresCompletion: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_cursorIndexOfRequiresCompletion).toInt()
          _tmpRequiresCompletion = _tmp_5 != 0
          val _tmpCanBePaused: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_cursorIndexOfCanBePaused).toInt()
          _tmpCanBePaused = _tmp_6 != 0
          val _tmpCanRequestHelp: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_cursorIndexOfCanRequestHelp).toInt()
          _tmpCanRequestHelp = _tmp_7 != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_cursorIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_cursorIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_cursorIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_cursorIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_cursorIndexOfDetailSyncedAtMillis)
          _tmpEntity =
              ActivityApoloEntity(id=_tmpId,id360=_tmpId360,date=_tmpDate,dateMillis=_tmpDateSysMilli,activityTypeId=_tmpActivityTypeId,activityType=_tmpActivityType,groupActivityTypeId=_tmpGroupActivityTypeId,groupActivityType=_tmpGroupActivityType,statusId=_tmpStatusId,status=_tmpStatus,priority=_tmpPriority,statusAtMillis=_tmpStatusAtMillis,createdAtMillis=_tmpCreatedAtMillis,subactivitiesCount=_tmpSubactivitiesCount,description=_tmpDescription,userName=_tmpUserName,userPaternalLastName=_tmpUserPaternalLastName,userMaternalLastName=_tmpUserMaternalLastName,isSubordinate=_tmpIsSubordinate,activityTypePriority=_tmpActivityTypePriority,assignmentSourceId=_tmpAssignmentSourceId,assignmentSource=_tmpAssignmentSource,assignmentSourcePriority=_tmpAssignmentSourcePriority,minutes=_tmpMinutes,isActive=_tmpIsActive,accumulatedAttentionTime=_tmpAccumulatedAttentionTime,lastStartAtMillis=_tmpLastStartAtMillis,accumulatedPauseTime=_tmpAccumulatedPauseTime,lastResumeAtMillis=_tmpLastResumeAtMillis,restartCount=_tmpRestartCount,isManaged=_tmpIsManaged,comments=_tmpComments,subactivitiesGenerated=_tmpSubactivitiesGenerated,bulkUuid=_tmpBulkUuid,bulkRowNumber=_tmpBulkRowNumber,requiresStartup=_tmpRequiresStartup,requiresCompletion=_tmpRequiresCompletion,canBePaused=_tmpCanBePaused,canRequestHelp=_tmpCanRequestHelp,requestHelpId=_tmpRequestHelpId,activityHelpId=_tmpActivityHelpId,detailSyncedAtMillis=_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollectionKey: Long
          _tmpSubactivitiesCollectionKey = _stmt.getLong(_cursorIndexOfId)
          val subactivitiesCollection: MutableList<SubactivityWithEvidencesApoloRelation>? =
              _collectionSubactivities.get(_tmpSubactivitiesCollectionKey)
          // Not reachable with an unchanged result set: the first pass put this same id into the
          // map.
          if (subactivitiesCollection == null) {
            error("Required value was null.")
          }
          val _tmpTraceabilitiesCollectionKey: Long
          _tmpTraceabilitiesCollectionKey = _stmt.getLong(_cursorIndexOfId)
          val traceabilitiesCollection: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? =
              _collectionTraceabilities.get(_tmpTraceabilitiesCollectionKey)
          if (traceabilitiesCollection == null) {
            error("Required value was null.")
          }
          _result = ActivityWithDetailApoloRelation(activity = _tmpEntity,
              subactivities = subactivitiesCollection,
              traceability = traceabilitiesCollection)
        } else {
          // No row matched the id, so the caller gets null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        // The statement is closed on every path, including when a column lookup or the error above
        // throws.
        _stmt.close()
      }
    }

    private fun queryIdsByUser(
      _sql: String,
      id360: Long,
      _connection: SQLiteConnection,
    ): List<Long> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id360)
        // Left empty when no activity has this id360.
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _tmpResult: Long
          // Index 0 is the only selected column, id.
          _tmpResult = _stmt.getLong(0)
          _result.add(_tmpResult)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    @JvmStatic
    internal fun observeSubordinateByUserLambda(_sql: String, id360: Long, impl: ActivityApoloDao_Impl, _connection: SQLiteConnection): List<ActivityWithDetailApoloRelation> {
      return _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id360)
        // Each lookup throws if the SELECT does not return that column. The query must therefore
        // return every column the entity constructor needs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt, "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt, "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt, "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt, "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt, "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt, "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt, "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt, "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt, "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt, "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt, "detail_synced_at_millis")
        // Both maps are keyed by activity id. An empty list is stored for every id before the
        // relations are fetched, so an activity with no related rows still gets an empty list and
        // not a missing key.
        val _collectionSubactivities: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> = LongSparseArray()
        val _collectionTraceabilities: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray()
        // First pass: collect the activity ids so the related rows can be fetched in bulk
        while (_stmt.step()) {
          val _subactivitiesKey: Long = _stmt.getLong(_columnIndexOfId)
          // An id that appears in several rows gets a single list, and those rows share it.
          if (!_collectionSubactivities.containsKey(_subactivitiesKey)) {
            _collectionSubactivities.put(_subactivitiesKey, ArrayList())
          }
          val _traceabilitiesKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionTraceabilities.containsKey(_traceabilitiesKey)) {
            _collectionTraceabilities.put(_traceabilitiesKey, ArrayList())
          }
        }
        // Rewinds the statement so the second loop re-reads the same rows. Reset keeps the bound
        // id360, so no rebinding is needed.
        _stmt.reset()
        // Fills the lists in the maps in bulk on the same connection. This must finish before the
        // second loop, because the entities capture these list instances.
        impl.__fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivities)
        impl.__fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection, _collectionTraceabilities)
        val _result: MutableList<ActivityWithDetailApoloRelation> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          // Narrowing with toInt keeps only the low 32 bits, so stored values outside the Int
          // range wrap.
          val _tmpPriority: Int = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String = _stmt.getText(_columnIndexOfUserMaternalLastName)
          // Any non-zero stored value reads as true, not just 1.
          val _tmpIsSubordinate: Boolean = _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0
          val _tmpActivityTypePriority: Int = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int = _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
          val _tmpAccumulatedAttentionTime: Long = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean = _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0
          val _tmpComments: String = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0
          // The isNull check is needed because getLong and getText on NULL would give 0 or a
          // non-null value and lose the null.
          val _tmpBulkUuid: String? = if (_stmt.isNull(_columnIndexOfBulkUuid)) null else _stmt.getText(_columnIndexOfBulkUuid)
          val _tmpBulkRowNumber: Int = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean = _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0
          val _tmpRequiresCompletion: Boolean = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0
          val _tmpCanBePaused: Boolean = _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0
          val _tmpCanRequestHelp: Boolean = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0
          val _tmpRequestHelpId: Long? = if (_stmt.isNull(_columnIndexOfRequestHelpId)) null else _stmt.getLong(_columnIndexOfRequestHelpId)
          val _tmpActivityHelpId: Long? = if (_stmt.isNull(_columnIndexOfActivityHelpId)) null else _stmt.getLong(_columnIndexOfActivityHelpId)
          val _tmpDetailSyncedAtMillis: Long = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          val _tmpActivity = ActivityApoloEntity(_tmpId, _tmpId360, _tmpDate, _tmpDateMillis, _tmpActivityTypeId, _tmpActivityType,
            _tmpGroupActivityTypeId, _tmpGroupActivityType, _tmpStatusId, _tmpStatus, _tmpPriority, _tmpStatusAtMillis,
            _tmpCreatedAtMillis, _tmpSubactivitiesCount, _tmpDescription, _tmpUserName, _tmpUserPaternalLastName,
            _tmpUserMaternalLastName, _tmpIsSubordinate, _tmpActivityTypePriority, _tmpAssignmentSourceId,
            _tmpAssignmentSource, _tmpAssignmentSourcePriority, _tmpMinutes, _tmpIsActive, _tmpAccumulatedAttentionTime,
            _tmpLastStartAtMillis, _tmpAccumulatedPauseTime, _tmpLastResumeAtMillis, _tmpRestartCount, _tmpIsManaged,
            _tmpComments, _tmpSubactivitiesGenerated, _tmpBulkUuid, _tmpBulkRowNumber, _tmpRequiresStartup,
            _tmpRequiresCompletion, _tmpCanBePaused, _tmpCanRequestHelp, _tmpRequestHelpId, _tmpActivityHelpId,
            _tmpDetailSyncedAtMillis)
          // This cannot fail for ids read in the first pass, since every one was put in the map
          // there. It throws IllegalStateException only if the rows changed between the two
          // passes.
          val _tmpSubactivities: MutableList<SubactivityWithEvidencesApoloRelation> = checkNotNull(_collectionSubactivities[_stmt.getLong(_columnIndexOfId)])
          val _tmpTraceabilities: MutableList<ActivityTraceabilityWithEvidencesApoloRelation> = checkNotNull(_collectionTraceabilities[_stmt.getLong(_columnIndexOfId)])
          _result.add(ActivityWithDetailApoloRelation(_tmpActivity, _tmpSubactivities, _tmpTraceabilities))
        }
        // The statement is closed by use when this block returns, even if a column read throws.
        _result
      }
    }

    // Reads the activities matched by the three bound values and attaches their
    // subactivities and traceability records.
    private fun observeByDateRangeLambda12(
      _sql: String,
      arg1: Long,
      arg2: Long,
      arg3: Long,
      __dao: ActivityApoloDao_Impl,
      _connection: SQLiteConnection,
    ): List<ActivityWithDetailApoloRelation> {
      // The statement is closed in the finally block even when a column lookup or a required-value
      // check throws.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indices are 1-based and follow the order of the ? placeholders.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, arg1)
        _argIndex = 2
        _stmt.bindLong(_argIndex, arg2)
        _argIndex = 3
        _stmt.bindLong(_argIndex, arg3)
        // Each lookup throws if the column is absent from the result. With SELECT *, the table
        // schema must contain every column the entity constructor needs.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        val _collectionSubactivity:
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionActivityTraceability:
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        // First pass collects the ids of every matched activity. Each id gets an empty list up
        // front, so an activity with no subactivities or traceability still has an entry and ends
        // up with an empty list rather than a missing one.
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          // A repeated id keeps its existing list instead of replacing it, so duplicate rows would
          // share one child list.
          if (!_collectionSubactivity.containsKey(_key)) {
            _collectionSubactivity.put(_key, mutableListOf())
          }
          // The same id keys the second map; each map is filled by its own relationship fetch.
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionActivityTraceability.containsKey(_key_1)) {
            _collectionActivityTraceability.put(_key_1, mutableListOf())
          }
        }
        // Rewinds the statement so the second pass reads the same rows again. Reset keeps the
        // bound values, so the range does not need rebinding.
        _stmt.reset()
        // The child lists must be filled before the second pass, because each parent takes its
        // list by reference as it is built.
        __dao.__fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivity)
        __dao.__fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionActivityTraceability)
        val _result: MutableList<ActivityWithDetailApoloRelation> =
            mutableListOf<ActivityWithDetailApoloRelation>()
        // Second pass builds the parents in query order, so the result keeps the ORDER BY of the
        // SQL.
        while (_stmt.step()) {
          val _tmpParent: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          // Integer columns are read as Long and narrowed with toInt(); a stored value outside the
          // Int range wraps instead of failing.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          // Any nonzero stored value reads as true and only 0 reads as false.
          _tmpIsSubordinate = _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          _tmpIsManaged = _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          _tmpSubactivitiesGenerated = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0
          // bulk_uuid, request_help_id and activity_help_id are the only columns checked for SQL
          // NULL before reading.
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          _tmpRequiresStartup = _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0
          val _tmpRequiresCompletion: Boolean
          _tmpRequiresCompletion = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0
          val _tmpCanBePaused: Boolean
          _tmpCanBePaused = _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0
          val _tmpCanRequestHelp: Boolean
          _tmpCanRequestHelp = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          _tmpParent =
              ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          // The lookup succeeds for every row of this pass because the first pass added each id.
          // The error branch below only fires if the rows changed between the two passes.
          val _tmpSubactivitiesCollection:
              MutableList<SubactivityWithEvidencesApoloRelation>? =
              _collectionSubactivity.get(_stmt.getLong(_columnIndexOfId))
          val _tmpActivityTraceabilityCollection:
              MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? =
              _collectionActivityTraceability.get(_stmt.getLong(_columnIndexOfId))
          _result.add(ActivityWithDetailApoloRelation(_tmpParent,_tmpSubactivitiesCollection
              ?: error("Required value was null."),_tmpActivityTraceabilityCollection
              ?: error("Required value was null.")))
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun observeSubordinatesByDateRangeLambda13(
      _sql: String,
      startMillis: Long,
      endMillis: Long,
      __dao: ActivityApoloDao_Impl,
      _connection: SQLiteConnection,
    ): List<ActivityWithDetailApoloRelation> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endMillis)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfId360: Int = getColumnIndexOrThrow(_stmt, "id360")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfDateMillis: Int = getColumnIndexOrThrow(_stmt, "date_millis")
        val _columnIndexOfActivityTypeId: Int = getColumnIndexOrThrow(_stmt, "activity_type_id")
        val _columnIndexOfActivityType: Int = getColumnIndexOrThrow(_stmt, "activity_type")
        val _columnIndexOfGroupActivityTypeId: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type_id")
        val _columnIndexOfGroupActivityType: Int = getColumnIndexOrThrow(_stmt,
            "group_activity_type")
        val _columnIndexOfStatusId: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfStatusAtMillis: Int = getColumnIndexOrThrow(_stmt, "status_at_millis")
        val _columnIndexOfCreatedAtMillis: Int = getColumnIndexOrThrow(_stmt, "created_at_millis")
        val _columnIndexOfSubactivitiesCount: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_count")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "user_name")
        val _columnIndexOfUserPaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_paternal_last_name")
        val _columnIndexOfUserMaternalLastName: Int = getColumnIndexOrThrow(_stmt,
            "user_maternal_last_name")
        val _columnIndexOfIsSubordinate: Int = getColumnIndexOrThrow(_stmt, "is_subordinate")
        val _columnIndexOfActivityTypePriority: Int = getColumnIndexOrThrow(_stmt,
            "activity_type_priority")
        val _columnIndexOfAssignmentSourceId: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_id")
        val _columnIndexOfAssignmentSource: Int = getColumnIndexOrThrow(_stmt, "assignment_source")
        val _columnIndexOfAssignmentSourcePriority: Int = getColumnIndexOrThrow(_stmt,
            "assignment_source_priority")
        val _columnIndexOfMinutes: Int = getColumnIndexOrThrow(_stmt, "minutes")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _columnIndexOfAccumulatedAttentionTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_attention_time")
        val _columnIndexOfLastStartAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_start_at_millis")
        val _columnIndexOfAccumulatedPauseTime: Int = getColumnIndexOrThrow(_stmt,
            "accumulated_pause_time")
        val _columnIndexOfLastResumeAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "last_resume_at_millis")
        val _columnIndexOfRestartCount: Int = getColumnIndexOrThrow(_stmt, "restart_count")
        val _columnIndexOfIsManaged: Int = getColumnIndexOrThrow(_stmt, "is_managed")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
        val _columnIndexOfSubactivitiesGenerated: Int = getColumnIndexOrThrow(_stmt,
            "subactivities_generated")
        val _columnIndexOfBulkUuid: Int = getColumnIndexOrThrow(_stmt, "bulk_uuid")
        val _columnIndexOfBulkRowNumber: Int = getColumnIndexOrThrow(_stmt, "bulk_row_number")
        val _columnIndexOfRequiresStartup: Int = getColumnIndexOrThrow(_stmt, "requires_startup")
        val _columnIndexOfRequiresCompletion: Int = getColumnIndexOrThrow(_stmt,
            "requires_completion")
        val _columnIndexOfCanBePaused: Int = getColumnIndexOrThrow(_stmt, "can_be_paused")
        val _columnIndexOfCanRequestHelp: Int = getColumnIndexOrThrow(_stmt, "can_request_help")
        val _columnIndexOfRequestHelpId: Int = getColumnIndexOrThrow(_stmt, "request_help_id")
        val _columnIndexOfActivityHelpId: Int = getColumnIndexOrThrow(_stmt, "activity_help_id")
        val _columnIndexOfDetailSyncedAtMillis: Int = getColumnIndexOrThrow(_stmt,
            "detail_synced_at_millis")
        val _collectionSubactivity:
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>()
        val _collectionActivityTraceability:
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>> =
            LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>()
        while (_stmt.step()) {
          val _key: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSubactivity.containsKey(_key)) {
            _collectionSubactivity.put(_key, mutableListOf())
          }
          val _key_1: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionActivityTraceability.containsKey(_key_1)) {
            _collectionActivityTraceability.put(_key_1, mutableListOf())
          }
        }
        _stmt.reset()
        __dao.__fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection, _collectionSubactivity)
        __dao.__fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection,
            _collectionActivityTraceability)
        val _result: MutableList<ActivityWithDetailApoloRelation> =
            mutableListOf<ActivityWithDetailApoloRelation>()
        while (_stmt.step()) {
          val _tmpParent: ActivityApoloEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpId360: Long
          _tmpId360 = _stmt.getLong(_columnIndexOfId360)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpDateMillis: Long
          _tmpDateMillis = _stmt.getLong(_columnIndexOfDateMillis)
          val _tmpActivityTypeId: Long
          _tmpActivityTypeId = _stmt.getLong(_columnIndexOfActivityTypeId)
          val _tmpActivityType: String
          _tmpActivityType = _stmt.getText(_columnIndexOfActivityType)
          val _tmpGroupActivityTypeId: Long
          _tmpGroupActivityTypeId = _stmt.getLong(_columnIndexOfGroupActivityTypeId)
          val _tmpGroupActivityType: String
          _tmpGroupActivityType = _stmt.getText(_columnIndexOfGroupActivityType)
          val _tmpStatusId: Long
          _tmpStatusId = _stmt.getLong(_columnIndexOfStatusId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpStatusAtMillis: Long
          _tmpStatusAtMillis = _stmt.getLong(_columnIndexOfStatusAtMillis)
          val _tmpCreatedAtMillis: Long
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis)
          val _tmpSubactivitiesCount: Int
          _tmpSubactivitiesCount = _stmt.getLong(_columnIndexOfSubactivitiesCount).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserPaternalLastName: String
          _tmpUserPaternalLastName = _stmt.getText(_columnIndexOfUserPaternalLastName)
          val _tmpUserMaternalLastName: String
          _tmpUserMaternalLastName = _stmt.getText(_columnIndexOfUserMaternalLastName)
          val _tmpIsSubordinate: Boolean
          _tmpIsSubordinate = _stmt.getLong(_columnIndexOfIsSubordinate).toInt() != 0
          val _tmpActivityTypePriority: Int
          _tmpActivityTypePriority = _stmt.getLong(_columnIndexOfActivityTypePriority).toInt()
          val _tmpAssignmentSourceId: Long
          _tmpAssignmentSourceId = _stmt.getLong(_columnIndexOfAssignmentSourceId)
          val _tmpAssignmentSource: String
          _tmpAssignmentSource = _stmt.getText(_columnIndexOfAssignmentSource)
          val _tmpAssignmentSourcePriority: Int
          _tmpAssignmentSourcePriority =
              _stmt.getLong(_columnIndexOfAssignmentSourcePriority).toInt()
          val _tmpMinutes: Int
          _tmpMinutes = _stmt.getLong(_columnIndexOfMinutes).toInt()
          val _tmpIsActive: Boolean
          _tmpIsActive = _stmt.getLong(_columnIndexOfIsActive).toInt() != 0
          val _tmpAccumulatedAttentionTime: Long
          _tmpAccumulatedAttentionTime = _stmt.getLong(_columnIndexOfAccumulatedAttentionTime)
          val _tmpLastStartAtMillis: Long
          _tmpLastStartAtMillis = _stmt.getLong(_columnIndexOfLastStartAtMillis)
          val _tmpAccumulatedPauseTime: Long
          _tmpAccumulatedPauseTime = _stmt.getLong(_columnIndexOfAccumulatedPauseTime)
          val _tmpLastResumeAtMillis: Long
          _tmpLastResumeAtMillis = _stmt.getLong(_columnIndexOfLastResumeAtMillis)
          val _tmpRestartCount: Int
          _tmpRestartCount = _stmt.getLong(_columnIndexOfRestartCount).toInt()
          val _tmpIsManaged: Boolean
          _tmpIsManaged = _stmt.getLong(_columnIndexOfIsManaged).toInt() != 0
          val _tmpComments: String
          _tmpComments = _stmt.getText(_columnIndexOfComments)
          val _tmpSubactivitiesGenerated: Boolean
          _tmpSubactivitiesGenerated = _stmt.getLong(_columnIndexOfSubactivitiesGenerated).toInt() != 0
          val _tmpBulkUuid: String?
          if (_stmt.isNull(_columnIndexOfBulkUuid)) {
            _tmpBulkUuid = null
          } else {
            _tmpBulkUuid = _stmt.getText(_columnIndexOfBulkUuid)
          }
          val _tmpBulkRowNumber: Int
          _tmpBulkRowNumber = _stmt.getLong(_columnIndexOfBulkRowNumber).toInt()
          val _tmpRequiresStartup: Boolean
          _tmpRequiresStartup = _stmt.getLong(_columnIndexOfRequiresStartup).toInt() != 0
          val _tmpRequiresCompletion: Boolean
          _tmpRequiresCompletion = _stmt.getLong(_columnIndexOfRequiresCompletion).toInt() != 0
          val _tmpCanBePaused: Boolean
          _tmpCanBePaused = _stmt.getLong(_columnIndexOfCanBePaused).toInt() != 0
          val _tmpCanRequestHelp: Boolean
          _tmpCanRequestHelp = _stmt.getLong(_columnIndexOfCanRequestHelp).toInt() != 0
          val _tmpRequestHelpId: Long?
          if (_stmt.isNull(_columnIndexOfRequestHelpId)) {
            _tmpRequestHelpId = null
          } else {
            _tmpRequestHelpId = _stmt.getLong(_columnIndexOfRequestHelpId)
          }
          val _tmpActivityHelpId: Long?
          if (_stmt.isNull(_columnIndexOfActivityHelpId)) {
            _tmpActivityHelpId = null
          } else {
            _tmpActivityHelpId = _stmt.getLong(_columnIndexOfActivityHelpId)
          }
          val _tmpDetailSyncedAtMillis: Long
          _tmpDetailSyncedAtMillis = _stmt.getLong(_columnIndexOfDetailSyncedAtMillis)
          _tmpParent =
              ActivityApoloEntity(_tmpId,_tmpId360,_tmpDate,_tmpDateMillis,_tmpActivityTypeId,_tmpActivityType,_tmpGroupActivityTypeId,_tmpGroupActivityType,_tmpStatusId,_tmpStatus,_tmpPriority,_tmpStatusAtMillis,_tmpCreatedAtMillis,_tmpSubactivitiesCount,_tmpDescription,_tmpUserName,_tmpUserPaternalLastName,_tmpUserMaternalLastName,_tmpIsSubordinate,_tmpActivityTypePriority,_tmpAssignmentSourceId,_tmpAssignmentSource,_tmpAssignmentSourcePriority,_tmpMinutes,_tmpIsActive,_tmpAccumulatedAttentionTime,_tmpLastStartAtMillis,_tmpAccumulatedPauseTime,_tmpLastResumeAtMillis,_tmpRestartCount,_tmpIsManaged,_tmpComments,_tmpSubactivitiesGenerated,_tmpBulkUuid,_tmpBulkRowNumber,_tmpRequiresStartup,_tmpRequiresCompletion,_tmpCanBePaused,_tmpCanRequestHelp,_tmpRequestHelpId,_tmpActivityHelpId,_tmpDetailSyncedAtMillis)
          val _tmpSubactivitiesCollection:
              MutableList<SubactivityWithEvidencesApoloRelation>? =
              _collectionSubactivity.get(_stmt.getLong(_columnIndexOfId))
          val _tmpActivityTraceabilityCollection:
              MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? =
              _collectionActivityTraceability.get(_stmt.getLong(_columnIndexOfId))
          _result.add(ActivityWithDetailApoloRelation(_tmpParent,_tmpSubactivitiesCollection
              ?: error("Required value was null."),_tmpActivityTraceabilityCollection
              ?: error("Required value was null.")))
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
