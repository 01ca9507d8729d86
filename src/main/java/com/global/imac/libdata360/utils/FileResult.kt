package com.global.imac.libdata360.utils

/**
 * Outcome of one [FileRequester] request: the file picked or captured, nothing picked, or an
 * error. Unlike the compose requester's result (com.syvivik...managers.files.FileResult, which
 * carries bare uris and multiple selection), a success here carries the [FileDetail] of one file.
 */
sealed class FileResult {
    data class Success(val fileDetail: FileDetail) : FileResult()

    class NoSelectFile : FileResult()

    data class Error(val message: String) : FileResult()
}
