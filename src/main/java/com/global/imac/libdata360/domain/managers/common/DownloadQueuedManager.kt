/*
 * Runs a download queue that allows up to two transfers at once and publishes their progress as a
 * sorted list of per-file states. Public calls only post commands to an unbounded channel, and one
 * coroutine applies each command to the waiting queue, the job map and the state map, then calls
 * pump to start waiting requests while semaphore permits remain. Each started job collects the
 * download flow from DownloadsManager, maps its statuses onto the file's state and, when it ends,
 * frees its permit and posts Pump so the next request can start. Every state change rebuilds the
 * list exposed through uiState.
 */
package com.global.imac.libdata360.domain.managers.common

import com.global.imac.libdata360.domain.models.common.enums.StatusFile
import com.global.imac.libdata360.domain.models.manager.common.TransferRequestModel
import com.global.imac.libdata360.domain.models.manager.common.TransferUiState
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.sync.Semaphore

class DownloadQueuedManager(
    private val downloadsManager: DownloadsManager
) {
    /**
     * Limit on requests waiting to start; running downloads do not count toward it.
     */
    private var MAX_QUEUED = 5
    /**
     * Size limit in megabytes; zero or less turns the size check off.
     */
    private var MB_MAX_FILE = 0L

    /**
     * SupervisorJob keeps one failed download from cancelling the command loop or the other
     * downloads.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Unlimited capacity lets trySend from the public methods and from finishing jobs succeed
     * without suspending.
     */
    private val commands = Channel<Command>(capacity = Channel.UNLIMITED)

    private val maxParallel = 2

    /**
     * Only the command loop touches this deque, so it needs no lock.
     */
    private val queued = ArrayDeque<TransferRequestModel>()
    // Download jobs write both maps from I/O threads while the command loop reads and changes them.
    private val activeJobs = ConcurrentHashMap<String, Job>()
    private val semaphore = Semaphore(maxParallel)

    private val states = ConcurrentHashMap<String, TransferUiState>()
    private val _uiState = MutableStateFlow<List<TransferUiState>>(emptyList())

    val uiState: StateFlow<List<TransferUiState>>
        get() = _uiState

    /**
     * Emits only the latest list in each period (5000 ms by default), for slower consumers.
     */
    fun queuedEvery(time: Long = 5000): Flow<List<TransferUiState>> = _uiState.sample(time)

    init {
        // All queue mutations are serialized through this single command loop
        scope.launch {
            for (cmd in commands) {
                when (cmd) {
                    is Command.Enqueue -> enqueueInternal(cmd.request)
                    is Command.Remove  -> removeInternal(cmd.fileId)
                    is Command.Cancel  -> cancelInternal(cmd.fileId)
                    Command.CancelAll  -> cancelAllInternal()
                    // Pump only exists to wake the loop so that the pump below runs after a
                    // download frees a permit.
                    Command.Pump       -> {}
                }
                pump()
            }
        }
    }

    /**
     * Takes effect for requests handled after the call; requests already queued are not checked
     * again.
     */
    fun config(
        mbMaxFile: Long = 0L,
        maxQueued: Int = 5
    ) {
        MAX_QUEUED = maxQueued
        MB_MAX_FILE = mbMaxFile
    }

    /**
     * These return at once; the work happens later on the command loop, in the order sent.
     */
    fun enqueue(request: TransferRequestModel) { commands.trySend(Command.Enqueue(request)) }
    fun remove(fileId: String) { commands.trySend(Command.Remove(fileId)) }
    fun cancel(fileId: String) { commands.trySend(Command.Cancel(fileId)) }
    fun cancelAll() { commands.trySend(Command.CancelAll) }

    private fun enqueueInternal(t: TransferRequestModel) {
        // With mbMaxFile = 10 the limit is 10 × 1024 × 1024 = 10,485,760 bytes, so larger files
        // are dropped without a state. A request with unknown size always passes.
        if (MB_MAX_FILE>0 && t.sizeBytes != null && t.sizeBytes > (1024L * MB_MAX_FILE * 1024L))
            return

        // A fileId that is running or waiting is ignored, and so is any request once 5 (by
        // default) are waiting.
        if (queued.size < MAX_QUEUED && !activeJobs.containsKey(t.fileId) && !queued.any { it.fileId == t.fileId }) {
            // A file that is already DOWNLOADED is not fetched again, but a CANCELED or FAILED one
            // can be queued again.
            if (states[t.fileId]?.state == StatusFile.DOWNLOADED) return
            queued.addLast(t)
            states[t.fileId] = TransferUiState(t.fileId, t.fileName, StatusFile.QUEUED)
            emitUi()
        }
    }

    private fun removeInternal(fileId: String) {
        queued.removeAll { it.fileId == fileId }
        // Cancelling the job makes its catch see no entry, and its update then returns because the
        // state is gone.
        activeJobs.remove(fileId)?.cancel()
        states.remove(fileId)
        emitUi()
    }

    private fun cancelInternal(fileId: String) {
        queued.removeAll { it.fileId == fileId }
        activeJobs.remove(fileId)?.cancel()
        // A file with no state gets an entry with an empty name so the cancel still shows up.
        states[fileId] = (states[fileId] ?: TransferUiState(fileId, "", StatusFile.CANCELED))
            .copy(state = StatusFile.CANCELED)
        emitUi()
    }

    private fun cancelAllInternal() {
        queued.clear()
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
        // Every entry becomes CANCELED, including finished and failed ones.
        states.replaceAll { _, s -> s.copy(state = StatusFile.CANCELED) }
        emitUi()
    }

    private fun pump() {
        // tryAcquire does not suspend, so this stops once both permits are taken. With 3 waiting
        // and none running, two start and the third waits for a finally to release a permit.
        while (queued.isNotEmpty() && semaphore.tryAcquire()) {
            val next = queued.removeFirst()
            // ATOMIC runs the body even when the job is cancelled before it starts, so its finally
            // always gives the permit back.
            val jobCoroutine = scope.launch(start = CoroutineStart.ATOMIC) {
                try {
                    update(next.fileId) { it.copy(state = StatusFile.DOWNLOADING, percent = 0) }
                    // collect suspends this job until the flow completes, fails or the job is
                    // cancelled.
                    downloadsManager.download(next.remoteUrl, next.fileDirectory, next.subpath).collect { st ->
                        when (st) {
                            is DownloadsManager.DownloadStatus.Started -> update(next.fileId) {
                                it.copy(
                                    state = StatusFile.DOWNLOADING,
                                    percent = 0,
                                    bytesDownloaded = 0L,
                                    totalBytes = next.sizeBytes ?: 0L,
                                    speedBytesPerSec = 0L,
                                    errorMessage = null
                                )
                            }
                            is DownloadsManager.DownloadStatus.Progress -> update(next.fileId) {
                                it.copy(
                                    state = StatusFile.DOWNLOADING,
                                    percent = st.percent,
                                    bytesDownloaded = st.bytesDownloaded,
                                    totalBytes = st.totalBytes,
                                    speedBytesPerSec = st.speedBytesPerSec,
                                    errorMessage = null
                                )
                            }
                            is DownloadsManager.DownloadStatus.Success -> update(next.fileId) {
                                it.copy(
                                    state = StatusFile.DOWNLOADED,
                                    fileUri = st.uri.toString(),
                                    percent = 100,
                                    bytesDownloaded = st.totalBytes,
                                    totalBytes = st.totalBytes,
                                    speedBytesPerSec = 0L,
                                    errorMessage = null
                                )
                            }
                            is DownloadsManager.DownloadStatus.Error -> update(next.fileId) {
                                it.copy(
                                    state = StatusFile.FAILED,
                                    speedBytesPerSec = 0L,
                                    errorMessage = st.throwable.message ?: ""
                                )
                            }
                        }
                    }
                } catch (_: CancellationException) {
                    // Cancelling the job from cancel, remove or cancelAll ends the collect with
                    // this exception. After a cancel and a new enqueue of the same file, the entry
                    // belongs to the new job and is left to it.
                    if (activeJobs[next.fileId].let { it == null || it === coroutineContext.job })
                        update(next.fileId) { it.copy(state = StatusFile.CANCELED) }
                } catch (t: Throwable) {
                    // Other exceptions from the flow mark the file FAILED instead of escaping the
                    // job.
                    update(next.fileId) { it.copy(state = StatusFile.FAILED, errorMessage = t.message) }
                } finally {
                    // Only this job's own entry: a request enqueued again after a cancel has its
                    // new job under the same fileId.
                    activeJobs.remove(next.fileId, coroutineContext.job)
                    semaphore.release()
                    emitUi()
                    // Wakes the command loop so pump can start the next waiting request with the
                    // freed permit.
                    commands.trySend(Command.Pump)
                }
            }
            // Registering the job lets cancel and remove find it and makes enqueue reject the same
            // fileId.
            activeJobs[next.fileId] = jobCoroutine
        }
    }

    /**
     * Both the command loop and download jobs call this, so every change passes through emitUi.
     */
    private fun update(fileId: String, block: (TransferUiState) -> TransferUiState) {
        // A removed entry stays removed: a job still finishing doesn't bring it back.
        val current = states[fileId] ?: return
        // block gets the current state and returns a copy, so fields it does not set keep their
        // values.
        states[fileId] = block(current)
        emitUi()
    }

    private fun emitUi() {
        // Downloading first, then queued, then everything else; ties ordered by file name
        val list = states.values
            .sortedWith(
                compareBy<TransferUiState> {
                    // For example, DOWNLOADING "b", QUEUED "a" and DOWNLOADED "c" come out as b,
                    // a, c.
                    when (it.state) {
                        StatusFile.DOWNLOADING -> 0
                        StatusFile.QUEUED -> 1
                        else -> 2
                    }
                }.thenBy { it.fileName }
            )

        // StateFlow emits again only when the new list differs from the previous one.
        _uiState.value = list
    }
}
