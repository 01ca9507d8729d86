package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UNCHECKED_CAST",
)
/**
 * Room data-access implementation for activities; every read goes through the connection that Room
 * hands to the flow or query lambda.
 */
public class ActivityApoloDao_Impl(
  __db: RoomDatabase,
) : ActivityApoloDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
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

  public companion object {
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
  }
}
