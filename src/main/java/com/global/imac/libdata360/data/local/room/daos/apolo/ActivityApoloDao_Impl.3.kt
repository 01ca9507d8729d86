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
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityTraceabilityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.SubactivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room data access for apolo_activity rows. Writes go through three statement adapters that bind
 * an ActivityApoloEntity by position. Reads return each activity with its subactivities and
 * traceability records attached, loaded by two batched IN queries instead of one query per
 * activity.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ActivityApoloDao_Impl(
  private val __db: RoomDatabase,
) : ActivityApoloDao() {
  /**
   * Each call binds and runs this INSERT once per entity. OR ABORT means a row whose id already
   * exists fails with a constraint error instead of replacing the stored row. The upsert adapter
   * relies on that failure to switch to the update statement.
   */
  private val __insertAdapterOfActivityApoloEntity: EntityInsertAdapter<ActivityApoloEntity> = object : EntityInsertAdapter<ActivityApoloEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `apolo_activity` (`id`,`id360`,`date`,`date_millis`,`activity_type_id`,`activity_type`,`group_activity_type_id`,`group_activity_type`,`status_id`,`status`,`priority`,`status_at_millis`,`created_at_millis`,`subactivities_count`,`description`,`user_name`,`user_paternal_last_name`,`user_maternal_last_name`,`is_subordinate`,`activity_type_priority`,`assignment_source_id`,`assignment_source`,`assignment_source_priority`,`minutes`,`is_active`,`accumulated_attention_time`,`last_start_at_millis`,`accumulated_pause_time`,`last_resume_at_millis`,`restart_count`,`is_managed`,`comments`,`subactivities_generated`,`bulk_uuid`,`bulk_row_number`,`requires_startup`,`requires_completion`,`can_be_paused`,`can_request_help`,`request_help_id`,`activity_help_id`,`detail_synced_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery exactly: 42
      // placeholders, 42 binds. Adding or reordering a column means changing both the list and
      // every index after it.
      protected override fun bind(statement: SQLiteStatement, entity: ActivityApoloEntity) {
          statement.bindLong(1, entity.id)
          statement.bindLong(2, entity.id360)
          statement.bindText(3, entity.date_)
          statement.bindLong(4, entity.dateMillis)
          statement.bindLong(5, entity.activity_type_id.toLong())
          statement.bindText(6, entity.activityType)
          statement.bindLong(7, entity.group_activity_type_id.toLong())
          statement.bindText(8, entity.groupActivityType)
          statement.bindLong(9, entity.status_id.toLong())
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
          statement.bindLong(21, entity.assignment_source_id.toLong())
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
      EntityUpsertAdapter<ActivityApoloEntity>(__insertAdapterOfActivityApoloEntity, __updateAdapterOfActivityApoloEntity)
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
      statement.bindText(3, entity.date_)
      statement.bindLong(4, entity.dateMillis)
      statement.bindLong(5, entity.activity_type_id.toLong())
      statement.bindText(6, entity.activityType)
      statement.bindLong(7, entity.group_activity_type_id.toLong())
      statement.bindText(8, entity.groupActivityType)
      statement.bindLong(9, entity.status_id.toLong())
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
      statement.bindLong(21, entity.assignment_source_id.toLong())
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
    __insertAdapterOfActivityApoloEntity.insert(_connection, item)
  }

  /**
   * The whole list is inserted in one transaction. If any item fails, for example on a duplicate
   * id, the exception rolls back the items already inserted by this call. An empty list inserts
   * nothing.
   */
  public override suspend fun insert(items: List<ActivityApoloEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActivityApoloEntity.insert(_connection, items)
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
    // is left out here would not refresh emitted results after writes to it. The false flag means
    // the activity query and the two relation queries are not wrapped in one transaction.
    return createFlow(__db, false, arrayOf("apolo_subactivity_evidence", "apolo_subactivity_traceability", "apolo_subactivity",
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
   * Appends to each list in _map the subactivities whose activity_id equals that list's key. The
   * map is filled in place and nothing is returned; keys with no subactivities keep their empty
   * list.
   */
  private fun __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<SubactivityWithEvidencesApoloRelation>>) {
    val _tmpInnerConnection: SQLiteConnection = _connection
    // With no keys there is nothing to fill, so no query is prepared.
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits the number of bound variables, so large key sets are fetched in chunks.
    if (_map.size() > 999) {
      // The keys are split into maps of at most 999 entries, with one callback per chunk: 2,500
      // ids run as 999, 999 and 502. The true argument marks a relation collection. The chunk maps
      // carry the same list objects, so rows appended per chunk land in the caller's lists.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipapoloSubactivityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsSubactivityWithEvidencesApoloRelation(_tmpInnerConnection,
            _tmpMap)
        Unit
      }
      // The chunked calls have already filled every list, so this call must not also run the
      // single query below.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns are listed explicitly so their positions are fixed. The row mapping below reads
    // indexes 0 to 18, and any change to this list must move those indexes with it.
    _stringBuilder.append("SELECT `id`,`activity_id`,`assignment_id`,`description`,`start_at`,`start_at_millis`,`end_at`,`end_at_millis`,`scheduled_at`,`scheduled_at_millis`,`requires_evidences`,`status`,`status_id`,`is_catered_by_supervisor`,`priority_code`,`activity_type_id`,`notes`,`restoration_id`,`follow_up_id` FROM `apolo_subactivity` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated placeholder per key, so three activity ids give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: SQLiteStatement = _tmpInnerConnection.prepare(_sql)
    var _argIndex: Int = 1
    // keyAt walks the keys in ascending order and placeholder i+1 gets key i. The number of values
    // bound therefore always equals _inputSize.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Without an activity_id column the rows could not be matched to a parent. In that case the
      // helper returns with every list left empty, and the finally block still closes the
      // statement.
      val _itemKeyIndex: Int = getColumnIndex(_statement, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions taken from the SELECT list above, not lookups by name.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfActivityId: Int = 1
      while (_statement.step()) {
        val _tmpKey: Long
        _tmpKey = _statement.getLong(_itemKeyIndex)
        // A row whose activity_id is not a key of this map is skipped rather than added anywhere.
        val _tmpRelation: MutableList<SubactivityWithEvidencesApoloRelation>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: SubactivityWithEvidencesApoloRelation
          // Named and positional arguments are mixed here. The five unnamed arguments after
          // startAt take columns 5 to 9 in SELECT order and must line up with the next five
          // constructor parameters. restoration_id and follow_up_id are the only nullable columns
          // and are checked with isNull first.
          _item_1 = SubactivityWithEvidencesApoloRelation(relSubactivity = SubactivityApoloEntity(id = _statement.getLong(_columnIndexOfId), activityId = _statement.getLong(_columnIndexOfActivityId), assignmentId = _statement.getLong(2), description = _statement.getText(3), startAt = _statement.getText(4), _statement.getLong(5), _statement.getText(6), _statement.getLong(7), _statement.getText(8), _statement.getLong(9), requiresEvidences = _statement.getLong(10).toInt() != 0, status = _statement.getText(11), statusId = _statement.getLong(12), isCateredBySupervisor = _statement.getLong(13).toInt() != 0, priorityCode = _statement.getText(14), activityTypeId = _statement.getLong(15), notes = _statement.getText(16), restorationId = if (_statement.isNull(17)) null else _statement.getLong(17), followUpId = if (_statement.isNull(18)) null else _statement.getLong(18)))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed in finally, so an early return or an exception from the mapping still releases the
      // statement.
      _statement.close()
    }
  }

  /**
   * Same fill-in-place contract as the subactivity helper, applied to apolo_activity_traceability
   * rows keyed by activity_id. It uses the same empty-map return and the same 999-key chunking.
   */
  private fun __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ActivityTraceabilityWithEvidencesApoloRelation>>) {
    val _tmpInnerConnection: SQLiteConnection = _connection
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits the number of bound variables, so large key sets are fetched in chunks.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipapoloActivityTraceabilityAscomGlobalImacLibdata360DataLocalRoomEntititesApoloRelationsActivityTraceabilityWithEvidencesApoloRelation(_tmpInnerConnection,
            _tmpMap)
        Unit
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The mapping below reads these nine columns by position 0 to 8, so reordering them here
    // breaks it.
    _stringBuilder.append("SELECT `id`,`activity_id`,`traceability_types_id`,`place`,`archived`,`satisfatory`,`details`,`inmediate_managment`,`date_millis` FROM `apolo_activity_traceability` WHERE `activity_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _statement: SQLiteStatement = _tmpInnerConnection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_statement, "activity_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfActivityId: Int = 1
      while (_statement.step()) {
        val _tmpKey: Long
        _tmpKey = _statement.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ActivityTraceabilityWithEvidencesApoloRelation>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ActivityTraceabilityWithEvidencesApoloRelation
          // The named arguments do not follow SELECT order: details reads column 6 and place reads
          // column 3. archived stays an Int, while satisfatory and immediateManagement become true
          // for any non-zero value.
          _item_1 = ActivityTraceabilityWithEvidencesApoloRelation(relTraceability = ActivityTraceabilityApoloEntity(id = _statement.getLong(_columnIndexOfId), activityId = _statement.getLong(_columnIndexOfActivityId), traceabilityType = _statement.getLong(2), details = _statement.getText(6), place = _statement.getText(3), archived = _statement.getLong(4).toInt(), satisfatory = _statement.getLong(5).toInt() != 0, immediateManagement = _statement.getLong(7).toInt() != 0, dateMillis = _statement.getLong(8)))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _statement.close()
    }
  }

  /**
   * No type converters are registered, since every column maps directly to a Long, Int, Boolean or
   * String.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}
