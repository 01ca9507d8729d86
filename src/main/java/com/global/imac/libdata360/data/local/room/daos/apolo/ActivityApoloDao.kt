/*
 * Room DAO for apolo_activity and its detail relation. Plain insert, upsert, update and delete
 * write whole entities. The patch merges instead pair an ignore-on-conflict insert with a
 * CASE-based UPDATE, both inside one transaction. Readers either fetch once or return Flows that
 * Room re-queries when the tables they read change. Most readers are filtered by the id360 and
 * is_subordinate columns and ordered by priority ascending, then date_millis descending. The
 * delete methods repeat those filters, and the NotInIds forms remove every matching row whose id
 * is outside a given list.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloDetailPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity
import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloSummaryPatch
import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.ActivityWithDetailApoloRelation

import kotlinx.coroutines.flow.Flow

/**
 * Activity access. Summary and detail patches are merged into the stored row: a missing row is
 * inserted from the patch, an existing one only gets the fields the patch carries.
 */
@Dao
abstract class ActivityApoloDao {

    /**
     * Returns the new rowid, or -1 when the id is already stored. Both upsertFrom methods branch
     * on that -1 to choose between keeping the fresh insert and merging into the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertIgnore(activityApoloEntity: ActivityApoloEntity): Long

    /**
     * Returns -1 when a row with this id is already stored; that row is left untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertPlaceholderIfMissing(activity: ActivityApoloEntity): Long

    /**
     * Uses Room's default ABORT strategy, so inserting an id that is already stored throws instead
     * of replacing the row.
     */
    @Insert
    abstract suspend fun insert(item: ActivityApoloEntity)

    /**
     * The list is written in one transaction, so a single duplicate id aborts it and none of the
     * items stay inserted.
     */
    @Insert
    abstract suspend fun insert(items: List<ActivityApoloEntity>)

    /**
     * Inserts when the primary key is new; otherwise every column of the stored row is overwritten
     * with this entity's values. The patch merges differ: they keep the stored value wherever the
     * patch field is null.
     */
    @Upsert
    abstract suspend fun upsert(item: ActivityApoloEntity)

    @Upsert
    abstract suspend fun upsert(items: List<ActivityApoloEntity>)

    /**
     * Delete and update match the stored row by primary key only; when no row matches, nothing
     * changes and no error is raised.
     */
    @Delete
    abstract suspend fun delete(item: ActivityApoloEntity)

    @Update
    abstract suspend fun update(item: ActivityApoloEntity)

    /**
     * Each CASE keeps the stored column when its parameter is null and writes the parameter
     * otherwise. For example, stored status 'Open' stays 'Open' when :status is null and becomes
     * 'Done' when :status is 'Done'. A merge can therefore never set a column back to null.
     */
    @Query(
        """
        UPDATE apolo_activity SET
            id360 = CASE WHEN :id360 IS NULL THEN id360 ELSE :id360 END,
            date = CASE WHEN :date IS NULL THEN date ELSE :date END,
            date_millis = CASE WHEN :dateMillis IS NULL THEN date_millis ELSE :dateMillis END,
            activity_type_id = CASE WHEN :activityTypeId IS NULL THEN activity_type_id ELSE :activityTypeId END,
            activity_type = CASE WHEN :activityType IS NULL THEN activity_type ELSE :activityType END,
            status_id = CASE WHEN :statusId IS NULL THEN status_id ELSE :statusId END,
            status = CASE WHEN :status IS NULL THEN status ELSE :status END,
            priority = CASE WHEN :priority IS NULL THEN priority ELSE :priority END,
            status_at_millis = CASE WHEN :statusAtMillis IS NULL THEN status_at_millis ELSE :statusAtMillis END,
            created_at_millis = CASE WHEN :createdAtMillis IS NULL THEN created_at_millis ELSE :createdAtMillis END,
            subactivities_count = CASE WHEN :subactivitiesCount IS NULL THEN subactivities_count ELSE :subactivitiesCount END,
            description = CASE WHEN :description IS NULL THEN description ELSE :description END,
            user_name = CASE WHEN :userName IS NULL THEN user_name ELSE :userName END,
            user_paternal_last_name = CASE WHEN :userPaternalLastName IS NULL THEN user_paternal_last_name ELSE :userPaternalLastName END,
            user_maternal_last_name = CASE WHEN :userMaternalLastName IS NULL THEN user_maternal_last_name ELSE :userMaternalLastName END,
            is_subordinate = CASE WHEN :isSubordinate IS NULL THEN is_subordinate ELSE :isSubordinate END,
            group_activity_type_id = CASE WHEN :groupActivityTypeId IS NULL THEN group_activity_type_id ELSE :groupActivityTypeId END,
            group_activity_type = CASE WHEN :groupActivityType IS NULL THEN group_activity_type ELSE :groupActivityType END
        WHERE id = :id
    """
    )
    /**
     * Returns the number of rows matched by id, which upsertFromSummary does not use. Its columns
     * include priority, the three user name columns and is_subordinate, none of which the detail
     * merge ever writes.
     */
    protected abstract suspend fun updateSummaryFields(
        id: Long,
        id360: Long?,
        date: String?,
        dateMillis: Long?,
        activityTypeId: Long?,
        activityType: String?,
        statusId: Long?,
        status: String?,
        priority: Int?,
        statusAtMillis: Long?,
        createdAtMillis: Long?,
        subactivitiesCount: Int?,
        description: String?,
        userName: String?,
        userPaternalLastName: String?,
        userMaternalLastName: String?,
        isSubordinate: Boolean?,
        groupActivityTypeId: Long?,
        groupActivityType: String?,
    ): Int

