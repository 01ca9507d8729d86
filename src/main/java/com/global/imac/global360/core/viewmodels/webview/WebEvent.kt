/*
 * Closed set of web view events; most carry a string key, while DownloadedFile pairs a file detail
 * with its data.
 */
package com.global.imac.global360.core.viewmodels.webview

import com.global.imac.libdata360.utils.FileDetail

/**
 * Sealed, so when-expressions over it can be exhaustive.
 */
sealed class WebEvent {
    data class UploadFile(val key: String, val data: String) : WebEvent()
    data class Error(val message: String, val key: String) : WebEvent()
    data class Success(val data: String, val key: String) : WebEvent()
    data class DownloadedFile(val fileDetail: FileDetail, val data: String) : WebEvent()
    data class Progress(val percent: Int, val key: String) : WebEvent()
    data class ScanCodeResult(val data: String, val key: String): WebEvent()
}
