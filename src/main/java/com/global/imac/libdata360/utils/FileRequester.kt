package com.global.imac.libdata360.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Wrapper around Activity Result API to pick/capture files.
 *
 * The launchers are registered in the constructor, so the requester must be created
 * while the caller is still allowed to register for activity results.
 */
class FileRequester(caller: ActivityResultCaller) {

    // ──────────────────────────────────── ActivityResult launchers ────────────────────────────────────
    private val launcher = caller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (context == null) { pending = null; return@registerForActivityResult }
        val result = uri?.let { FileResult.Success(UriUtils.getFileDetailWithDocumentFile(context!!, it)) } ?: FileResult.NoSelectFile() // User canceled
        // Completing the deferred runs the size check in requestFile and resumes its caller.
        pending?.complete(result)
        // Cleared so a later requestFile call is not rejected as concurrent.
        pending = null
    }

    private val launcherIntent = caller.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (context == null) { pending = null; return@registerForActivityResult }
        val result = uri?.let {
            // Keeps read access to the picked document after this process ends.
            context?.contentResolver?.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileResult.Success(UriUtils.getFileDetailWithDocumentFile(context!!, it))
            } ?: FileResult.NoSelectFile() // User canceled

        pending?.complete(result)
        pending = null
    }

    private val launcherTakePhoto = caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { isOk ->
        if (!isOk) uriPhotoCamera?.let { context?.contentResolver?.delete(it, null, null) }
        if (context == null) { pending = null; return@registerForActivityResult }
        val result = if (!isOk) FileResult.NoSelectFile()  // canceled
        else {
            // URI is already filled and written by camera app
            FileResult.Success(UriUtils.getFileDetailWithDocumentFile(context!!, uriPhotoCamera!!))
        }

        pending?.complete(result)
        pending = null
    }

    private val launcherRecordVideo = caller.registerForActivityResult(ActivityResultContracts.CaptureVideo()) { isOk ->
        if (!isOk) uriVideoCamera?.let { context?.contentResolver?.delete(it, null, null) }
        if (context == null) { pending = null; return@registerForActivityResult }
        val result = if (!isOk) FileResult.NoSelectFile()  // canceled
        else FileResult.Success(UriUtils.getFileDetailWithDocumentFile(context!!, uriVideoCamera!!))

        pending?.complete(result)
        pending = null
    }

    // ───────────────────────────────────────────▪ Helpers – internal state ▪──────────────────────────────────────────
    private var pending: CompletableDeferred<FileResult>? = null
    /**
     * Set only for the duration of one request and cleared on completion or cancellation; the
     * result callbacks ignore a result that arrives after it is cleared.
     */
    private var context: Context? = null

    // Saves camera photo (JPEG)
    private var uriPhotoCamera: Uri? = null

    // Saves camera video (MP4)
    private var uriVideoCamera: Uri? = null

    // ──────────────────────────────────────────────── PUBLIC API ────────────────────────────────────────────────
    /**
     * Launches the system picker / camera and suspends until the user returns the result.
     *
     * Only one request may run at a time; a second concurrent call returns [FileResult.Error].
     */
    suspend fun requestFile(fileType: FileType, maxSizeBytes: Long? = null, mime: String? = null, context: Context): FileResult {
        val self = this
        // Stored before any launcher fires, because the camera helpers and result callbacks read
        // this field.
        self.context = context
        return suspendCancellableCoroutine { cont ->

            if (pending != null) {
                // Leaves pending untouched so the running request still completes normally.
                cont.resume(FileResult.Error("Another request is already running"))
                return@suspendCancellableCoroutine
            }

            val deferred = CompletableDeferred<FileResult>()
            // Assigned before launching so the camera helpers can fail the request through
            // pending.
            pending = deferred


            // Fire launchers on the *same* Activity that created this requester
            when (fileType) {
                // Camera branches first create a MediaStore record; if that fails they complete
                // pending with an Error and launch nothing.
                FileType.PICTURE_CAMERA -> takePhotoCamera()
                FileType.RECORD_CAMERA -> takeVideoCamera()
                else -> launcherIntent.launch(arrayOf(mime ?: fileType.mime))
            }


            // If caller cancels, drop the context and cancel the pending request
            cont.invokeOnCancellation {
                this@FileRequester.context = null
                deferred.cancel()
            }

            // Enforce max size (if requested)
            deferred.invokeOnCompletion {
                // The size check below uses the context parameter, not this cleared field.
                this@FileRequester.context = null
                // A cancelled request has no result to read; its continuation is already cancelled.
                if (it != null) return@invokeOnCompletion
                val result = deferred.getCompleted()

                // Only successful results are checked, and only when a limit is given; an unknown
                // size passes.
                if (result is FileResult.Success && maxSizeBytes != null) {
                    val size = uriSize(context.contentResolver, result.fileDetail.uri)
                    if (size != null && size > maxSizeBytes) {
                        // For example, 5000000 bytes against a 1048576 limit yields "File exceeds
                        // max size (5000000 B > 1048576 B)".
                        cont.resume(FileResult.Error("File exceeds max size (${size} B > $maxSizeBytes B)"))
                        return@invokeOnCompletion
                    }
                }
                cont.resume(result)
            }
        }
    }

    // ───────────────────────────────────── Camera ───────────────────────────────────

    /**
     * Opens the camera app to take a photo.
     *
     * The system camera needs a writable URI input. We create a record in
     * external `MediaStore` images and pass that URI to the launcher.
     */
    private fun takePhotoCamera(displayName: String? = "photo_${System.currentTimeMillis()}.jpg", mimeType: String? = "image/jpeg") {

        // A null name or MIME type leaves that column out of the insert.
        val values = ContentValues().apply {
            displayName?.let { put(MediaStore.Images.Media.DISPLAY_NAME, it) }

            mimeType?.let { put(MediaStore.Images.Media.MIME_TYPE, it) }
        }

        // Context.contentResolver.insert(...) returns the URI of the newly created record
        val uri = context!!.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // insert can return null; the request then ends with an Error instead of hanging.
        if (uri == null) {
            pending!!.complete(FileResult.Error("No fue posible crear el archivo origen"))
            pending = null
            return
        }

        // Kept because TakePicture reports only a boolean, so the callback needs this URI.
        uriPhotoCamera = uri
        launcherTakePhoto.launch(uri)
    }

    /** Opens the camera app to capture a video */
    private fun takeVideoCamera(displayName: String? = "video_${System.currentTimeMillis()}.mp4", mimeType: String? = "video/mp4") {
        val values = ContentValues().apply {
            displayName?.let { put(MediaStore.Video.Media.DISPLAY_NAME, it) }
            mimeType?.let { put(MediaStore.Video.Media.MIME_TYPE, it) }
        }
        val uri = context!!.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (uri == null) {
            pending!!.complete(FileResult.Error("No fue posible crear el archivo origen"))
            pending = null
            return
        }

        // Kept because CaptureVideo reports only a boolean.
        uriVideoCamera = uri
        launcherRecordVideo.launch(uri)
    }

    // ------------------------------------- Helpers --------------------------------------------

    /* Reads file size from ContentResolver */
    private fun uriSize(resolver: ContentResolver, uri: Uri): Long? = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->

        val idx = cursor.getColumnIndex(OpenableColumns.SIZE)
        // Null when the provider has no SIZE column or no row.
        if (idx != -1 && cursor.moveToFirst()) cursor.getLong(idx) else null
    }

    // ------------------------------------ MetaData Function --------------------------------------------------
    /**
     * Generic: given any content:// or file:// URI returns [FileDetail].
     */
    private fun getFileDetail(context: Context, uri: Uri): FileDetail {
        val resolver = context.contentResolver

        // ---------- Display name and size ----------
        var displayName = ""
        // Stays 0 when the provider reports no size.
        var sizeBytes = 0L

        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                val nameIdx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIdx = c.getColumnIndex(OpenableColumns.SIZE)
                if (nameIdx != -1) displayName = c.getString(nameIdx)
                if (sizeIdx != -1) sizeBytes = c.getLong(sizeIdx)
            }
        }

        // ---------- MIME & extension, no matter if it's a drive or a local file ----------------
        var extension = displayName.substringAfterLast('.', "")
        // A name without a dot falls back to the MIME type, e.g. "report" with application/pdf
        // gives "pdf".
        if (extension.isEmpty()) {
            val mime = resolver.getType(uri)
            // Empty when the MIME type is unknown.
            extension = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: ""
        }

        // Lowercased so "IMG.JPG" yields "jpg".
        return FileDetail(uri = uri, size = sizeBytes, extension = extension.lowercase(), displayName = displayName)
    }
}