    /**
     * Uses the same null-keeping CASE per column as the summary update, over the detail column
     * set. The exception is detail_synced_at_millis, which has no CASE.
     */
    @Query(
        """
        UPDATE apolo_activity SET
            id360 = CASE WHEN :id360 IS NULL THEN id360 ELSE :id360 END,
            date = CASE WHEN :date IS NULL THEN date ELSE :date END,
            date_millis = CASE WHEN :dateMillis IS NULL THEN date_millis ELSE :dateMillis END,
            activity_type_id = CASE WHEN :activityTypeId IS NULL THEN activity_type_id ELSE :activityTypeId END,
            activity_type = CASE WHEN :activityType IS NULL THEN activity_type ELSE :activityType END,
            status_id = CASE WHEN :statusId IS NULL THEN status_id ELSE :statusId END,
            status = CASE WHEN :status IS NULL THEN status ELSE :status END,
            status_at_millis = CASE WHEN :statusAtMillis IS NULL THEN status_at_millis ELSE :statusAtMillis END,
            created_at_millis = CASE WHEN :createdAtMillis IS NULL THEN created_at_millis ELSE :createdAtMillis END,
            subactivities_count = CASE WHEN :subactivitiesCount IS NULL THEN subactivities_count ELSE :subactivitiesCount END,
            description = CASE WHEN :description IS NULL THEN description ELSE :description END,
            request_help_id = CASE WHEN :requestHelpId IS NULL THEN request_help_id ELSE :requestHelpId END,
            activity_help_id = CASE WHEN :activityHelpId IS NULL THEN activity_help_id ELSE :activityHelpId END,
            activity_type_priority = CASE WHEN :activityTypePriority IS NULL THEN activity_type_priority ELSE :activityTypePriority END,
            assignment_source_id = CASE WHEN :assignmentSourceId IS NULL THEN assignment_source_id ELSE :assignmentSourceId END,
            assignment_source = CASE WHEN :assignmentSource IS NULL THEN assignment_source ELSE :assignmentSource END,
            assignment_source_priority = CASE WHEN :assignmentSourcePriority IS NULL THEN assignment_source_priority ELSE :assignmentSourcePriority END,
            minutes = CASE WHEN :minutes IS NULL THEN minutes ELSE :minutes END,
            is_active = CASE WHEN :isActive IS NULL THEN is_active ELSE :isActive END,
            accumulated_attention_time = CASE WHEN :accumulatedAttentionTime IS NULL THEN accumulated_attention_time ELSE :accumulatedAttentionTime END,
            last_start_at_millis = CASE WHEN :lastStartAtMillis IS NULL THEN last_start_at_millis ELSE :lastStartAtMillis END,
            accumulated_pause_time = CASE WHEN :accumulatedPauseTime IS NULL THEN accumulated_pause_time ELSE :accumulatedPauseTime END,
            last_resume_at_millis = CASE WHEN :lastResumeAtMillis IS NULL THEN last_resume_at_millis ELSE :lastResumeAtMillis END,
            restart_count = CASE WHEN :restartCount IS NULL THEN restart_count ELSE :restartCount END,
            is_managed = CASE WHEN :isManaged IS NULL THEN is_managed ELSE :isManaged END,
            comments = CASE WHEN :comments IS NULL THEN comments ELSE :comments END,
            subactivities_generated = CASE WHEN :subactivitiesGenerated IS NULL THEN subactivities_generated ELSE :subactivitiesGenerated END,
            bulk_uuid = CASE WHEN :bulkUuid IS NULL THEN bulk_uuid ELSE :bulkUuid END,
            bulk_row_number = CASE WHEN :bulkRowNumber IS NULL THEN bulk_row_number ELSE :bulkRowNumber END,
            requires_startup = CASE WHEN :requiresStartup IS NULL THEN requires_startup ELSE :requiresStartup END,
            requires_completion = CASE WHEN :requiresCompletion IS NULL THEN requires_completion ELSE :requiresCompletion END,
            can_be_paused = CASE WHEN :canBePaused IS NULL THEN can_be_paused ELSE :canBePaused END,
            can_request_help = CASE WHEN :canRequestHelp IS NULL THEN can_request_help ELSE :canRequestHelp END,
            group_activity_type_id = CASE WHEN :groupActivityTypeId IS NULL THEN group_activity_type_id ELSE :groupActivityTypeId END,
            group_activity_type = CASE WHEN :groupActivityType IS NULL THEN group_activity_type ELSE :groupActivityType END,
            detail_synced_at_millis = :detailSyncedAtMillis
        WHERE id = :id
    """
    )
    /**
     * detailSyncedAtMillis is the only non-null parameter, matching the one column assigned
     * without a CASE. The summary update never touches that column, so it keeps the value from the
     * last detail merge or from the insert.
     */
    protected abstract suspend fun updateDetailFields(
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
    ): Int

