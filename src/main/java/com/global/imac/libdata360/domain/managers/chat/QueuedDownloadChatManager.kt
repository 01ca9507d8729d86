/*
 * Queues chat file downloads through DownloadQueuedManager and copies their progress into the
 * local file-message repository. Enqueuing starts one collector coroutine on an IO supervisor
 * scope, unless one is already active. That collector polls queuedEvery(UPDATE_STATE_MILLIS) and
 * writes each file's bytes, percentage, URI and status. It stops itself once an emission has no
 * DOWNLOADING or QUEUED file, and the next enqueue starts a new one.
 */
package com.global.imac.libdata360.domain.managers.chat

import android.util.Log
import com.global.imac.libdata360.data.local.room.repositories.chat.message.FileMessageLocalRepository
import com.global.imac.libdata360.domain.managers.common.DownloadQueuedManager
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.models.manager.common.TransferUiState
import com.global.imac.libdata360.domain.models.manager.common.toTransferRequestModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.cancellable

class QueuedDownloadChatManager(
    private val downloadQueuedManager: DownloadQueuedManager,
    private val fileMessageLocalRepository: FileMessageLocalRepository,
) {
    /**
     * This interval is read only when a collector starts, so a change applies to the next
     * collector.
     */
    private var UPDATE_STATE_MILLIS = 5000L

    private var job: CompletableJob = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.IO + job)

    private var collectorJob: Job? = null
    /**
     * These ids are skipped in later emissions, so a finished file isn't rewritten on every poll.
     */
    private val filesIdsDownloaded: MutableSet<Long> = mutableSetOf()

    init {
        // No collector exists yet, so this call is never skipped; mbMaxFile stays 0 and the
        // interval stays 5000 ms.
        config(maxQueued = 30)
    }

    fun downloadFile(file: FileChatMessageModel) {
        // A file that already has a local URI is never enqueued, whatever its status.
        if (file.uriLocalFile != null) return

        // DOWNLOADING, QUEUED and DOWNLOADED files are left alone.
        if (file.statusFile == StatusFile.NOT_DOWNLOADED
            || file.statusFile == StatusFile.CANCELED
            || file.statusFile == StatusFile.PAUSED
            || file.statusFile == StatusFile.FAILED
        ) {
            downloadQueuedManager
                .enqueue(file.toTransferRequestModel("chats"))
            collectStatusDownloadFiles()
        }

    }

    fun downloadFile(files: List<FileChatMessageModel>) {
        files.forEach {
            downloadFile(it)
        }
        collectStatusDownloadFiles()
    }

    fun config(
        mbMaxFile: Long = 0L,
        maxQueued: Int = 5,
        updateStateMillis: Long = 5000L,
    ) {
        // While polling runs, new limits and intervals are dropped, not deferred.
        if (collectorJob?.isActive == true) return
        UPDATE_STATE_MILLIS = updateStateMillis
        downloadQueuedManager.config(mbMaxFile, maxQueued)
    }

    private fun collectStatusDownloadFiles() {
        if (collectorJob?.isActive == true) return
        collectorJob = scope.launch {
            downloadQueuedManager
                .queuedEvery(UPDATE_STATE_MILLIS)
                .cancellable().collect(DownloadStatusCollector())
        }
    }

    private inner class DownloadStatusCollector : FlowCollector<List<TransferUiState>> {
        override suspend fun emit(value: List<TransferUiState>) {
            // This flag is computed from the whole emission before any write. For [DOWNLOADED,
            // QUEUED] it is true; for [DOWNLOADED, FAILED] or an empty list it is false.
            var shouldContinue = false

            value.forEach {
                if (it.state == StatusFile.DOWNLOADING || it.state == StatusFile.QUEUED) shouldContinue =
                    true
            }

            value.forEach { file ->
                val fileId = file.fileId.toLongOrNull() ?: return@forEach
                // Ids that don't parse as Long are skipped just above.
                if (filesIdsDownloaded.contains(fileId)) return@forEach

                fileMessageLocalRepository.updateStatusDownloadOrUpload(
                    id = fileId,
                    uriFileLocal = file.fileUri,
                    totalBytes = file.totalBytes,
                    currentBytes = file.bytesDownloaded,
                    indeterminate = file.totalBytes <= 0L,
                    percentage = file.percent,
                    status = file.state.name,
                )

                if (file.state == StatusFile.DOWNLOADED) filesIdsDownloaded.add(fileId)
            }

            // Nothing left downloading or queued: stop collecting
            if (!shouldContinue) {
                // Clearing the field first lets the next collectStatusDownloadFiles launch a new
                // collector. Cancelling this Job then ends collect at its next suspension.
                collectorJob = null
                currentCoroutineContext()[Job]?.cancel()
                Log.d("files_queued", "ya no hay archivos en cola deteniendo job")
            }
        }
    }

}
