/*
 * Defines the Room table of status history entries for a subactivity. It is keyed by the server's
 * id rather than a generated one, so one id always maps to one row. It reuses SUBACTIVITY_ID and
 * CREATED_AT_MILLIS from the evidence entity's constants.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

const val SUBACTIVITY_TRACEABILITIES_APOLO_ENTITY_TABLE = "apolo_subactivity_traceability"
const val ID = "id"
const val STATUS_ID = "status_id"
const val STATUS = "status"
const val IS_ACTIVE = "is_active"
const val ID360_TABLE = "id360"

/**
 * Only the status id and active flag are indexed here; subactivity_id has no index on this table.
 */
@Entity(
    tableName = SUBACTIVITY_TRACEABILITIES_APOLO_ENTITY_TABLE,
    indices = [
        Index(value = [STATUS_ID]),
        Index(value = [IS_ACTIVE]),
    ],
)
data class SubactivityTraceabilityApoloEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,

    @ColumnInfo(name = SUBACTIVITY_ID)
    val subactivityId: Long,

    @ColumnInfo(name = STATUS_ID)
    val statusId: Long,

    @ColumnInfo(name = STATUS)
    val status: String,

    @ColumnInfo(name = IS_ACTIVE)
    val isActive: Boolean,

    @ColumnInfo(name = ID360_TABLE)
    val id360: Long?,

    @ColumnInfo(name = CREATED_AT_MILLIS)
    val createdAtMillis: Long,
)
