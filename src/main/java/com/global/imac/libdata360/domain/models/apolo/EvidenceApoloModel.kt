/*
 * Describes one evidence item, whether it is still pending locally or already stored on the
 * server. Its upload state and origin are derived from url and serverId rather than kept as
 * separate fields.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.EvidenceUploadStatusApolo

data class EvidenceApoloModel(
    val localId: Long,
    val serverId: Long?,
    val url: String?,
    val fileUri: String?,
    val comment: String,
    val aiApproved: Boolean?,
    val uploadStatus: EvidenceUploadStatusApolo,
    val error: String?,
    val createdAtMillis: Long
) {
    /**
     * A null or blank url counts as not uploaded.
     */
    val isUploaded: Boolean
        get() = !url.isNullOrBlank()
    val isFromServer: Boolean
        get() = serverId != null
}
