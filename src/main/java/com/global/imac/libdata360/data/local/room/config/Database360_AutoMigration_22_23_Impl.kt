/*
 * Upgrades a version-22 database to version 23 by creating the apolo tables and their indexes:
 * activities, their traceability entries and evidence, subactivities with their own traceability
 * and evidence, help requests and activity types. Statements run in dependency order, so each
 * table a foreign key points to exists before the table that holds the key. Every statement uses
 * IF NOT EXISTS, so a table or index already present under the same name is left as it is instead
 * of failing, and Room's schema check after migration then catches any shape that differs. No
 * existing table is altered; every new table starts empty.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Keeps the underscore-separated class name without a naming-style warning.
 */
@Suppress("ClassName")
class Database360_AutoMigration_22_23_Impl : Migration(22, 23) {
    /**
     * Room calls this while opening a file stored at version 22 whose path passes through 23; if a
     * statement throws, the exception leaves migrate and the open fails.
     */
    override fun migrate(connection: SQLiteConnection) {
        // Root of the apolo tables. Every column except bulk_uuid is NOT NULL with no DEFAULT, so
        // each insert must supply all of them.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_activity` (`id` INTEGER NOT NULL, `id360` INTEGER NOT NULL, `date` TEXT NOT NULL, `date_millis` INTEGER NOT NULL, `activity_type_id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `priority` INTEGER NOT NULL, `status_at_millis` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `subactivities_count` INTEGER NOT NULL, `activity_type_priority` INTEGER NOT NULL, `assignment_source_id` INTEGER NOT NULL, `assignment_source` TEXT NOT NULL, `assignment_source_priority` INTEGER NOT NULL, `minutes` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `accumulated_attention_time` INTEGER NOT NULL, `last_start_at_millis` INTEGER NOT NULL, `accumulated_pause_time` INTEGER NOT NULL, `last_resume_at_millis` INTEGER NOT NULL, `restart_count` INTEGER NOT NULL, `is_managed` INTEGER NOT NULL, `comments` TEXT NOT NULL, `subactivities_generated` INTEGER NOT NULL, `bulk_uuid` TEXT, `bulk_row_number` INTEGER NOT NULL, `requires_startup` INTEGER NOT NULL, `requires_completion` INTEGER NOT NULL, `can_be_paused` INTEGER NOT NULL, `can_request_help` INTEGER NOT NULL, `detail_synced_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        // This and the next four indexes let filters and sorts on id360, activity_type_id,
        // status_id, priority and date_millis avoid a full scan, at the price of extra work on
        // every insert and update.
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
        // ON DELETE CASCADE removes an activity's traceability rows when that activity row is
        // deleted, and those deletions cascade on to the evidence table created below.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_activity_traceability` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `comments` TEXT NOT NULL, `id360` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `paternal_last_name` TEXT NOT NULL, `maternal_last_name` TEXT NOT NULL, `employee_number` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`activity_id`) REFERENCES `apolo_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        // Indexing the child key lets SQLite find the rows to cascade, and the rows of one
        // activity, without scanning the whole table.
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_traceability_activity_id` ON `apolo_activity_traceability` (`activity_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_traceability_is_active` ON `apolo_activity_traceability` (`is_active`)"
        )
        // ai_approved is the only nullable column, so a NULL there marks evidence with no approval
        // value recorded.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_activity_traceability_evidence` (`id` INTEGER NOT NULL, `traceability_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `created_at_millis` INTEGER NOT NULL, `ai_approved` INTEGER, `comment` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`traceability_id`) REFERENCES `apolo_activity_traceability`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_traceability_evidence_traceability_id` ON `apolo_activity_traceability_evidence` (`traceability_id`)"
        )
        // Subactivities cascade from their activity. subactivity_help_id is nullable and carries
        // no foreign key, so its values are not checked against any table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_subactivity` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `subactivity` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `created_at_millis` INTEGER NOT NULL, `readonly` INTEGER NOT NULL, `require_evidence` INTEGER NOT NULL, `requires_completion` INTEGER NOT NULL, `amount_evidence` INTEGER NOT NULL, `subactivity_help_id` INTEGER, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `status_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`activity_id`) REFERENCES `apolo_activity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_activity_id` ON `apolo_subactivity` (`activity_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_status_id` ON `apolo_subactivity` (`status_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_subactivity_help_id` ON `apolo_subactivity` (`subactivity_help_id`)"
        )
        // Unlike the activity traceability table, id360 here is nullable and no name columns are
        // kept.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_subactivity_traceability` (`id` INTEGER NOT NULL, `subactivity_id` INTEGER NOT NULL, `status_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `id360` INTEGER, `created_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`subactivity_id`) REFERENCES `apolo_subactivity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_traceability_subactivity_id` ON `apolo_subactivity_traceability` (`subactivity_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_traceability_is_active` ON `apolo_subactivity_traceability` (`is_active`)"
        )
        // Differs from the other apolo tables: local_id is assigned by SQLite through
        // AUTOINCREMENT, and server_id, url and file_uri may all be NULL, so a row can be stored
        // before any server id or remote URL is known.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_subactivity_evidence` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT, `server_id` INTEGER, `subactivity_id` INTEGER NOT NULL, `url` TEXT, `file_uri` TEXT, `comment` TEXT NOT NULL, `ai_approved` INTEGER, `upload_status_id` INTEGER NOT NULL, `error` TEXT, `created_at_millis` INTEGER NOT NULL, `updated_at_millis` INTEGER, FOREIGN KEY(`subactivity_id`) REFERENCES `apolo_subactivity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_evidence_subactivity_id` ON `apolo_subactivity_evidence` (`subactivity_id`)"
        )
        // Two rows cannot share a server_id, but SQLite treats NULLs as distinct in a unique
        // index: two rows with server_id NULL both insert, while a second row with server_id 7
        // raises a constraint error unless the insert's conflict strategy handles it.
        connection.execSQL(
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_apolo_subactivity_evidence_server_id` ON `apolo_subactivity_evidence` (`server_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_subactivity_evidence_upload_status_id` ON `apolo_subactivity_evidence` (`upload_status_id`)"
        )
        // No foreign key here, so deleting an activity leaves its help requests in place;
        // activity_id and generated_activity_id are indexed but not checked against
        // apolo_activity.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_activity_help_request` (`id` INTEGER NOT NULL, `activity_id` INTEGER NOT NULL, `reason` TEXT NOT NULL, `created_at_millis` INTEGER NOT NULL, `response_id360` INTEGER, `response_at_millis` INTEGER, `response` INTEGER, `generated_activity_id` INTEGER, PRIMARY KEY(`id`))"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_help_request_activity_id` ON `apolo_activity_help_request` (`activity_id`)"
        )
        connection.execSQL(
            "CREATE INDEX IF NOT EXISTS `index_apolo_activity_help_request_generated_activity_id` ON `apolo_activity_help_request` (`generated_activity_id`)"
        )
        // Standalone catalog with no index beyond its key; apolo_activity.activity_type_id has no
        // foreign key to it, so activity rows may name type ids missing from this table.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `apolo_activity_type` (`id` INTEGER NOT NULL, `activity_type` TEXT NOT NULL, `is_active` INTEGER NOT NULL, `priority` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
