package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Stored through getConfigForever, not the user store; returns the preferences as they stand after
 * the edit.
 */
internal suspend fun saveNewApkVersionDownloadedModel(downloadId: Long, version: Long): Preferences =
    Datastore360.getConfigForever(Datastore360.context).edit(newApkVersionDownloadedModelEdit(downloadId = downloadId, version = version))
