package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.NewApkVersionDownloadedModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the download id and the version of a downloaded apk.
 */
suspend fun Datastore360.saveNewApkVersionDownloadedModel(
    downloadId: Long,
    version: Long
) = withContext(Dispatchers.IO) {
    // Both values go in one edit transaction, so readers never see a new download id paired with
    // an old version.
    context.userDataStore.edit { mutablePreferences ->
        mutablePreferences[NewApkVersionDownloadedModel.PreferencesKeys.FILE_DOWNLOADED_ID_KEY] = downloadId
        mutablePreferences[NewApkVersionDownloadedModel.PreferencesKeys.VERSION_KEY] = version
    }
}
