/*
 * Download stages the UI can show; new state starts at IDLE.
 */
package com.global.imac.global360.core.viewmodels.download

enum class DownloadStatusUI { IDLE, DOWNLOADING, ERROR_DOWNLOAD, COMPLETED }
