/*
 * Moves apolo_activity from version 23 to 25 by rebuilding it: a new table with the added columns
 * is created, existing rows are copied across, the old table is dropped, the new one is renamed
 * into its place, and the indexes are recreated. A rebuild places the new columns in the middle of
 * the column order, which ADD COLUMN cannot do. Only apolo_activity changes in this step.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class Database360_AutoMigration_23_25_Impl : Migration(23, 25) {
    override fun migrate(connection: SQLiteConnection) {
        // Added columns: description and the three user name columns default to '', is_subordinate
        // defaults to 0, and request_help_id and activity_help_id are nullable with no default.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `_new_apolo_activity` (`id` INTEGER NOT NULL, `id360` INTEGER NOT NULL, `date` TEXT NOT NULL, `date_millis` INTEGER NOT NULL, `activity_type_id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `priority` INTEGER NOT NULL, `status_at_millis` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `subactivities_count` INTEGER NOT NULL, `description` TEXT NOT NULL DEFAULT '', `user_name` TEXT NOT NULL DEFAULT '', `user_paternal_last_name` TEXT NOT NULL DEFAULT '', `user_maternal_last_name` TEXT NOT NULL DEFAULT '', `is_subordinate` INTEGER NOT NULL DEFAULT 0, `activity_type_priority` INTEGER NOT NULL, `assignment_source_id` INTEGER NOT NULL, `assignment_source` TEXT NOT NULL, `assignment_source_priority` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `accumulated_attention_time` INTEGER NOT NULL, `last_start_at_millis` INTEGER NOT NULL, `accumulated_pause_time` INTEGER NOT NULL, `last_resume_at_millis` INTEGER NOT NULL, `restart_count` INTEGER NOT NULL, `is_managed` INTEGER NOT NULL, `comments` TEXT NOT NULL, `subactivities_generated` INTEGER NOT NULL, `bulk_uuid` TEXT, `bulk_row_number` INTEGER NOT NULL, `requires_startup` INTEGER NOT NULL, `requires_completion` INTEGER NOT NULL, `can_be_paused` INTEGER NOT NULL, `can_request_help` INTEGER NOT NULL, `request_help_id` INTEGER, `activity_help_id` INTEGER, `detail_synced_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // Both column lists leave out the seven new columns so copied rows take '' and 0 from the
        // defaults and NULL for the two help ids; the SELECT must name the same old columns in the
        // same order, or values land in the wrong columns.
        connection.execSQL(
            "INSERT INTO `_new_apolo_activity` (`id`,`id360`,`date`,`date_millis`,`activity_type_id`,`activity_type`,`status_id`,`status`,`priority`,`status_at_millis`,`created_at_millis`,`subactivities_count`,`activity_type_priority`,`assignment_source_id`,`assignment_source`,`assignment_source_priority`,`minutes`,`is_active`,`accumulated_attention_time`,`last_start_at_millis`,`accumulated_pause_time`,`last_resume_at_millis`,`restart_count`,`is_managed`,`comments`,`subactivities_generated`,`bulk_uuid`,`bulk_row_number`,`requires_startup`,`requires_completion`,`can_be_paused`,`can_request_help`,`detail_synced_at_millis`) SELECT `id`,`id360`,`date`,`date_millis`,`activity_type_id`,`activity_type`,`status_id`,`status`,`priority`,`status_at_millis`,`created_at_millis`,`subactivities_count`,`activity_type_priority`,`assignment_source_id`,`assignment_source`,`assignment_source_priority`,`minutes`,`is_active`,`accumulated_attention_time`,`last_start_at_millis`,`accumulated_pause_time`,`last_resume_at_millis`,`restart_count`,`is_managed`,`comments`,`subactivities_generated`,`bulk_uuid`,`bulk_row_number`,`requires_startup`,`requires_completion`,`can_be_paused`,`can_request_help`,`detail_synced_at_millis` FROM `apolo_activity`"
        )
        // The drop must follow the copy, and it also removes the old table's indexes, which is why
        // they are recreated below.
        connection.execSQL(
            "DROP TABLE `apolo_activity`"
        )
        // The rename restores the table name that the entity and the foreign keys in the child
        // tables refer to.
        connection.execSQL(
            "ALTER TABLE `_new_apolo_activity` RENAME TO `apolo_activity`"
        )
        // Same names and definitions as the indexes created in the 22→23 step.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_id360` ON `apolo_activity` (`id360`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_activity_type_id` ON `apolo_activity` (`activity_type_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_status_id` ON `apolo_activity` (`status_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_priority` ON `apolo_activity` (`priority`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_date_millis` ON `apolo_activity` (`date_millis`)"
        )
        // New index for the added column; right after the copy, every existing row holds 0 there.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_is_subordinate` ON `apolo_activity` (`is_subordinate`)"
        )
    }
}