    /**
     * Inserts the row built from the patch when the id is new; otherwise only the fields the patch
     * carries (non-null) are written over the stored row.
     */
    @Transaction
    open suspend fun upsertFromSummary(patch: ActivityApoloSummaryPatch) {
        // When the id is new, the insert stores the entity built from the whole patch and the
        // merge ends there. When the insert returns -1, the stored row is still as it was, and the
        // field-wise update below does the merge. @Transaction keeps any other write from landing
        // between the two statements.
        if (insertIgnore(patch.toEntity()) == -1L) {
            // Arguments are passed by name from the matching patch fields. Adding a column
            // therefore needs a CASE line in the query, a parameter on updateSummaryFields and an
            // argument here.
            updateSummaryFields(
                id = patch.id,
                id360 = patch.id360,
                date = patch.date,
                dateMillis = patch.dateMillis,
                activityTypeId = patch.activityTypeId,
                activityType = patch.activityType,
                statusId = patch.statusId,
                status = patch.status,
                priority = patch.priority,
                statusAtMillis = patch.statusAtMillis,
                createdAtMillis = patch.createdAtMillis,
                subactivitiesCount = patch.subactivitiesCount,
                description = patch.description,
                userName = patch.userName,
                userPaternalLastName = patch.userPaternalLastName,
                userMaternalLastName = patch.userMaternalLastName,
                isSubordinate = patch.isSubordinate,
                groupActivityTypeId = patch.groupActivityTypeId,
                groupActivityType = patch.groupActivityType,
            )
        }
    }

    /**
     * The whole list is merged in one transaction, so an exception on any patch also rolls back
     * the merges already done for earlier patches.
     */
    @Transaction
    open suspend fun upsertAllFromSummary(patches: List<ActivityApoloSummaryPatch>) {
        // Patches are applied in list order. Two patches with the same id merge one after the
        // other, so the later patch's non-null fields win.
        patches.forEach { upsertFromSummary(it) }
    }

