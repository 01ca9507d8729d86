package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import kotlinx.coroutines.flow.Flow

@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
class ActivityApoloDao_Impl(
  private val __db: RoomDatabase,
) : ActivityApoloDao() {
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

  public override fun observeByStatus(id360: Long, statusIds: List<Long>):
      Flow<List<ActivityWithDetailApoloRelation>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM apolo_activity\n")
    // Subordinate rows are left out, so this query returns only the user's own activities for the
    // given id360.
    _stringBuilder.append("        WHERE id360 = ? AND is_subordinate = 0\n")
    _stringBuilder.append("          AND status_id IN (")
    val _inputSize: Int = statusIds.size
    // This writes one "?" per status id to match the values bound later. An empty list gives "IN
    // ()", which SQLite accepts and which matches no rows.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    // Lower priority values come first, then newer dates. The id is the last tie-breaker, so rows
    // that are otherwise equal always come out in the same order.
    _stringBuilder.append("        ORDER BY priority ASC, date_millis DESC, id DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    // The flow runs the query again whenever any listed table changes. The child tables behind the
    // subactivity and traceability relations are listed too, so edits to evidences also produce a
    // new list. The true flag runs each read in a transaction, so the parent rows and their
    // relations come from one consistent state.
    return createFlow(__db, true, arrayOf(
        "apolo_subactivity_evidence",
        "apolo_subactivity_traceability",
        "apolo_subactivity",
        "apolo_activity_traceability_evidence",
        "apolo_activity_traceability",
        "apolo_activity")) { _connection ->
      observeByStatusLambda(_sql, id360, statusIds, _connection)
    }
  }
}
