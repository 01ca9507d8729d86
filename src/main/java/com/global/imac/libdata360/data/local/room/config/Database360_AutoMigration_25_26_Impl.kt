/*
 * Adds a non-null attachments text column to apolo_subactivity when upgrading from 25 to 26, so
 * existing rows read back an empty string.
 */
package com.global.imac.libdata360.data.local.room.config

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName")
class Database360_AutoMigration_25_26_Impl : Migration(25, 26) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            "ALTER TABLE `apolo_subactivity` ADD COLUMN `attachments` TEXT NOT NULL DEFAULT ''"
        )
    }
}
