package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ConvertToStringTemplate", "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
class ActivityApoloDao_Impl(
  private val __db: RoomDatabase,
) : ActivityApoloDao() {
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
      appendPlaceholders(_inputSize)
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
      observeByActivityTypesLambda(_sql, id360, activityTypeIds, this@ActivityApoloDao_Impl, _connection)
    }
  }

  companion object {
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
  }
}
