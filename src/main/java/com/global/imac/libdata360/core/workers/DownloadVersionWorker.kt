@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.global.imac.libdata360.core.workers

import android.app.DownloadManager
import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.global.imac.libdata360.core.extensions.exist
import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ConsultVersionAppRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.VersionAppResponse
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.models.platform.StoreType
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Worker that runs daily (or periodically) to:
 *  1) call a control API to check for a new version,
 *  2) if necessary, find a bucket link to download the .apk,
 *  3) use DownloadManagerAndroid to start the download,
 *  4) wait for completion and store the download id and version in Datastore,
 *  5) retry if an error occurs.
 *
 * Expected input data keys: "name", "version", "title", "description".
 */
class DownloadVersionWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val claro30Repository: ControlRepository by lazy {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope
            .get(ControlRepository::class, null, null)
    }

    override suspend fun doWork(): Result {
        try {
            if (runAttemptCount >= 3) {
                Log.w(TAG, "Attempts limit exceeded")
                return Result.failure()
            }

            val name = inputData.getString(KEY_NAME)
            val version = inputData.getInt(KEY_VERSION, -1)
            val title = inputData.getString(KEY_TITLE) ?: "Nueva version"
            val description = inputData.getString(KEY_DESCRIPTION) ?: "Descargando nueva versión"


            if (name.isNullOrEmpty()) {
                Log.w(TAG, "there is not name")
                return Result.failure()
            }

            if (version == -1) {
                Log.w(TAG, "there is not version")
                return Result.failure()
            }


            // 1) Ask control API for version info.
            val version360 = searchVersion(name, version)
            if (version360 == null) {
                // Network or API error: retry later
                Log.w(TAG, "searchVersion returned null")
                return Result.retry()
            }

            if (version360.requiredUpdate != true) {
                Log.i(TAG, "Not require download the file")
                // Nothing to download: successful completion
                return Result.success()
            }

            // 2) Prepare DownloadManagerAndroid
            val ctx = applicationContext
            val downloadManagerAndroid = DownloadManagerAndroid(ctx)

            //Verificamos que no exista el archivo antes de descargarlo
            val newApkVersionDownloaded = Datastore360.getNewApkVersionDownloadedModel()
            val uriString = newApkVersionDownloaded.uri
            val isExist = uriString?.let {
                uriString.exist(ctx)
            } ?: false
            val apkVersion = runCatching { version360.version!!.toLong() }.getOrDefault(0L)
            if (apkVersion <= newApkVersionDownloaded.version && isExist) {
                Log.i(TAG, "We've downloaded the apk with this version in $uriString")
                return Result.success()
            }

            //Verificamos si existe el appLink
            val bucketStoreType = version360.storeType.firstOrNull { storeType ->
                storeType is StoreType.Bucket
            }
            if (bucketStoreType == null) {
                Log.w(
                    TAG,
                    "The new version is by Store ${version360.playStoreUrl} and don't have a url bucket"
                )
                return Result.success()
            }
            val appLink = bucketStoreType.appLink
            if (appLink.isBlank()) {
                Log.w(TAG, "We don't found url of the new version")
                return Result.success()
            }

            // 3) Start download
            val downloadId = downloadManagerAndroid.downloadFile(
                title = title,
                description = description,
                url = appLink,
            )
            Log.d(TAG, "Download started. id=$downloadId")

            // 4) Wait for completion or failure (poll loop)
            val (success, uriStringDownload) = waitForDownloadResult(downloadManagerAndroid, downloadId)

            if (!success) {
                Log.e(TAG, "An error occurred while downloading file $uriStringDownload")
                return Result.retry()
            }

            // 5) Save download id and version in Datastore for later use
            Log.i(TAG, "File downloaded in $uriStringDownload")
            Datastore360.saveNewApkVersionDownloadedModel(
                downloadId = downloadId,
                version = version360.version.toLongOrZero()
            )
            return Result.success()
        } catch (ex: Exception) {
            Log.e(TAG, "Unexpected error in doWork()", ex)
            return Result.retry()
        }
    }

    /**
     * Polls DownloadManager and returns Pair(true, uri) on success or Pair(false, reason) on failure.
     */
    private suspend fun waitForDownloadResult(
        downloadManager: DownloadManagerAndroid,
        downloadId: Long
    ): Pair<Boolean, String> {
        while (true) {
            when (downloadManager.getDownloadStatus(downloadId)) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val uri = downloadManager.getDownloadedFileUriByDownloadManager(downloadId)?.toString()
                    return if (uri.isNullOrBlank()) false to "Uri is null" else true to uri
                }

                DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {
                    delay(1000)
                }

                DownloadManager.STATUS_FAILED -> {
                    return false to "Download failed"
                }

                null -> {
                    // treat null as a missing download entry and let the worker retry
                    return false to "Download not found"
                }
            }
        }
    }

    /**
     * Calls control repository to check version. Wrapped in safe call to avoid crashes.
     */
    private suspend fun searchVersion(
        name: String,
        version: Int,
    ): VersionAppResponse? {
        val response = runCatching {
            claro30Repository.consultVersionApp(
                consultVersionAppRequest = ConsultVersionAppRequest(
                    name = name,
                    version = version,
                )
            )
        }.getOrNull()

        Log.d(TAG, "Result search version $response")
        return response
    }

    companion object {
        private const val TAG = "DownloadVersionWorker"

        // Input keys
        private const val KEY_NAME = "name"
        private const val KEY_VERSION = "version"
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"

        /**
         * Enqueue a periodic worker to run daily at [hourOfDay] (24h).
         * We compute a one-time initial delay to align to the requested hour, then create a periodic
         * request of one day. This ensures the worker runs once per day at approximately that time.
         */
        fun schedule(
            context: Context,
            name: String,
            version: Int,
            hourOfDay: Int,
            title: String,
            description: String
        ) {
            // Compute initial delay aligned to the requested hour
            val now = Calendar.getInstance()
            val target = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            if (target.before(now)) {
                // If the target time already passed today, run tomorrow
                target.add(Calendar.DAY_OF_YEAR, 1)
            }

            val initialDelayMillis = target.timeInMillis - now.timeInMillis

            // Create periodic request that will repeat every day
            val request = PeriodicWorkRequest.Builder(
                DownloadVersionWorker::class.java,
                1L, TimeUnit.DAYS
            )
                .setInputData(
                    workDataOf(
                        KEY_NAME to name,
                        KEY_VERSION to version,
                        KEY_TITLE to title,
                        KEY_DESCRIPTION to description,
                    )
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.MINUTES)
                .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
                .build()

            // Unique name ensures only one instance per app
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "download_version_at_time",
                ExistingPeriodicWorkPolicy.UPDATE, // update the existing schedule if already scheduled
                request
            )
        }
    }
}
