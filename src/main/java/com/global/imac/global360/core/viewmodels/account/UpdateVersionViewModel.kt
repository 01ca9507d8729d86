/*
 * Checks whether a newer build of the app is required and lets the user update either by opening a
 * store link or by downloading the APK and launching the installer. On creation it queries the use
 * case, fills updateVersionUi with the version, stores and features, and picks a default store.
 * For a Bucket store it fetches remote file info and reuses an earlier download if one is still
 * valid. downloadFile pushes download progress into updateVersionUi and saves the finished
 * download in Datastore360. installApk reads downloadId, so it depends on downloadFile or
 * prepareStoreType having set it first.
 */
package com.global.imac.global360.core.viewmodels.account

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.global.imac.global360.core.extensions.getDistributionChannel
import com.global.imac.global360.core.extensions.isSameAs
import com.global.imac.global360.core.extensions.isSameTypeAs
import com.global.imac.global360.core.extensions.isStore
import com.global.imac.global360.core.extensions.storeIsAvailable
import com.global.imac.global360.core.viewmodels.bases.BaseViewModel
import com.global.imac.libdata360.core.extensions.exist
import com.global.imac.libdata360.core.extensions.openApkInstaller
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.datastore.models.NewApkVersionDownloadedModel
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.models.platform.StoreType
import com.global.imac.libdata360.domain.usecases.app.GetUrlOfNewAppVersionUseCase
import com.global.imac.libdata360.utils.FileUtils
import com.global.imac.libdata360.utils.RemoteFileInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class UpdateVersionViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModel() {
    val getNewVersionUseCase: GetUrlOfNewAppVersionUseCase =
        LibData360Provider.provideGetUrlOfNewAppVersionUseCase()
    /**
     * Set only for a Bucket store in prepareStoreType or by a non-store downloadFile; reading it
     * before then throws.
     */
    lateinit var urlNewApk: String
    /**
     * Stays 0 unless an update is required and at least one store exists; downloadFile saves it
     * with the finished download.
     */
    var numberVersion: Int = 0

    private val _updateByStore = MutableSharedFlow<String>()
    val updateByStore: SharedFlow<String> = _updateByStore.asSharedFlow()

    val updateVersionUi = MutableStateFlow(UpdateVersionUi())
    val downloadInfo = MutableStateFlow<RemoteFileInfo?>(null)

    /**
     * Stays 0 until a download starts or a saved download is reused.
     */
    var downloadId: Long = 0

    init {
        // The update check starts as soon as the ViewModel is created.
        getInfoNewVersion()
    }

    fun getInfoNewVersion() {
        viewModelScope.launch {
            val newVersion = getNewVersionUseCase.invoke("Retail.apk", 14)
            Timber.d("buscando actualizaciones...")
            when (newVersion) {
                is GetUrlOfNewAppVersionUseCase.Result.Error,
                is GetUrlOfNewAppVersionUseCase.Result.NoRequiredUpdate -> {
                    updateVersionUi.update {
                        updateVersionUi.value.copy(isLoading = false)
                    }
                    Timber.d("no requiere actualizar app $newVersion")
                }

                is GetUrlOfNewAppVersionUseCase.Result.RequireUpdate -> {
                    Timber.d("REQUIERE ACTULIZACION DE APP")
                    // With no stores, only loading is cleared, so the UI gets no version, store or
                    // features.
                    if (newVersion.storeTypes.isEmpty()) {
                        updateVersionUi.update {
                            updateVersionUi.value.copy(isLoading = false)
                        }
                    } else {
                        numberVersion = newVersion.numberVersion
                        val storeType = resolveStoreType(newVersion.storeTypes.filterNotNull())
                        updateVersionUi.update {
                            updateVersionUi.value.copy(
                                isLoading = false,
                                version = newVersion.version,
                                storeType = storeType,
                                availableStores = newVersion.storeTypes.filterNotNull(),
                                newFeatures = newVersion.features,
                                downloadStatus = null
                            )
                        }
                        // Runs after the UI update so that the store comparison in
                        // prepareStoreType sees the newly chosen store.
                        prepareStoreType(storeType)
                    }
                }
            }
        }
    }

    /**
     * Picks the store matching the distribution channel, then the first available store,
     * then the first store, falling back to the first entry of [storeTypes].
     */
    fun resolveStoreType(storeTypes: List<StoreType>): StoreType? {
        val stores = when {
            // An empty list gives null and a single entry is returned as is, even if it is not a
            // store.
            storeTypes.size <= 1 -> return storeTypes.firstOrNull()
            else -> storeTypes.filter { it.isStore }
        }

        val preferredType = context.getDistributionChannel()
        stores.firstOrNull { it.isSameTypeAs(preferredType) }?.let { return it }

        val availableStore = stores.firstOrNull { context.storeIsAvailable(it) }
        // For [Bucket, A, B] where neither store matches the channel and only B is available, the
        // result is B. If no entry is a store, stores is empty and the first entry is returned.
        return availableStore ?: stores.firstOrNull() ?: storeTypes.first()
    }

    fun selectStoreType(storeType: StoreType) {
        // Choosing the same store again does nothing, so its download info and status are kept.
        if (storeType.isSameAs(updateVersionUi.value.storeType)) return
        // Clears the previous store's file info and download status so they are not shown for the
        // new choice.
        downloadInfo.update { null }
        updateVersionUi.update { updateVersionUi.value.copy(storeType = storeType, downloadStatus = null) }
        viewModelScope.launch { prepareStoreType(storeType) }
    }

    private suspend fun prepareStoreType(storeType: StoreType?) {
        // Only Bucket stores deliver an APK file; other store types need no setup.
        if (storeType !is StoreType.Bucket) return
        urlNewApk = storeType.appLink
        // The file info is fetched in its own coroutine so it does not hold up the saved-download
        // check. The result is dropped if the user has switched stores in the meantime.
        viewModelScope.launch(Dispatchers.IO) {
            val fileInfo = FileUtils.getRemoteFileInfo(storeType.appLink)
            if (storeType.isSameAs(updateVersionUi.value.storeType)) downloadInfo.update { fileInfo }
        }
        // If the saved version is 5, numberVersion 5 passes and numberVersion 6 returns null, so
        // the APK has to be downloaded again.
        val downloadedVersion = versionIsDownloaded(numberVersion) ?: return
        downloadId = downloadedVersion.downloadId
        updateVersionUi.update {
            updateVersionUi.value.copy(
                downloadStatus = DownloadManagerAndroid.DownloadStatus.Successful(downloadedVersion.uri!!)
            )
        }
    }

    fun downloadFile() {
        val storeType = updateVersionUi.value.storeType ?: return

        if (storeType.isStore) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeType.appLink))
            // Needed because the application context, not an Activity, starts the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return
        }

        urlNewApk = storeType.appLink
        // Overwrites any earlier downloadId, so installApk always uses the most recent download.
        downloadId = LibData360Provider.provideDownloadManagerAndroid().downloadFile(
            "Nueva versión Retail",
            "Descargando nueva version de retail",
            urlNewApk
        )
        // Every status is copied into the UI. A successful download is saved so that
        // versionIsDownloaded can find it on a later launch.
        viewModelScope.launch {
            LibData360Provider.provideDownloadManagerAndroid().waitForDownloadResult(downloadId)
                .collect { status ->
                    updateVersionUi.update { updateVersionUi.value.copy(downloadStatus = status) }
                    if (status is DownloadManagerAndroid.DownloadStatus.Successful) {
                        Datastore360.saveNewApkVersionDownloadedModel(downloadId, numberVersion.toLong())
                    }
                }
        }
    }

    fun installApk() {
        viewModelScope.launch {
            // The URI comes through the app's own file-provider authority. A null result means the
            // installer is not opened.
            val uri = LibData360Provider.provideDownloadManagerAndroid()
                .getDownloadedFileUriByFileProvider(
                    downloadId,
                    context.packageName + ".provider"
                )
            launch(Dispatchers.Main) {
                uri?.let {
                    it.openApkInstaller(context)
                }
            }
        }
    }

    /**
     * Returns the saved download only when its version is at least newVersion and its file still
     * exists.
     */
    suspend fun versionIsDownloaded(newVersion: Int): NewApkVersionDownloadedModel? {
        val newApkVersionDownloadedModel = Datastore360.getNewApkVersionDownloadedModel()
        if (newVersion > newApkVersionDownloadedModel.version) return null
        if (!newApkVersionDownloadedModel.uri.exist(context)) return null
        return newApkVersionDownloadedModel
    }
}