    /**
     * Same merge as upsertFromSummary for the detail fields; detailSyncedAtMillis is always written.
     */
    @Transaction
    open suspend fun upsertFromDetail(patch: ActivityApoloDetailPatch) {
        // Same insert-or-merge sequence as upsertFromSummary, using the detail patch's entity and
        // column set.
        if (insertIgnore(patch.toEntity()) == -1L) {
            // Priority, the user names and is_subordinate are not passed, so a detail patch for a
            // stored row never changes them.
            updateDetailFields(
                id = patch.id,
                id360 = patch.id360,
                date = patch.date,
                dateMillis = patch.dateMillis,
                activityTypeId = patch.activityTypeId,
                activityType = patch.activityType,
                statusId = patch.statusId,
                status = patch.status,
                statusAtMillis = patch.statusAtMillis,
                createdAtMillis = patch.createdAtMillis,
                subactivitiesCount = patch.subactivitiesCount,
                description = patch.description,
                requestHelpId = patch.requestHelpId,
                activityHelpId = patch.activityHelpId,
                activityTypePriority = patch.activityTypePriority,
                assignmentSourceId = patch.assignmentSourceId,
                assignmentSource = patch.assignmentSource,
                assignmentSourcePriority = patch.assignmentSourcePriority,
                minutes = patch.minutes,
                isActive = patch.isActive,
                accumulatedAttentionTime = patch.accumulatedAttentionTime,
                lastStartAtMillis = patch.lastStartAtMillis,
                accumulatedPauseTime = patch.accumulatedPauseTime,
                lastResumeAtMillis = patch.lastResumeAtMillis,
                restartCount = patch.restartCount,
                isManaged = patch.isManaged,
                comments = patch.comments,
                subactivitiesGenerated = patch.subactivitiesGenerated,
                bulkUuid = patch.bulkUuid,
                bulkRowNumber = patch.bulkRowNumber,
                requiresStartup = patch.requiresStartup,
                requiresCompletion = patch.requiresCompletion,
                canBePaused = patch.canBePaused,
                canRequestHelp = patch.canRequestHelp,
                detailSyncedAtMillis = patch.detailSyncedAtMillis,
                groupActivityTypeId = patch.groupActivityTypeId,
                groupActivityType = patch.groupActivityType,
            )
        }
    }

    /**
     * EXISTS yields 1 or 0, read back as true or false, without loading the row.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM apolo_activity WHERE id = :activityId)")
    abstract suspend fun exists(activityId: Long): Boolean

    /**
     * Null when no row has this id; returns the activity row alone, without its detail relation.
     */
    @Query("SELECT * FROM apolo_activity WHERE id = :activityId")
    abstract suspend fun getById(activityId: Long): ActivityApoloEntity?

    @Transaction
    @Query("SELECT * FROM apolo_activity WHERE id = :activityId")
    abstract suspend fun getWithDetailById(activityId: Long): ActivityWithDetailApoloRelation?

    @Query("SELECT id FROM apolo_activity WHERE id360 = :id360")
    abstract suspend fun getIdsByUser(id360: Long): List<Long>

