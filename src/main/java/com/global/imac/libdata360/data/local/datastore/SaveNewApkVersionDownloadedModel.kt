/*
 * Builds an edit lambda that writes an apk download id and version under two Long keys, and
 * applies it to the store returned by Datastore360.getConfigForever.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.NewApkVersionDownloadedModel

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * The edit that stores the download id and the version of a downloaded apk.
 */
internal fun newApkVersionDownloadedModelEdit(
    downloadId: Long,
    version: Long
): suspend (MutablePreferences) -> Unit = { mutablePreferences ->
        mutablePreferences[NewApkVersionDownloadedModel.PreferencesKeys.FILE_DOWNLOADED_ID_KEY] = downloadId
        mutablePreferences[NewApkVersionDownloadedModel.PreferencesKeys.VERSION_KEY] = version
}

/**
 * Returns the Preferences snapshot the edit produces; unlike the other save functions here, it
 * does not switch to Dispatchers.IO itself.
 */
internal suspend fun saveNewApkVersionDownloadedModelBlock(downloadId: Long, version: Long): Preferences =
    Datastore360.getConfigForever(Datastore360.context).edit(newApkVersionDownloadedModelEdit(downloadId = downloadId, version = version))
