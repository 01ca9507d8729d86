/*
 * One-shot download events; OpenFile carries the URI of a downloaded file.
 */
package com.global.imac.global360.core.viewmodels.download

import android.net.Uri

sealed class DownloadEvent {
    data class OpenFile(val uri: Uri) : DownloadEvent()
}
