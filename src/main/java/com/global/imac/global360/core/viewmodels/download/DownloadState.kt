/*
 * Download state: the UI fields plus the URI of the last successful download.
 */
package com.global.imac.global360.core.viewmodels.download

import android.net.Uri

data class DownloadState(
    val downloadStateUI: DownloadStateUI = DownloadStateUI(),
    val lastUriDownloadFile: Uri? = null
)
