/*
 * Opens a system picker or camera activity that matches a requested FileType as soon as the
 * composable enters composition. It reports the outcome through one callback as a FileResult.
 * FileRequester sends each type to a private requester. Each requester registers a launcher with
 * rememberLauncherForActivityResult and starts it from a LaunchedEffect keyed on its input, so the
 * activity opens on first composition and again only when that key changes. Chosen content becomes
 * Success or SuccessMulti, a cancel or empty pick becomes NoSelectFile, and Error is reported only
 * by the camera paths, when no content Uri can be made for their temp file.
 */
package com.syvivik.libdata360_compose.domain.managers.files

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.syvivik.libdata360_compose.core.extensions.fileToUriWithFileProvider
import com.syvivik.libdata360_compose.domain.models.files.FileType
import java.io.File

/**
 * Routes each FileType to a requester. The multiple flag chooses between the single and multi
 * variants, except for the two camera types, which ignore it and always capture one file.
 */
@Composable
fun FileRequester(
    fileType: FileType,
    multiple: Boolean,
    onCallback: (FileResult) -> Unit,
) {
    // Read here, but only the camera branches use it, to reach the cache directory and the
    // FileProvider helper.
    val context = LocalContext.current
    when (fileType) {
        FileType.VIDEO, FileType.IMAGE, FileType.IMAGES_AND_VIDEOS ->
            if (multiple)
                MultiPhotoAndVideoRequester(
                    type = fileType,
                    onCallback = onCallback
                )
            else
                PhotoAndVideoRequester(
                    type = fileType,
                    onCallback = onCallback
                )

        FileType.AUDIO ->
            if (multiple)
                MultiGetContentRequester(
                    mime = fileType.mime,
                    onCallback = onCallback
                )
            else
                GetContentRequester(
                    mime = fileType.mime,
                    onCallback = onCallback
                )

        // Goes to the document picker rather than the visual media picker, passing image, video
        // and audio mimes together so that any of the three can be picked.
        FileType.MULTIMEDIA -> {
            if (multiple)
                MultiOpenDocumentRequester(
                    mimes = listOf(
                        FileType.IMAGE.mime,
                        FileType.VIDEO.mime,
                        FileType.AUDIO.mime,
                    ),
                    onCallback = onCallback
                )
            else
                OpenDocumentRequester(
                    mimes = listOf(
                        FileType.IMAGE.mime,
                        FileType.VIDEO.mime,
                        FileType.AUDIO.mime,
                    ),
                    onCallback = onCallback
                )
        }

        FileType.PICTURE_CAMERA ->
            TakePhotoRequester(
                context = context,
                onCallback = onCallback
            )

        FileType.RECORD_CAMERA ->
            RecordingVideoRequester(
                context = context,
                onCallback = onCallback
            )

        // Every document type shares this path; the single case uses the one-mime overload, which
        // wraps the mime in a list.
        FileType.PDF,
        FileType.ANY,
        FileType.TXT,
        FileType.EXCEL,
        FileType.WORD,
        FileType.POWERPOINT ->
            if (multiple)
                MultiOpenDocumentRequester(
                    mimes = arrayListOf(fileType.mime),
                    onCallback = onCallback
                )
            else
                OpenDocumentRequester(
                    mime = fileType.mime,
                    onCallback = onCallback
                )
    }
}

/**
 * The launcher gives back a nullable Uri: null, as on a cancel, becomes NoSelectFile, and anything
 * else becomes Success with that Uri.
 */
@Composable
private fun PhotoAndVideoRequester(
    type: FileType,
    onCallback: (FileResult) -> Unit,
) {
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        if (uri == null)
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.Success(uri))
    }

    // Keyed on type, so a plain recomposition does not reopen the picker; the picker opens again
    // only if a different type is passed.
    LaunchedEffect(type) {
        when (type) {
            FileType.IMAGE -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }

            FileType.VIDEO -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.VideoOnly
                    )
                )
            }

            FileType.IMAGES_AND_VIDEOS -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    )
                )
            }

            FileType.MULTIMEDIA -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.SingleMimeType(type.mime)
                    )
                )
            }

            else -> onCallback(FileResult.NoSelectFile())
        }
    }
}

@Composable
private fun MultiPhotoAndVideoRequester(
    type: FileType,
    onCallback: (FileResult) -> Unit,
) {
    // This contract gives back a list, which is empty on a cancel, so emptiness rather than null
    // decides between NoSelectFile and SuccessMulti.
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris: List<Uri> ->
        if (uris.isEmpty())
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.SuccessMulti(uris))
    }

    LaunchedEffect(type) {
        when (type) {
            FileType.IMAGE -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageOnly
                    )
                )
            }

            FileType.VIDEO -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.VideoOnly
                    )
                )
            }

            FileType.IMAGES_AND_VIDEOS -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.ImageAndVideo
                    )
                )
            }

            FileType.MULTIMEDIA -> {
                getContent.launch(
                    PickVisualMediaRequest(
                        ActivityResultContracts.PickVisualMedia.SingleMimeType(type.mime)
                    )
                )
            }

            else -> onCallback(FileResult.NoSelectFile())
        }
    }
}

