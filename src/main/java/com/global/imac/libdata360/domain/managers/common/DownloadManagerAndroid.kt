/*
 * Wraps the Android DownloadManager: the public downloadFile overloads feed one private builder,
 * which queues the request and records where the file will land. That record is a "uri:" or
 * "path:" string saved in Datastore360 under the download id. waitForDownloadResult polls progress
 * and status once a second and turns them into DownloadStatus states until the download succeeds
 * or fails. getDownloadedFileUriByFileProvider later reads the saved record to rebuild a Uri, so
 * it only works for ids queued through downloadFile in this code.
 */
package com.global.imac.libdata360.domain.managers.common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.getConfigForever
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DownloadManagerAndroid(
    private val context: Context
) {

    /**
     * Reads the byte counters from the single DownloadManager row for this id. It returns 0/0 when
     * the query gives no cursor, the id has no row, or a column is missing, so callers cannot tell
     * "unknown" from "nothing yet".
     */
    private fun getDownloadProgress(downloadId: Long): DownloadProgress {
        var returnValue = DownloadProgress(0, 0)

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val query = DownloadManager.Query().setFilterById(downloadId)

        // use closes the cursor even if reading a column throws.
        downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val bytesDownloadedColumnIndex =
                    cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                val bytesTotalColumnIndex =
                    cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                // getColumnIndex returns -1 for an absent column, and getLong(-1) would throw, so
                // the value falls back to 0.
                val bytesDownloaded = if (bytesDownloadedColumnIndex != -1) {
                    cursor.getLong(bytesDownloadedColumnIndex)
                } else {
                    0L
                }

                val bytesTotal = if (bytesTotalColumnIndex != -1) {
                    cursor.getLong(bytesTotalColumnIndex)
                } else {
                    0L
                }

                returnValue = DownloadProgress(
                    currentBytes = bytesDownloaded,
                    totalBytes = bytesTotal
                )
            }
        }

        return returnValue
    }

    /**
     * Asks DownloadManager directly for its own content Uri of the download. No saved record is
     * needed here, unlike the FileProvider variant below.
     */
    fun getDownloadedFileUriByDownloadManager(downloadId: Long): Uri? {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        return downloadManager.getUriForDownloadedFile(downloadId)
    }


    /**
     * Rebuilds a Uri from the destination record written by the private downloadFile. It returns
     * null when no record exists, the prefix is unknown, or a recorded file path no longer exists
     * on disk.
     */
    suspend fun getDownloadedFileUriByFileProvider(downloadId: Long, authority: String? = null): Uri? {

        val key = downloadId.toString()
        val savedPath = withContext(Dispatchers.IO) {
            // first() takes one snapshot of the preferences rather than observing them. The record
            // is written in a separately launched coroutine, so a call made right after
            // downloadFile can still find no key.
            Datastore360.getConfigForever(Datastore360.context).data.map { preferences ->
                preferences[stringPreferencesKey(key)] ?: ""
            }.first()
        }

        // A missing key was mapped to "" above, so an unknown id ends here.
        if (savedPath.isEmpty()) return null

        return when {
            // A caller-supplied destination is returned as stored, without checking that anything
            // exists at it.
            savedPath.startsWith("uri:") -> {
                val uriString = savedPath.removePrefix("uri:")
                uriString.toUri()
            }

            savedPath.startsWith("path:") -> {
                val filePath = savedPath.removePrefix("path:")
                val file = File(filePath)

                if (file.exists()) {
                    // The default authority is the package name plus ".provider".
                    // FileProvider.getUriForFile throws IllegalArgumentException if no provider
                    // with that authority covers the file's directory.
                    val actualAuthority = authority ?: "${context.packageName}.provider"

                    FileProvider.getUriForFile(
                        context,
                        actualAuthority,
                        file
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Returns one of the DownloadManager.STATUS_* values, or null when there is no cursor, no row
     * for the id, or no status column.
     */
    fun getDownloadStatus(downloadId: Long): Int? {

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val query = DownloadManager.Query().setFilterById(downloadId)

        return downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val bytesDownloadedIndex =
                    cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)

                if (statusColumnIndex != -1) {
                    cursor.getInt(statusColumnIndex)
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
    /**
     * Cold flow: each collector starts its own polling loop, doing two queries every second. It
     * finishes after emitting Successful or Failed. While the status is null it keeps waiting
     * without emitting anything.
     */
    fun waitForDownloadResult(downloadId: Long): Flow<DownloadStatus> = flow {

        while (true) {
            // Progress and status come from two separate queries, so the bytes can be from a
            // slightly earlier moment than the status.
            val progress = getDownloadProgress(downloadId)
            val status = getDownloadStatus(downloadId)

            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val stringUri = getDownloadedFileUriByDownloadManager(downloadId)?.toString()
                    // A successful status whose DownloadManager Uri is null or blank is reported
                    // as a failure instead.
                    if (stringUri.isNullOrBlank()) {
                        emit(DownloadStatus.Failed("Uri is null"))
                        return@flow
                    } else {
                        emit(DownloadStatus.Successful(stringUri.toUri()))
                        return@flow
                    }
                }

                DownloadManager.STATUS_FAILED -> {
                    emit(DownloadStatus.Failed("Download failed"))
                    return@flow
                }

                DownloadManager.STATUS_PENDING -> {
                    emit(DownloadStatus.Pending(progress.totalBytes))
                    delay(1000)
                }

                DownloadManager.STATUS_RUNNING -> {
                    // Multiplying before dividing keeps integer precision. For example, 2,500 of
                    // 10,000 bytes gives 250,000 / 10,000 = 25. A total of 0 or less (size not yet
                    // known) gives 0 instead of dividing by zero.
                    val progressPercentage = if (progress.totalBytes > 0)
                        ((progress.currentBytes * 100) / progress.totalBytes).toInt()
                    else
                        0

                    emit(
                        DownloadStatus.Running(
                            currentBytes = progress.currentBytes,
                            totalBytes = progress.totalBytes,
                            progressPercentage = progressPercentage
                        )
                    )
                    delay(1000)
                }

                DownloadManager.STATUS_PAUSED -> {
                    val progressPercentage = if (progress.totalBytes > 0)
                        ((progress.currentBytes * 100) / progress.totalBytes).toInt()
                    else
                        0

                    emit(
                        DownloadStatus.Paused(
                            currentBytes = progress.currentBytes,
                            totalBytes = progress.totalBytes,
                            progressPercentage = progressPercentage
                        )
                    )
                    delay(1000)
                }

                null -> {
                    delay(1000)
                }

            }
        }
    }.distinctUntilChanged()

    /**
     * Overload for a caller-chosen destination Uri. No file name is passed, so the builder takes
     * its destinationUri branch.
     */
    fun downloadFile(
        title: String,
        description: String,
        url: String,
        destinationUri: Uri,
        mimeType: String? = null,
        mobilNetwork: Boolean = true,
        withRoaming: Boolean = true,
        visibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    ): Long {

        return downloadFile(
            title = title,
            description = description,
            url = url,
            mimeType = mimeType,
            mobilNetwork = mobilNetwork,
            withRoaming = withRoaming,
            destinationUri = destinationUri,
            nameFileByEnvironment = null,
            visibility = visibility
        )

    }

    /**
     * Overload that saves into the app's external files directory for destinationEnvironment. When
     * no name is given, one is derived from the URL.
     */
    fun downloadFile(
        title: String,
        description: String,
        url: String,
        fileNameWithExtension: String? = null,
        mimeType: String? = null,
        destinationEnvironment: String = Environment.DIRECTORY_DOWNLOADS,
        mobilNetwork: Boolean = true,
        withRoaming: Boolean = true,
        visibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
    ): Long {

        val fileName = fileNameWithExtension ?: buildDynamicFileName(url)

        return downloadFile(
            title = title,
            description = description,
            url = url,
            mimeType = mimeType,
            destinationUri = null,
            destinationEnvironment = destinationEnvironment,
            nameFileByEnvironment = fileName,
            mobilNetwork = mobilNetwork,
            withRoaming = withRoaming,
            visibility = visibility
        )

    }

    /**
     * Exactly one destination is used: destinationUri when it is non-null, otherwise the external
     * files dir plus nameFileByEnvironment. Returns the DownloadManager id, which is also the
     * Datastore key.
     */
    @Suppress("DEPRECATION")
    private fun downloadFile(
        title: String,
        description: String,
        url: String,
        mimeType: String? = null,
        destinationUri: Uri? = null,
        destinationEnvironment: String = Environment.DIRECTORY_DOWNLOADS,
        nameFileByEnvironment: String?,
        mobilNetwork: Boolean = true,
        withRoaming: Boolean = true,
        visibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
    ): Long {
        // With no explicit type, the type is guessed from the URL extension, falling back to a
        // generic binary type.
        val resolvedMimeType = mimeType ?: resolveMimeType(url)
        val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

        val request = DownloadManager.Request(url.toUri()).apply {
            setTitle(title)
            setDescription(description)
            setNotificationVisibility(visibility)
            setMimeType(resolvedMimeType)
            setAllowedOverMetered(mobilNetwork)
            setAllowedOverRoaming(withRoaming)

            // Prefixed so the reader can tell a stored Uri from a file path.
            var savedPath: String = ""

            if (destinationUri != null) {
                setDestinationUri(destinationUri)
                savedPath = "uri:${destinationUri}"
            } else {
                setDestinationInExternalFilesDir(
                    context,
                    destinationEnvironment,
                    nameFileByEnvironment
                )
                // Rebuilds the same path that setDestinationInExternalFilesDir targets, so the
                // record points at the file DownloadManager will write.
                val file = File(
                    context.getExternalFilesDir(destinationEnvironment),
                    nameFileByEnvironment
                )
                savedPath = "path:${file.absolutePath}"
            }

            // Queues the download immediately. The record below is stored only afterwards.
            val downloadId = downloadManager.enqueue(this)

            // Fire-and-forget write on a new IO scope: the id is returned before the record is
            // saved, and a failed write is not reported to the caller.
            CoroutineScope(Dispatchers.IO).launch {
                val key = downloadId.toString()

                Datastore360.getConfigForever(Datastore360.context).edit { preferences ->
                    preferences[stringPreferencesKey(key)] = savedPath
                }
            }

            // Because apply is inline, this return leaves downloadFile itself, not just the
            // lambda.
            return downloadId
        }
    }

    /**
     * The extension is lower-cased before lookup, so "a/report.PDF" resolves through "pdf".
     * Unknown or blank results become "application/octet-stream".
     */
    private fun resolveMimeType(url: String): String {

        val extension = MimeTypeMap.getFileExtensionFromUrl(url).lowercase()

        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        return if (!mime.isNullOrBlank()) {
            mime
        } else {
            "application/octet-stream"
        }
    }

    private fun buildDynamicFileName(url: String): String? {

        val rawName = Uri.parse(url).lastPathSegment
            ?.substringBefore("?") // limpia query params
            ?.takeIf { it.isNotBlank() && it.contains(".") }

        if (rawName != null) return rawName

        val extension = MimeTypeMap.getFileExtensionFromUrl(url).takeIf { it.isNotBlank() }?.lowercase()

        if (extension != null) return "download360_${System.currentTimeMillis()}.$extension"

        return "download360_${System.currentTimeMillis()}"
    }

    /**
     * States emitted by waitForDownloadResult. Only Successful and Failed are data classes, so
     * distinctUntilChanged drops repeats by value only for those. Running, Pending and Paused
     * compare by identity, and each poll builds a new instance.
     */
    sealed class DownloadStatus {

        class Running(
            val currentBytes: Long,
            val totalBytes: Long,
            val progressPercentage: Int
        ) : DownloadStatus()

        class Pending(
            val totalBytes: Long
        ) : DownloadStatus()

        class Paused(
            val currentBytes: Long,
            val totalBytes: Long,
            val progressPercentage: Int
        ) : DownloadStatus()

        data class Successful(
            val uri: Uri
        ) : DownloadStatus()

        data class Failed(
            val message: String
        ) : DownloadStatus()

    }

}
