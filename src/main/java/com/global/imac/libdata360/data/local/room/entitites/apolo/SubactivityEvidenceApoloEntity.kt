/*
 * Defines the Room table that holds evidence attached to a subactivity, and keeps its column names
 * as package-level constants that the traceability entity also reuses. A row can exist locally
 * before the server assigns it an id, so the generated local id is the primary key and the server
 * id may be null. New rows start with the pending-upload status and record their creation time
 * when they are built.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.global.imac.libdata360.domain.models.apolo.catalogs.EvidenceUploadStatusApolo

const val SUBACTIVITY_EVIDENCES_APOLO_ENTITY_TABLE = "apolo_subactivity_evidence"
const val LOCAL_ID = "local_id"
const val SERVER_ID = "server_id"
const val SUBACTIVITY_ID = "subactivity_id"
const val URL_EVIDENCE = "url"
const val FILE_URI = "file_uri"
const val COMMENT = "comment"
const val AI_APPROVED = "ai_approved"
const val UPLOAD_STATUS_ID = "upload_status_id"
const val ERROR = "error"
const val CREATED_AT_MILLIS = "created_at_millis"
const val UPDATED_AT_MILLIS = "updated_at_millis"

/**
 * The subactivity index supports lookups by parent. The unique server id index keeps a server
 * record from being stored twice, while SQLite still allows many rows whose server id is null.
 */
@Entity(
    tableName = SUBACTIVITY_EVIDENCES_APOLO_ENTITY_TABLE,
    indices = [
        Index(value = [SUBACTIVITY_ID]),
        Index(value = [SERVER_ID], unique = true),
    ],
)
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
