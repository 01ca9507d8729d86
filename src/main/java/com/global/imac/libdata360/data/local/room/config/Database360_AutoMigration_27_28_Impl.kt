/*
 * Upgrades the schema from version 27 to 28 by adding nine columns to `apolo_subactivity`, one
 * ALTER TABLE statement each, run in order on the given connection.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class Database360_AutoMigration_27_28_Impl : Migration(27, 28) {
    /**
     * Expects none of the nine columns to exist yet, because SQLite raises an error on a duplicate
     * column name.
     */
    override fun migrate(connection: SQLiteConnection) {
        // SQLite only accepts ADD COLUMN with NOT NULL when there is a non-null default, so
        // existing rows get 0.
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `activity_type_id` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `id360` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `requires_validation_ia` INTEGER NOT NULL DEFAULT 0")
        // Nullable columns from here on are left NULL in rows that already exist.
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `process_ia_id` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `extend_id` INTEGER DEFAULT NULL")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `extend_sku` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `extend_name` TEXT DEFAULT NULL")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `extend_price` REAL DEFAULT NULL")
        connection.execSQL("ALTER TABLE `apolo_subactivity` ADD COLUMN `extend_promotion_price` REAL DEFAULT NULL")
    }
}
