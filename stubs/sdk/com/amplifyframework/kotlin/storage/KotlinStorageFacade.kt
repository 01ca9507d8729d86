/*
 * Stand-in for AWS Amplify Storage's Kotlin facade (com.amplifyframework:aws-storage-s3 with
 * core-kotlin), which no registry here serves. Only the calls the app makes: uploadFile (with
 * progress and the stored path as result) and remove. The object really goes over HTTP: PUT and
 * DELETE of https://uploads.example/<key> (the bucket host the app builds its public URLs from;
 * the system property amplify.storage.endpoint overrides it).
 */
package com.amplifyframework.kotlin.storage

import com.amplifyframework.storage.StorageException
import com.amplifyframework.storage.StoragePath
import com.amplifyframework.storage.StorageTransferProgress
import com.amplifyframework.storage.options.StorageUploadFileOptions
import com.amplifyframework.storage.result.StorageRemoveResult
import com.amplifyframework.storage.result.StorageUploadFileResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class KotlinStorageFacade internal constructor() {

    private val client by lazy { OkHttpClient() }

    private fun objectUrl(key: String): HttpUrl {
        val base = System.getProperty("amplify.storage.endpoint", "https://uploads.example/")
        return base.toHttpUrl().newBuilder().addPathSegments(key.removePrefix("/")).build()
    }

    /** An upload or download under way: its progress, then its result. */
    class InProgressStorageOperation<T> internal constructor(
        private val progress: Flow<StorageTransferProgress>,
        private val outcome: Deferred<T>
    ) {
        fun progress(): Flow<StorageTransferProgress> = progress

        suspend fun result(): T = outcome.await()
    }

    fun uploadFile(
        path: StoragePath,
        local: File,
        options: StorageUploadFileOptions = StorageUploadFileOptions.defaultInstance()
    ): InProgressStorageOperation<StorageUploadFileResult> {
        val key = path.resolve()
        val progress = MutableSharedFlow<StorageTransferProgress>(replay = 1, extraBufferCapacity = 64)
        val outcome = CoroutineScope(Dispatchers.IO).async {
            if (!local.isFile) throw StorageException("No such file: $local", null, "Check the local file path.")
            val type = (options.contentType ?: "application/octet-stream").toMediaTypeOrNull()
            val body = object : RequestBody() {
                override fun contentType(): MediaType? = type
                override fun contentLength(): Long = local.length()
                override fun writeTo(sink: BufferedSink) {
                    val total = local.length()
                    var sent = 0L
                    local.source().use { source ->
                        val buffer = okio.Buffer()
                        while (true) {
                            val read = source.read(buffer, 64 * 1024L)
                            if (read == -1L) break
                            sink.write(buffer, read)
                            sent += read
                            progress.tryEmit(StorageTransferProgress(sent, total))
                        }
                    }
                }
            }
            // Unlike Amplify, which uploads through the AWS S3 client with the credentials of its
            // configured auth plugin, this stub sends one unsigned HTTP PUT of the file to the
            // endpoint taken from the amplify.storage.endpoint system property.
            val request = Request.Builder().url(objectUrl(key)).put(body).apply {
                options.metadata.forEach { (k, v) ->
                    if (k.equals("Content-Disposition", ignoreCase = true)) header(k, v) else header("x-amz-meta-$k", v)
                }
            }.build()
            try {
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw StorageException("Upload of $key failed: HTTP ${response.code}", null, "Check the bucket and the key.")
                    }
                }
            } catch (e: IOException) {
                throw StorageException("Upload of $key failed: ${e.message}", e, "Check the network connection.")
            }
            StorageUploadFileResult(key)
        }
        return InProgressStorageOperation(progress.asSharedFlow(), outcome)
    }

    /**
     * Removal here is likewise one unsigned HTTP DELETE to that endpoint, where Amplify deletes
     * the object through the AWS S3 client.
     */
    suspend fun remove(path: StoragePath): StorageRemoveResult = withContext(Dispatchers.IO) {
        val key = path.resolve()
        try {
            client.newCall(Request.Builder().url(objectUrl(key)).delete().build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw StorageException("Removal of $key failed: HTTP ${response.code}", null, "Check that the object exists.")
                }
            }
        } catch (e: IOException) {
            throw StorageException("Removal of $key failed: ${e.message}", e, "Check the network connection.")
        }
        StorageRemoveResult(key)
    }
}
