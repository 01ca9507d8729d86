package com.global.imac.libdata360.data.local.room.config

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

private fun SQLiteConnection.hasColumn(table: String, column: String): Boolean {
    val stmt = prepare("PRAGMA table_info(`$table`)")
    return try {
        while (stmt.step()) {
            if (stmt.getText(1) == column) return true
        }
        false
    } finally {
        stmt.close()
    }
}

/**
 * Spliced inside single quotes in the SQL, so it must contain no single quote.
 */
private const val BREAKDOWN_DEFAULT =
    """{"journalActive":false,"journalMinutes":0,"journalPaused":false,"pauseMinutes":0,"startJournal":"","timezone":"","idRegJournal":0,"endCalculation":"","segments":[]}"""

val MIGRATION_28_29 = object : Migration(28, 29) {
    private val TABLE = "status_working_day_table"
    private val COLUMN = "breakdownOfTimeConnected"
    private val TAG = "Migrations360"

    override fun migrate(connection: SQLiteConnection) {
        if (connection.hasColumn(TABLE, COLUMN)) {
            Log.i(TAG, "$COLUMN ya existe en $TABLE, no se agrega")
            return
        }

        connection.execSQL(
            "ALTER TABLE `$TABLE` ADD COLUMN `$COLUMN` TEXT NOT NULL DEFAULT '$BREAKDOWN_DEFAULT'"
        )
    }
}

val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(connection: SQLiteConnection) {
        // Each column is checked on its own, so a table that has only one of them gains just the
        // other.
        if (!connection.hasColumn("apolo_activity", "group_activity_type_id")) {
            connection.execSQL("ALTER TABLE `apolo_activity` ADD COLUMN `group_activity_type_id` INTEGER NOT NULL DEFAULT 0")
        }
        if (!connection.hasColumn("apolo_activity", "group_activity_type")) {
            connection.execSQL("ALTER TABLE `apolo_activity` ADD COLUMN `group_activity_type` TEXT NOT NULL DEFAULT ''")
        }
    }
}