/**
 * GetContent takes one mime string as its filter and gives back a nullable Uri, handled the same
 * way as in the visual media picker.
 */
@Composable
private fun GetContentRequester(
    mime: String,
    onCallback: (FileResult) -> Unit,
) {
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri == null)
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.Success(uri))
    }

    LaunchedEffect(mime) {
        getContent.launch(mime)
    }
}

/**
 * GetMultipleContents gives back a possibly empty list, so an empty list maps to NoSelectFile.
 */
@Composable
private fun MultiGetContentRequester(
    mime: String,
    onCallback: (FileResult) -> Unit,
) {
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris: List<Uri> ->
        if (uris.isEmpty())
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.SuccessMulti(uris))
    }

    LaunchedEffect(mime) {
        getContent.launch(mime)
    }
}

/**
 * Delegates to the list overload with a one-element list.
 */
@Composable
private fun OpenDocumentRequester(
    mime: String,
    onCallback: (FileResult) -> Unit,
) = OpenDocumentRequester(listOf(mime), onCallback)


/**
 * OpenDocument takes an array of mime types, so the list is converted with toTypedArray when the
 * launcher starts.
 */
@Composable
private fun OpenDocumentRequester(
    mimes: List<String>,
    onCallback: (FileResult) -> Unit,
) {
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri: Uri? ->
        if (uri == null)
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.Success(uri))
    }

    // List equality is structural, so a new listOf with the same mimes on recomposition is equal
    // to the old key and does not restart the effect.
    LaunchedEffect(mimes) {
        getContent.launch(mimes.toTypedArray())
    }
}

@Composable
private fun MultiOpenDocumentRequester(
    mimes: List<String>,
    onCallback: (FileResult) -> Unit,
) {
    // OpenMultipleDocuments gives back a possibly empty list; empty means NoSelectFile, otherwise
    // every Uri goes into SuccessMulti.
    val getContent = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris: List<Uri> ->
        if (uris.isEmpty())
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.SuccessMulti(uris))
    }

    LaunchedEffect(mimes) {
        getContent.launch(mimes.toTypedArray())
    }
}

/**
 * Creates the capture target before launching, since the camera contract needs a writable Uri to
 * write into.
 */
@Composable
private fun RecordingVideoRequester(
    context: Context,
    onCallback: (FileResult) -> Unit,
) {
    // Recomputed on each recomposition, but only the value from the first composition is used,
    // because the file is created inside remember.
    val name = "${System.currentTimeMillis()}_video"
    // createTempFile puts the name, some generated characters and ".mp4" together, for example
    // "<millis>_video" + digits + ".mp4", inside the videos_camara cache subfolder.
    val file = remember { File.createTempFile(name, ".mp4", context.cacheDir.createFolder("videos_camara")) }
    // Keyed on file, so the conversion runs once for the remembered file.
    val uri = remember(file) { context.fileToUriWithFileProvider(file) }

    // While the Uri is null, Error is reported during composition and no launcher is registered;
    // since the Uri is remembered, this happens again on every recomposition.
    if (uri == null) {
        onCallback(FileResult.Error("We can't create file"))
        return
    }

    // CaptureVideo only returns whether the recording succeeded, so the result reuses the Uri that
    // was handed to the camera.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CaptureVideo()
    ) { success ->
        if (!success)
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.Success(uri))
    }

    // Keyed on the remembered Uri, so the camera opens once per created file.
    LaunchedEffect(uri) {
        launcher.launch(uri)
    }
}

/**
 * Follows the same steps as video recording, but writes a ".png" temp file in fotos_camara and
 * uses the TakePicture contract.
 */
@Composable
private fun TakePhotoRequester(
    context: Context,
    onCallback: (FileResult) -> Unit,
) {
    val name = "${System.currentTimeMillis()}_photo"
    val file = remember { File.createTempFile(name, ".png", context.cacheDir.createFolder("fotos_camara/")) }
    val uri = remember(file) { context.fileToUriWithFileProvider(file) }

    if (uri == null) {
        onCallback(FileResult.Error("We can't create file"))
        return
    }

    // TakePicture also returns only a Boolean, so success reports the same Uri the camera wrote
    // into.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (!success)
            onCallback(FileResult.NoSelectFile())
        else
            onCallback(FileResult.Success(uri))

    }

    LaunchedEffect(uri) {
        launcher.launch(uri)
    }
}

/**
 * Resolves subDirectory under this directory and creates any missing parents with mkdirs; it
 * returns the directory whether or not it already existed.
 */
private fun File.createFolder(subDirectory: String): File {
    val directory = File(this, subDirectory)
    // If subDirectory doesn't exist create it.
    if (!directory.exists()) directory.mkdirs()
    return directory
}
