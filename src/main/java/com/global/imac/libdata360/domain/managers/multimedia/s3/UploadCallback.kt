package com.global.imac.libdata360.domain.managers.multimedia.s3

/**
 * Callback form of [S3Manager.UploadEvent]: progress any number of times, then one success with
 * the stored key or one error.
 */
interface UploadCallback {
    fun onProgress(transferred: Long, total: Long, fraction: Double, percentage: Int)

    fun onSuccess(key: String)

    fun onError(cause: Throwable)
}
