/*
 * Holds the download id and version of a newly downloaded APK, plus an optional Uri;
 * PreferencesKeys gives DataStore keys only for the two Long values, not the Uri.
 */
package com.global.imac.libdata360.data.local.datastore.models

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey as longKey

data class NewApkVersionDownloadedModel(
    val downloadId: Long,
    val version: Long,
    val uri: Uri?
) {
    object PreferencesKeys {
        val FILE_DOWNLOADED_ID_KEY: Preferences.Key<Long> = longKey("apk_new_version_download_id")
        val VERSION_KEY: Preferences.Key<Long> = longKey("version_number")
    }
}
