package com.global.imac.libdata360.data.local.room.entitites.apolo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.global.imac.libdata360.domain.models.apolo.catalogs.EvidenceUploadStatusApolo

/**
 * SERVER_ID is unique, but SQLite treats NULLs as distinct, so any number of not-yet-uploaded rows
 * may share a null serverId. A second row with the same non-null id breaks the constraint.
 */
@Entity(
    tableName = SUBACTIVITY_EVIDENCES_APOLO_ENTITY_TABLE,
    indices = [
        Index(value = [SUBACTIVITY_ID]),
        Index(value = [SERVER_ID], unique = true),
    ],
)
/**
 * A null localId lets Room generate the key on insert. New rows start as PendingUpload and stamped
 * with construction time.
 */
data class SubactivityEvidenceApoloEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = LOCAL_ID)
    val localId: Long? = null,

    @ColumnInfo(name = SERVER_ID)
    val serverId: Long? = null,

    @ColumnInfo(name = SUBACTIVITY_ID)
    val subactivityId: Long,

    @ColumnInfo(name = URL_EVIDENCE)
    val url: String? = null,

    @ColumnInfo(name = FILE_URI)
    val fileUri: String? = null,

    @ColumnInfo(name = COMMENT)
    val comment: String = "",

    @ColumnInfo(name = AI_APPROVED)
    val aiApproved: Boolean? = null,

    @ColumnInfo(name = UPLOAD_STATUS_ID)
    val uploadStatusId: Long = EvidenceUploadStatusApolo.PendingUpload.id,

    @ColumnInfo(name = ERROR)
    val error: String? = null,

    @ColumnInfo(name = CREATED_AT_MILLIS)
    val createdAtMillis: Long = System.currentTimeMillis(),

    @ColumnInfo(name = UPDATED_AT_MILLIS)
    val updatedAtMillis: Long? = null,
)
