/*
 * Uploads files from Android Uris to storage through the Amplify Kotlin storage API, and deletes
 * them again by URL or key. uploadCompressImage may compress an image and records the result in
 * fileDetailCompress, then passes a Uri to upload. upload's cold Flow opens or copies the file,
 * builds a random key, emits progress events, and ends with a Success carrying the public URL or
 * an Error. The compressed detail is read only when that Flow is collected, so another call must
 * not replace the shared field in between. uploadWithCallback collects the same Flow and forwards
 * each event to an UploadCallback.
 */
package com.global.imac.libdata360.domain.managers.multimedia.s3

import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.global.imac.libdata360.core.extensions.mbToBytes
import com.global.imac.libdata360.utils.CompressImageUtils
import com.global.imac.libdata360.utils.FileDetail
import com.global.imac.libdata360.utils.UriUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class S3Manager(private val context: Context) {
    /**
     * uploadCompressImage resets this to null and then sets it to the compressed file's detail.
     * upload compares its uri with the Uri being uploaded, both to pick the extension and to
     * decide whether the file is deleted afterwards.
     */
    var fileDetailCompress: FileDetail? = null

    /** Evento de progreso/resultado que emite el Flow de subida. */
    sealed interface UploadEvent {
        /**
         * percentage is fraction times 100, truncated, so 0.257 gives 25.
         */
        data class Progress(
            val transferred: Long,
            val total: Long,
            val fraction: Double,
            val percentage: Int
        ) : UploadEvent

        /**
         * Although the field is named key, it carries the full URL built by getBucketFileURL.
         */
        data class Success(val key: String) : UploadEvent
        data class Error(val cause: Throwable) : UploadEvent
    }
    /**
     * These headers are sent only when upload receives a mimeType, because the options that carry
     * them are built only then.
     */
    var metadata: HashMap<String, String> = hashMapOf(
        "Content-Disposition" to "inline"
    )



    /**
     * Images smaller than minSizeForCompressed are uploaded unchanged, and a null threshold always
     * compresses. If measuring or compressing throws, the exception is printed and the original
     * Uri is uploaded instead.
     */
    suspend fun  uploadCompressImage(
        uri: Uri,
        minSizeForCompressed: Long? = 2L.mbToBytes(),
        folderUrl: String = "public/mobil/android",
    ):  Flow<UploadEvent> {
        fileDetailCompress = null
        var uriUpload = uri;
        try {
            minSizeForCompressed?.let {
                // With the default 2 MB threshold, a 1.5 MB image skips compression and returns
                // upload's Flow directly.
                if (UriUtils.getSize(uri, context) < it) {
                    Log.d("uploadCompressImage"," no se comprime "+UriUtils.getSize(uri, context) +" < "+minSizeForCompressed)
                    return upload(uri, folderUrl = folderUrl)
                }
            }

            val fileCompress = CompressImageUtils.compressImageFromUri(context,uri)
            Log.d("uploadCompressImage","compress "+fileCompress.fileDetail)
            fileDetailCompress = fileCompress.fileDetail
            uriUpload = fileCompress.fileDetail.uri
        }catch (e: Exception){
            e.printStackTrace()
        }

        return upload(uriUpload, folderUrl = folderUrl)
    }

    fun upload(
        uri: Uri,
        folderUrl: String = "public/mobil/android",
        mimeType: String? = null
    ): Flow<UploadEvent> = callbackFlow {
        // One leading and one trailing slash are trimmed, so "/public/a/" becomes "public/a".
        val folder = formatFolderUser(folderUrl)

        // Extension comes from fileDetailCompress only when its uri is the one being uploaded.
        val compressed = fileDetailCompress?.takeIf { it.uri == uri }
        // Uris with the file scheme are used in place, and any other Uri is copied to a temp file
        // in the cache directory.
        val file = resolveFileFromUri(uri,compressed?.extension)

        // The UUID prefix keeps two uploads with the same file name from sharing a key, for
        // example "public/mobil/android/<uuid>-upload_123.jpg".
        val key = "$folder/${UUID.randomUUID()}-${file.name}"
        val options = mimeType?.let {
            StorageUploadFileOptions.builder()
                .contentType(it)
                .metadata(metadata)
                .build()
        }

        val operation = options?.let {
            Amplify.Storage.uploadFile(
                StoragePath.fromString(key),
                file,
                options
            )
        } ?: Amplify.Storage.uploadFile(
            StoragePath.fromString(key),
            file
        )

        // Progress is collected in a child coroutine, so events keep flowing while result() below
        // suspends until the transfer ends.
        val progressJob = launch {
            operation.progress().collect { p ->
                val total = p.totalBytes
                val transferred = p.currentBytes
                val fraction = p.fractionCompleted
                val percentage = (fraction * 100).toInt()
                trySend(
                    UploadEvent.Progress(
                        transferred = transferred,
                        total = total,
                        fraction = fraction,
                        percentage = percentage
                    )
                )
            }
        }

        try {
            // Only a StorageException becomes an Error event. Other exceptions run the finally
            // block and then fail the flow itself.
            val result = operation.result()
            val url = getBucketFileURL(result.path)
            trySend(UploadEvent.Success(url))
        } catch (e: StorageException) {
            trySend(UploadEvent.Error(e))
        } finally {
            progressJob.cancel()
            close()
            // This deletes the temp copy made for non-file Uris and also the compressed output. A
            // caller's own file-scheme file is kept.
            if (uri.scheme != "file" || compressed != null) file.delete()
        }

        // The channel is already closed in finally, so this returns at once. It is still needed
        // because callbackFlow requires its block to end in awaitClose.
        awaitClose { progressJob.cancel() }
    }.flowOn(Dispatchers.IO)


    interface DeleteEvent {
        data class Success(val key: String) : DeleteEvent
        data class Error(val cause: Throwable) : DeleteEvent
    }

    /**
     * Returns an Error without calling storage when the URL lacks the bucket prefix or leaves an
     * empty key.
     */
    suspend fun delete(fileUrl: String): DeleteEvent = withContext(Dispatchers.IO) {
        val key = getFileKeyFromURL(fileUrl)
        if (key == null) {
            return@withContext DeleteEvent.Error(
                IllegalArgumentException("La url no pertenece al bucket: $fileUrl")
            )
        }

        deleteByKey(key)
    }

    /**
     * Failures are returned as DeleteEvent.Error rather than thrown, so callers must check the
     * result type.
     */
    suspend fun deleteByKey(fileKey: String): DeleteEvent = withContext(Dispatchers.IO) {
        try {
            Amplify.Storage.remove(StoragePath.fromString(fileKey))
            Log.d("S3Manager", "archivo borrado $fileKey")
            DeleteEvent.Success(fileKey)
        } catch (e: StorageException) {
            Log.e("S3Manager", "no se pudo borrar $fileKey", e)
            DeleteEvent.Error(e)
        } catch (e: Exception) {
            Log.e("S3Manager", "no se pudo borrar $fileKey", e)
            DeleteEvent.Error(e)
        }
    }



    private fun resolveFileFromUri(uri: Uri,explicitExtension: String? = null): File {
        if (uri.scheme == "file") return File(uri.path ?: throw IllegalArgumentException("Required value was null."))
        return copyUriToTmp(uri,explicitExtension)
    }

    private fun copyUriToTmp(uri: Uri, explicitExtension: String? = null): File {
        val resolver = context.contentResolver

        // 1) Deduce extensión desde MIME
        val mime = resolver.getType(uri)
        val extFromMime = mime?.let {
            MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
        }

        // 2) Si no hay MIME, intenta extraer del nombre/última segmento (por si trae ".jpg")
        val lastSeg = uri.lastPathSegment ?: ""
        // substringAfterLast returns "" when there is no dot, which falls back to the extension of
        // the whole path. A blank result becomes null.
        val maybeExtFromName = lastSeg.substringAfterLast('.', "").ifBlank {
            // en algunos casos content:// puede incluir ".jpg" en lastPathSegment
            val rawName = uri.path ?: ""
            File(rawName).extension
        }.lowercase().ifBlank { null }

        // 3) Elige la mejor extensión disponible (por orden de preferencia)
        val finalExt = explicitExtension ?: extFromMime ?: maybeExtFromName ?: "bin"
        val safeExt = finalExt.lowercase().let { if (it == "jpeg") "jpg" else it }

        // 4) Crea el temp con la extensión correspondiente
        val tmp = File.createTempFile("upload_", ".$safeExt", context.cacheDir)

        // 5) Copia el contenido
        resolver.openInputStream(uri)!!.use { input ->
            tmp.outputStream().use { output -> input.copyTo(output) }
        }
        return tmp
    }

    companion object {
        // reemplaza por la url del us bucket s3
        private const val BUCKET_URL = "https://uploads.example"
        private const val AT = "@"
        private const val AT_ENCODED = "%40"
    }

    private fun getBucketFileURL(fileKey: String): String =
        String.format(
            "%1\$s/%2\$s",
            BUCKET_URL,
            fileKey.replace(oldValue = AT, newValue = AT_ENCODED)
        )

    /**
     * Reverses getBucketFileURL by stripping the prefix and decoding only "%40". Any other percent
     * escapes stay in the key.
     */
    private fun getFileKeyFromURL(fileUrl: String): String? {
        val urlPrefix = "$BUCKET_URL/"
        if (!fileUrl.startsWith(urlPrefix)) return null

        // decode mínimo para key (solo %40 → @)
        val key = fileUrl.removePrefix(urlPrefix).replace(oldValue = AT_ENCODED, newValue = AT)
        return key.takeIf { it.isNotBlank() }
    }

    private fun formatFolderUser(folderUrl: String): String = folderUrl.removePrefix("/").removeSuffix("/")

    // ---------- API de alto nivel con callback ----------

    /**
     * Inicia la subida de un File y notifica por callbacks.
     * @return un [Job] que permite cancelar la subida desde fuera.
     */
    fun uploadWithCallback(
        file: File,
        folderUrl: String = "mobil/android",
        callback: UploadCallback
    ): Job {
        val uri = Uri.fromFile(file)
        return uploadWithCallback(uri, folderUrl, null, callback)
    }

    /**
     * Inicia la subida desde un Uri y notifica por callbacks.
     * @param mime tipo MIME opcional
     * @return un [Job] cancelable.
     */
    fun uploadWithCallback(
        uri: Uri,
        folderUrl: String = "public/mobil/android",
        mime: String? = null,
        callback: UploadCallback
    ): Job {
        // Each call gets a fresh scope that is tied to no lifecycle, so the returned Job is the
        // only way to cancel the upload.
        val scope = CoroutineScope(Dispatchers.IO)
        return scope.launch {
            // When called with a mime, the upload also sends the metadata headers. The File
            // overload always passes null here.
            upload(uri, folderUrl, mime).collect { event ->
                when (event) {
                    is UploadEvent.Progress -> {
                        callback.onProgress(
                            event.transferred,
                            event.total,
                            event.fraction,
                            event.percentage
                        )
                    }
                    is UploadEvent.Success -> callback.onSuccess(event.key)
                    is UploadEvent.Error   -> callback.onError(event.cause)
                }
            }
        }
    }


}
