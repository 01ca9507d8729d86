/*
 * Checks the permission that matches a file type and, once it is granted, asks a FileRequester for
 * a file and reports the outcome through one callback. ValidatePermissions picks the permission
 * and defers to RequestPermissionScreen. A denial finishes with NoPermission. A grant sets
 * requestFile, which restarts the LaunchedEffect that runs the request and maps each FileResult to
 * the local Result.
 */
package com.global.imac.global360.extras.manager

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.global.imac.global360.ui.components.android.RequestPermissionScreen
import com.global.imac.libdata360.utils.FileRequester
import com.global.imac.libdata360.utils.FileResult
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils.TypePermission
import java.util.concurrent.CancellationException

@Composable
fun RequestFileManager(
    fileType: FileType,
    fileRequester: FileRequester,
    maxSizeBytes: Long? = null,
    mime: String? = null,
    finish: (Result) -> Unit
) {
    val context: Context = LocalContext.current

    // Key of the effect. Setting it to true starts a request, and resetting it lets a later grant
    // start another.
    var requestFile by remember { mutableStateOf(false) }

    LaunchedEffect(requestFile) {
        // The effect also runs on first composition and after the reset to false, so those runs do
        // nothing.
        if (!requestFile) return@LaunchedEffect
        try {
            val result = fileRequester.requestFile(
                fileType,
                maxSizeBytes,
                mime,
                context
            )

            finish(
                when (result) {
                    is FileResult.Success -> Result.Success(result.fileDetail)
                    is FileResult.NoSelectFile -> Result.NoSelectFile()
                    is FileResult.Error -> Result.Error(result.message)
                }
            )

        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops quietly instead of being reported
            // through finish as an error.
            throw e
        } catch (e: Exception) {
            // A null message falls back to the fixed text, so finish still gets a string.
            finish(Result.Error(e.message ?: "Error desconocido"))
        } finally {
            // Runs after success, failure or cancellation alike, so the flag never stays true.
            requestFile = false
        }
    }

    ValidatePermissions(fileType) { isPermissionOk ->
        if (!isPermissionOk) {
            finish(Result.NoPermission())
        } else {
            requestFile = true
        }
    }
}

@Composable
private fun ValidatePermissions(fileType: FileType, onResult: (Boolean) -> Unit) {
    // Camera types map to Camera, and the document types and ANY reuse ReadMediaMultimedia.
    val permissionToRequest = when (fileType) {
        FileType.AUDIO -> TypePermission.ReadMediaAudio
        FileType.IMAGE -> TypePermission.ReadMediaImages
        FileType.VIDEO -> TypePermission.ReadMediaVideo
        FileType.MULTIMEDIA -> TypePermission.ReadMediaMultimedia
        FileType.IMAGES_AND_VIDEOS -> TypePermission.ReadMediaMultimedia
        FileType.PICTURE_CAMERA -> TypePermission.Camera
        FileType.RECORD_CAMERA -> TypePermission.Camera
        FileType.WORD, FileType.EXCEL, FileType.POWERPOINT,
        FileType.PDF, FileType.TXT, FileType.ANY -> TypePermission.ReadMediaMultimedia
    }
    // Only the grant flag is passed on, and the second callback value is ignored.
    RequestPermissionScreen(permissionToRequest, tag = "RequestFileManager") { isPermissionOk, _ ->
        onResult(isPermissionOk)
    }
}
