/*
 * Runs one chat file download at a time and mirrors its progress into a state flow the UI
 * observes. onDownloadFileItemFromChat claims the slot by setting DOWNLOADING, collects statuses
 * from the download manager and maps each into DownloadStateUI. On success or error it shows the
 * result for a few seconds, then returns to idle unless something replaced it meanwhile. The last
 * success URI stays in state, so openDownloadedFile can emit an OpenFile event later.
 */
package com.global.imac.global360.core.viewmodels.download

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class DownloadViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<DownloadState, Event<DownloadEvent>>(context) {

    /**
     * The mutable flow and live data stay private; state and event expose read-only views of them.
     */
    override val _state = MutableStateFlow(DownloadState())
    override val _event = MutableLiveData<Event<DownloadEvent>>()
    override val state: StateFlow<DownloadState> = _state.asStateFlow()
    override val event: LiveData<Event<DownloadEvent>> = _event

    private val downloadManager = LibData360Provider.provideDownloadManager()

    fun onDownloadFileItemFromChat(file: FileChatMessageModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Validar si ya hay una descarga activa
            var claimed = false
            // update may rerun this lambda under contention, so claimed is reassigned on each run,
            // and the last run matches the committed state; a showing COMPLETED or ERROR_DOWNLOAD
            // result can be replaced.
            _state.update {
                claimed = it.downloadStateUI.status != DownloadStatusUI.DOWNLOADING
                if (!claimed) it else it.copy(
                    downloadStateUI = DownloadStateUI(
                        status = DownloadStatusUI.DOWNLOADING,
                        downloadingProgress = 0,
                        nameFile = file.nameFile
                    )
                )
            }
            // A second tap while a download is active returns here and starts no second
            // collection.
            if (!claimed) return@launch

            // collect suspends this IO coroutine until the download flow completes.
            downloadManager.download(file.urlFile).collect { status ->
                Timber.d("Download status: $status")

                when (status) {
                    DownloadsManager.DownloadStatus.Started -> {
                        _state.update {
                            it.copy(
                                downloadStateUI = DownloadStateUI(
                                    status = DownloadStatusUI.DOWNLOADING,
                                    downloadingProgress = 0,
                                    nameFile = file.nameFile
                                )
                            )
                        }
                    }

                    is DownloadsManager.DownloadStatus.Progress -> {
                        // Only the percent changes; the status and file name from the claim are
                        // kept.
                        _state.update {
                            it.copy(
                                downloadStateUI = it.downloadStateUI.copy(
                                    downloadingProgress = status.percent
                                )
                            )
                        }
                    }

                    is DownloadsManager.DownloadStatus.Success -> {
                        // Launched separately so the delay below does not hold up collecting
                        // further statuses.
                        viewModelScope.launch {
                            val uri = status.uri
                            // updateAndGet returns the committed state, so shown is the exact
                            // DownloadStateUI instance put on screen.
                            val shown = _state.updateAndGet {
                                it.copy(
                                    downloadStateUI = it.downloadStateUI.copy(
                                        status = DownloadStatusUI.COMPLETED,
                                        downloadingProgress = 100

                                    ),
                                    lastUriDownloadFile = uri

                                )
                            }.downloadStateUI
                            // Mostrar visual 100% por unos segundos
                            delay(6000)
                            // Limpia estado para volver a IDLE
                            _state.update {
                                // Identity check: if a new download or dismissDownloadUI replaced
                                // the UI object within the 6 seconds, e.g. a new download at 3 s,
                                // the reset is skipped. lastUriDownloadFile is left intact.
                                if (it.downloadStateUI !== shown) it else it.copy(
                                    downloadStateUI = DownloadStateUI()
                                )
                            }
                        }
                    }

                    is DownloadsManager.DownloadStatus.Error -> {
                        viewModelScope.launch {
                            // Only the status changes, so the file name and last percent remain
                            // visible beside the error.
                            val shown = _state.updateAndGet {
                                it.copy(
                                    downloadStateUI = it.downloadStateUI.copy(
                                        status = DownloadStatusUI.ERROR_DOWNLOAD
                                    )
                                )
                            }.downloadStateUI
                            // Mostrar error por 8 segundos antes de volver a IDLE
                            delay(8000)
                            // Limpia estado para volver a IDLE
                            _state.update {
                                // The reset is skipped when the shown error object has already
                                // been replaced.
                                if (it.downloadStateUI !== shown) it else it.copy(
                                    downloadStateUI = DownloadStateUI()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun openDownloadedFile() {
        // The URI survives the reset to idle, so this works after the completed banner has gone.
        val uri = _state.value.lastUriDownloadFile
        if (uri != null) {
            // postValue allows calling from any thread; nothing is emitted if no download has
            // succeeded.
            _event.postValue(Event(DownloadEvent.OpenFile(uri)))
        }
    }

    fun dismissDownloadUI() {
        // A new DownloadStateUI instance makes any pending delayed reset see a changed object and
        // skip.
        _state.update { it.copy(downloadStateUI = DownloadStateUI()) }
    }

}
