package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityTraceabilityWithEvidencesApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation

/**
 * Implements ActivityApoloDao against __db. Each helper prepares its own statement on the
 * connection it is given and closes that statement before returning.
 */
class ActivityApoloDao_Impl(private val __db: RoomDatabase) : ActivityApoloDao() {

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
}
