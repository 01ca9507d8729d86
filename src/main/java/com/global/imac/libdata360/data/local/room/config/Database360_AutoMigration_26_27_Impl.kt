/*
 * Adds a non-null detail text column to apolo_subactivity at version 27; existing rows take the
 * empty-string default.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class Database360_AutoMigration_26_27_Impl : Migration(26, 27) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `apolo_subactivity` ADD COLUMN `detail` TEXT NOT NULL DEFAULT ''"
        )
    }
}
