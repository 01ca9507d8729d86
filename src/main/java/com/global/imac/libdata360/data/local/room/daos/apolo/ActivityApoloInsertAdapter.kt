/*
 * Binds an ActivityApoloEntity into Room's insert statement for the apolo_activity table. The
 * insert leaves any row that is already there unchanged. createQuery supplies an SQL text with one
 * `?` placeholder per column. Room then calls bind once per entity to fill those placeholders in
 * the same column order. Non-null text and number fields are bound directly. Int fields are
 * widened to Long, and Boolean flags are stored as 1 or 0. The three nullable fields become SQL
 * NULL when they are empty.
 */
package com.global.imac.libdata360.data.local.room.daos.apolo

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.global.imac.libdata360.data.local.room.entitites.apolo.ActivityApoloEntity

class ActivityApoloInsertAdapter : EntityInsertAdapter<ActivityApoloEntity>() {
    /**
     * INSERT OR IGNORE skips a row that would break the primary key or a unique constraint, so the
     * existing row stays as it was and nothing is overwritten. The column list and the 42
     * placeholders are matched by position. Adding, removing or reordering a column means changing
     * the list, the placeholder count and the bind indices together.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `apolo_activity` (`id`,`id360`,`date`,`date_millis`,`activity_type_id`,`activity_type`,`group_activity_type_id`,`group_activity_type`,`status_id`,`status`,`priority`,`status_at_millis`,`created_at_millis`,`subactivities_count`,`description`,`user_name`,`user_paternal_last_name`,`user_maternal_last_name`,`is_subordinate`,`activity_type_priority`,`assignment_source_id`,`assignment_source`,`assignment_source_priority`,`minutes`,`is_active`,`accumulated_attention_time`,`last_start_at_millis`,`accumulated_pause_time`,`last_resume_at_millis`,`restart_count`,`is_managed`,`comments`,`subactivities_generated`,`bulk_uuid`,`bulk_row_number`,`requires_startup`,`requires_completion`,`can_be_paused`,`can_request_help`,`request_help_id`,`activity_help_id`,`detail_synced_at_millis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    /**
     * Placeholder indices are 1-based and equal each column's position in createQuery's list. For
     * example, index 3 is `date` and index 42 is `detail_synced_at_millis`.
     */
    override fun bind(statement: SQLiteStatement, entity: ActivityApoloEntity) {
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
        // The statement binds integers only as Long, so Int fields are widened with toLong. A
        // priority of 3 is bound as 3L.
        statement.bindLong(11, entity.priority.toLong())
        statement.bindLong(12, entity.statusAtMillis)
        statement.bindLong(13, entity.createdAtMillis)
        statement.bindLong(14, entity.subactivitiesCount.toLong())
        statement.bindText(15, entity.description)
        statement.bindText(16, entity.userName)
        statement.bindText(17, entity.userPaternalLastName)
        statement.bindText(18, entity.userMaternalLastName)
        // Booleans have no SQL type of their own here, so they are stored as INTEGER: true binds
        // 1L and false binds 0L. The same rule applies to every flag below.
        statement.bindLong(19, if (entity.isSubordinate) 1L else 0L)
        statement.bindLong(20, entity.activityTypePriority.toLong())
        statement.bindLong(21, entity.assignmentSourceId)
        statement.bindText(22, entity.assignmentSource)
        statement.bindLong(23, entity.assignmentSourcePriority.toLong())
        statement.bindLong(24, entity.minutes.toLong())
        statement.bindLong(25, if (entity.isActive) 1L else 0L)
        statement.bindLong(26, entity.accumulatedAttentionTime)
        statement.bindLong(27, entity.lastStartAtMillis)
        statement.bindLong(28, entity.accumulatedPauseTime)
        statement.bindLong(29, entity.lastResumeAtMillis)
        statement.bindLong(30, entity.restartCount.toLong())
        statement.bindLong(31, if (entity.isManaged) 1L else 0L)
        statement.bindText(32, entity.comments)
        statement.bindLong(33, if (entity.subactivitiesGenerated) 1L else 0L)
        // The nullable value is read once into a local. The null check and the bind then use the
        // same value. Null becomes SQL NULL, and any other value is bound as text.
        val _tmpBulkUuid: String? = entity.bulkUuid
        if (_tmpBulkUuid == null) {
            statement.bindNull(34)
        } else {
            statement.bindText(34, _tmpBulkUuid)
        }
        statement.bindLong(35, entity.bulkRowNumber.toLong())
        statement.bindLong(36, if (entity.requiresStartup) 1L else 0L)
        statement.bindLong(37, if (entity.requiresCompletion) 1L else 0L)
        statement.bindLong(38, if (entity.canBePaused) 1L else 0L)
        statement.bindLong(39, if (entity.canRequestHelp) 1L else 0L)
        // requestHelpId and the following activityHelpId follow the same rule: null gives NULL,
        // and otherwise the Long value is bound as is.
        val _tmpRequestHelpId: Long? = entity.requestHelpId
        if (_tmpRequestHelpId == null) {
            statement.bindNull(40)
        } else {
            statement.bindLong(40, _tmpRequestHelpId)
        }
        val _tmpActivityHelpId: Long? = entity.activityHelpId
        if (_tmpActivityHelpId == null) {
            statement.bindNull(41)
        } else {
            statement.bindLong(41, _tmpActivityHelpId)
        }
        // This is the final placeholder. Its index must stay equal to the column count of 42.
        statement.bindLong(42, entity.detailSyncedAtMillis)
    }
}
