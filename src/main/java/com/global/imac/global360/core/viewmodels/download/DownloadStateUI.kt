/*
 * What the download UI shows: its status, percent progress and file name.
 */
package com.global.imac.global360.core.viewmodels.download

data class DownloadStateUI(
    val status: DownloadStatusUI = DownloadStatusUI.IDLE,
    val downloadingProgress: Int = 0,
    val nameFile: String = ""
)
