package com.global.imac.libdata360.domain.models.apolo.catalogs

/**
 * Upload state of an evidence, resolved by explicit catalog IDs.
 */
enum class EvidenceUploadStatusApolo(val id: Long) {
    PendingUpload(id = 1L),
    /** Upload in progress. */
    Uploading(id = 2L),
    Uploaded(id = 3L),
    Synced(id = 4L),
    /** Upload failed. */
    Error(id = 5L),
    /** Unable to resolve the status */
    Unknown(id = 0L);

    companion object {
        /**
         * Any unlisted ID, negatives included, resolves to Unknown, as does ID 0.
         */
        fun getById(id: Long): EvidenceUploadStatusApolo = entries.firstOrNull { it.id == id } ?: Unknown
    }
}
