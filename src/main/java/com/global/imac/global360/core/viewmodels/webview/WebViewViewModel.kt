/*
 * Turns actions from a web screen into state changes and one-shot results for the page.
 * onWebViewAction launches each action on viewModelScope and either updates the StateFlow directly
 * or hands off to a suspend handler. Those handlers post WebEvent values through postEvent, tagged
 * with a key. Upload and download handlers collect status flows and map each status to a Progress,
 * Success or Error event. Some actions depend on earlier ones: UploadFileSelected reads the
 * watermark stored by UploadFile, and scan and upload events read the actionKey kept in state by
 * the request that came before.
 */
package com.global.imac.global360.core.viewmodels.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.common.WebViewAction
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.common.DownloadsManager
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.location.LocationManagerImp
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.utils.PermissionUtils
import com.global.imac.libdata360.utils.UriUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class WebViewViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<WebState, Event<WebEvent>>(context) {

    /**
     * Obtained from the provider as the interface type; findCoordinates later casts it to
     * LocationManagerImp to reach getLocationOnce.
     */
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()

    /**
     * Holds the pending request (actionKey, requestFile, watermark, typePermission) alongside
     * isLoading and typeMessageContext, starting from a default WebState.
     */
    override val _state = MutableStateFlow(WebState())
    override val state: StateFlow<WebState> = _state.asStateFlow()

    /**
     * Results for the web page go out here wrapped in Event, separate from the lasting state in
     * _state.
     */
    override val _event = MutableLiveData<Event<WebEvent>>()
    override val event: LiveData<Event<WebEvent>> = _event

    private val s3Manager: S3Manager = LibData360Provider.provideS3Manager()

    /**
     * Each action gets its own coroutine, so an upload, a download and a scan can overlap, and all
     * of them read and write the one shared actionKey.
     */
    fun onWebViewAction(action: WebViewAction) {
        viewModelScope.launch {
            when (action) {
                is WebViewAction.ScanCode -> {
                    // Only marks loading and remembers the key; isLoading is reset when the
                    // matching ScanCodeResult action arrives.
                    _state.update {
                        it.copy(
                            isLoading = true,
                            actionKey = action.key
                        )
                    }
                }

                is WebViewAction.ScanCodeResult -> scanCodeResult(action)
                is WebViewAction.FindCoordinates -> findCoordinates(action)
                is WebViewAction.UploadFile -> {
                    // These values wait in state until UploadFileSelected arrives, which reads the
                    // watermark and tags every upload event with this key.
                    _state.update {
                        it.copy(
                            actionKey = action.key,
                            requestFile = action.fileType,
                            watermark = action.watermark
                        )
                    }
                }

                is WebViewAction.UploadFileSelected -> uploadFile(action)

                is WebViewAction.TypePermissionRequest -> {
                    _state.update {
                        it.copy(
                            typePermission = action.type
                        )
                    }
                }

                is WebViewAction.DownloadFile -> downloadFile(action.url, action.key)

                // Resets the message, for example after findCoordinates has set an Error.
                WebViewAction.ClearMessageType -> {
                    _state.update {
                        it.copy(
                            typeMessageContext = TypeMessageContext.None
                        )
                    }
                }

                WebViewAction.Clear -> clearState()
            }
        }
    }

    private suspend fun uploadFile(action: WebViewAction.UploadFileSelected) {
        // requestFile and typePermission are cleared before the upload starts, so the pending picker
        // request is consumed once a file has been chosen.
        _state.update {
            it.copy(
                requestFile = null,
                typePermission = null
            )
        }
        // With a stored watermark, a re-encoded temporary copy is uploaded instead of the chosen
        // file; without one, the chosen Uri is uploaded as is.
        val uriFile = _state.value.watermark?.let { withWatermark(action.uriFile, it) } ?: action.uriFile
        // actionKey is read from state each time an event is posted, not captured when the upload
        // starts, so clearing or replacing it mid-upload changes the key on later events.
        s3Manager.upload(uriFile).collect { status ->
            Timber.d("UploadFileSelected status: $status")

            when (status) {
                is S3Manager.UploadEvent.Error -> {
                    // Falls back to the string resource when the failure cause carries no message.
                    postEvent(
                        Event(
                            WebEvent.Error(
                                status.cause.message ?: context.getString(R.string.webview_error_upload_file),
                                _state.value.actionKey
                            )
                        )
                    )
                }

                is S3Manager.UploadEvent.Progress -> {
                    postEvent(
                        Event(
                            WebEvent.Progress(
                                percent = status.percentage,
                                _state.value.actionKey
                            )
                        )
                    )
                }

                is S3Manager.UploadEvent.Success -> {
                    // The data sent back is the key reported by S3Manager for the uploaded file.
                    postEvent(
                        Event(
                            WebEvent.Success(
                                data = status.key,
                                key = _state.value.actionKey
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Copy of the chosen image with the watermark text drawn along its bottom edge, as a JPEG in
     * the cache folder.
     */
    private suspend fun withWatermark(uri: Uri, watermark: String): Uri = withContext(Dispatchers.IO) {
        // The !! throws if the resolver returns no stream for the Uri.
        val source = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // Canvas needs a mutable bitmap, and a decoded bitmap is not guaranteed to be one, so the
        // pixels are copied into a mutable ARGB_8888 bitmap.
        val image = source.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // Text height scales with image width: a 1200 px wide image gives 50 px text.
            textSize = image.width / 24f
            setShadowLayer(4f, 2f, 2f, Color.BLACK)
        }
        // The text starts half a text size in from the left, with its baseline half a text size
        // above the bottom; for a 1200×900 image that is x = 25, y = 875.
        Canvas(image).drawText(watermark, paint.textSize / 2, image.height - paint.textSize / 2, paint)
        // Each call creates a new uniquely named file in the cache folder; nothing here deletes
        // it.
        val file = File.createTempFile("watermark_", ".jpg", context.cacheDir)
        // Written as JPEG at quality 90, so any alpha channel in the source is not kept.
        file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Uri.fromFile(file)
    }

    private suspend fun scanCodeResult(action: WebViewAction.ScanCodeResult) {
        Timber.d("ScanCodeResult data: ${action.data} key: ${_state.value.actionKey}")
        _state.update {
            it.copy(isLoading = false)
        }
        // An empty data string posts nothing; only isLoading is reset.
        if (action.data.isNotEmpty()) {
            postEvent(
                Event(
                    WebEvent.ScanCodeResult(
                        data = action.data,
                        key = _state.value.actionKey
                    )
                )
            )
        }
        // actionKey is cleared only after a 500 ms pause, so during that window it still holds the
        // scan key for anything reading state.
        delay(500)
        _state.update {
            it.copy(actionKey = "")
        }
    }

    private suspend fun findCoordinates(coordinates: WebViewAction.FindCoordinates) {
        _state.update {
            it.copy(isLoading = true)
        }
        // Any status other than Success, whatever its kind, goes to the error branch.
        when (val location = (locationManager as LocationManagerImp).getLocationOnce()) {
            is StatusLocation.Success -> {
                _state.update {
                    it.copy(isLoading = false)
                }
                postEvent(
                    Event(
                        WebEvent.Success(
                            data = "${location.location?.latitude},${location.location?.longitude}",
                            key = coordinates.key
                        )
                    )
                )
            }

            else -> {
                // Failure is reported twice: as an error message in state and as an Error event
                // for the page.
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeMessageContext = TypeMessageContext.Error(context.getString(R.string.webview_error_no_gps_coordinates))
                    )
                }
                postEvent(
                    Event(
                        WebEvent.Error(
                            message = context.getString(R.string.webview_error_no_gps_coordinates),
                            key = coordinates.key
                        )
                    )
                )
            }

        }
    }

    /**
     * Unlike uploads, this uses the key passed in, so the events are not affected by later changes
     * to actionKey.
     */
    private suspend fun downloadFile(url: String, key: String) {
        _state.update {
            it.copy(isLoading = true)
        }
        // Started is ignored and Progress leaves isLoading true; only Error or Success resets it.
        LibData360Provider.provideDownloadManager().download(url).collect { status ->
            when (status) {
                is DownloadsManager.DownloadStatus.Error -> {
                    _state.update {
                        it.copy(isLoading = false)
                    }
                    postEvent(
                        Event(
                            WebEvent.Error(
                                message = status.throwable.message ?: context.getString(R.string.webview_error_download_file),
                                key = key
                            )
                        )
                    )
                }

                is DownloadsManager.DownloadStatus.Started -> Unit

                is DownloadsManager.DownloadStatus.Progress -> {
                    postEvent(
                        Event(
                            WebEvent.Progress(
                                percent = status.percent,
                                key = key
                            )
                        )
                    )
                }

                is DownloadsManager.DownloadStatus.Success -> {
                    _state.update {
                        it.copy(isLoading = false)
                    }
                    // The key travels in the data field, and the file detail is read from the Uri
                    // returned by the download.
                    postEvent(
                        Event(
                            WebEvent.DownloadedFile(
                                fileDetail = UriUtils.getFileDetailWithDocumentFile(context, status.uri),
                                data = key
                            )
                        )
                    )
                }
            }

        }
    }

    /**
     * Leaves isLoading and typeMessageContext untouched; only the pending request data is dropped.
     */
    private fun clearState() {
        // Called for WebViewAction.Clear.
        _state.update {
            it.copy(
                actionKey = "",
                requestFile = null,
                typePermission = null,
                watermark = null
            )
        }
    }

    /**
     * Stores the permission that is currently being required in the state.
     *
     * @param permission The type of permission being required. This should
     * correspond to one of the predefined types in
     * [PermissionUtils.TypePermission].
     */
    fun requiringPermission(permission: PermissionUtils.TypePermission) {
        // Sets the same field as TypePermissionRequest, but synchronously on the caller's thread
        // instead of in a launched coroutine.
        _state.update {
            it.copy(
                typePermission = permission
            )
        }
    }
}
