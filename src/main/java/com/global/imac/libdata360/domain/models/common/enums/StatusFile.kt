/*
 * Lists file transfer states; getByName matches names exactly and case-sensitively, so "queued"
 * yields NOT_DOWNLOADED.
 */
package com.global.imac.libdata360.domain.models.common.enums

enum class StatusFile {
    NOT_DOWNLOADED,
    QUEUED,
    DOWNLOADING,
    DOWNLOADED,
    UPLOADING,
    UPLOADED,
    PAUSED,
    CANCELED,
    IDLE,
    FAILED;
    companion object {
        // Unknown names fall back to NOT_DOWNLOADED
        fun getByName(name: String) = entries.firstOrNull { it.name == name } ?: NOT_DOWNLOADED
    }
}