    /**
     * Returns every row, for any id360 and either is_subordinate value. Rows sort by priority
     * ascending, then newest date_millis first.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        ORDER BY priority ASC, date_millis DESC
    """
    )
    abstract suspend fun getAll(): List<ActivityWithDetailApoloRelation>

    /**
     * Flow form of getAll: each time a table it reads changes, the query runs again and a new list
     * is emitted.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        ORDER BY priority ASC, date_millis DESC
    """
    )
    abstract fun observeAll(): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Only rows of this id360 with is_subordinate 0. The final id DESC breaks ties in priority and
     * date_millis, so tied rows keep the same order between emissions.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * date_millis must equal dateMillis exactly, so any other value for the same day matches
     * nothing. All returned rows share that date_millis, so the second sort key changes nothing
     * and rows are ordered by priority alone.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0 AND date_millis = :dateMillis
        ORDER BY priority ASC, date_millis DESC
    """
    )
    abstract fun observeByUserAndDateMillis(
        id360: Long,
        dateMillis: Long
    ): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Subordinate rows of one id360, without the id DESC tie-break that observeSubordinateByUser
     * adds.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 1
        ORDER BY priority ASC, date_millis DESC
    """
    )
    abstract fun observeSubordinatesByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Subordinate rows of every id360, with id DESC as the last tie-break.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE is_subordinate = 1
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeSubordinates(): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Same filter as observeSubordinatesByUser with the conditions written in the other order,
     * plus id DESC as a tie-break.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE is_subordinate = 1 AND id360 = :id360
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeSubordinateByUser(id360: Long): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * An empty activityTypeIds list makes the IN test false for every row, so the Flow then emits
     * empty lists.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0
          AND activity_type_id IN (:activityTypeIds)
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeByActivityTypes(
        id360: Long,
        activityTypeIds: List<Long>
    ): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Filters status_id the same way; an empty statusIds list gives empty lists.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0
          AND status_id IN (:statusIds)
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeByStatus(
        id360: Long,
        statusIds: List<Long>
    ): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Both bounds are inclusive: with startMillis 1000 and endMillis 2000, rows at 1000 and at
     * 2000 are both returned. A start greater than the end matches nothing.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0
          AND date_millis >= :startMillis AND date_millis <= :endMillis
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeByDateRange(
        id360: Long,
        startMillis: Long,
        endMillis: Long
    ): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Same inclusive range over the subordinate rows of every id360.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM apolo_activity
        WHERE is_subordinate = 1
          AND date_millis >= :startMillis AND date_millis <= :endMillis
        ORDER BY priority ASC, date_millis DESC, id DESC
    """
    )
    abstract fun observeSubordinatesByDateRange(
        startMillis: Long,
        endMillis: Long
    ): Flow<List<ActivityWithDetailApoloRelation>>

    /**
     * Emits null while no activity has this id.
     */
    @Transaction
    @Query("SELECT * FROM apolo_activity WHERE id = :activityId")
    abstract fun observeById(activityId: Long): Flow<ActivityWithDetailApoloRelation?>

    @Query("DELETE FROM apolo_activity WHERE id = :activityId")
    abstract suspend fun deleteById(activityId: Long): Int

    /**
     * Keeps the rows of this id360 whose ids are listed and deletes the rest, subordinate rows
     * included. For example, stored ids 1, 2 and 3 with the list [2] delete 1 and 3. An empty list
     * deletes every row of that id360.
     */
    @Query("DELETE FROM apolo_activity WHERE id360 = :id360 AND id NOT IN (:activityIds)")
    abstract suspend fun deleteByUserNotInIds(id360: Long, activityIds: List<Long>): Int

    /**
     * Deletes the id360's own rows and its subordinate rows alike.
     */
    @Query("DELETE FROM apolo_activity WHERE id360 = :id360")
    abstract suspend fun deleteByUser(id360: Long): Int

    /**
     * Matches on the date text column, not date_millis, so date must equal the stored text
     * exactly; subordinate rows are kept. An empty activityIds list deletes all of the user's own
     * rows for that date.
     */
    @Query(
        """
        DELETE FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0 AND date = :date
          AND id NOT IN (:activityIds)
    """
    )
    abstract suspend fun deleteByUserAndDateNotInIds(
        id360: Long,
        date: String,
        activityIds: List<Long>
    ): Int

    /**
     * Same filter as deleteByUserAndDateNotInIds, but no ids are kept.
     */
    @Query(
        """
        DELETE FROM apolo_activity
        WHERE id360 = :id360 AND is_subordinate = 0 AND date = :date
    """
    )
    abstract suspend fun deleteByUserAndDate(id360: Long, date: String): Int

    /**
     * Ignores id360: subordinate rows of every user whose ids are outside activityIds are deleted,
     * and an empty list deletes them all.
     */
    @Query("DELETE FROM apolo_activity WHERE is_subordinate = 1 AND id NOT IN (:activityIds)")
    abstract suspend fun deleteSubordinatesNotInIds(activityIds: List<Long>): Int

    /**
     * The own rows of every user stay.
     */
    @Query("DELETE FROM apolo_activity WHERE is_subordinate = 1")
    abstract suspend fun deleteSubordinates(): Int

    @Query("DELETE FROM apolo_activity")
    abstract suspend fun truncate(): Int
}
