package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class ActivityApoloDao_Impl(
  private val __db: RoomDatabase,
) : ActivityApoloDao() {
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
        val _collectionSubactivities: LongSparseArray<List<SubactivityWithEvidencesApoloRelation>> = LongSparseArray<List<SubactivityWithEvidencesApoloRelation>>()
        val _collectionTraceabilities: LongSparseArray<List<ActivityTraceabilityWithEvidencesApoloRelation>> = LongSparseArray<List<ActivityTraceabilityWithEvidencesApoloRelation>>()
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
      observeSubordinateByUserLambda9(_sql, id360, this, _connection)
    }
  }

}
