/*
 * Turns each Preferences snapshot into a NewApkVersionDownloadedModel: it reads the download id
 * and version, resolves a content URI for the file, and emits the combined model downstream.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.global.imac.libdata360.data.local.datastore.models.NewApkVersionDownloadedModel
import com.global.imac.libdata360.di.LibData360Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class NewApkVersionCollector(
    private val collector: FlowCollector<NewApkVersionDownloadedModel>,
    private val scope: CoroutineScope
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key becomes 0L, so a store with no record still emits a model with id 0 and
        // version 0.
        val fileId = value[NewApkVersionDownloadedModel.PreferencesKeys.FILE_DOWNLOADED_ID_KEY] ?: 0L
        val version = value[NewApkVersionDownloadedModel.PreferencesKeys.VERSION_KEY] ?: 0L
        // A failed URI lookup is printed and gives a null uri, so the flow keeps going.
        val uri = runCatching {
            LibData360Provider.provideDownloadManagerAndroid().getDownloadedFileUriByFileProvider(fileId)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()

        val model = NewApkVersionDownloadedModel(
            fileId,
            version,
            uri
        )
        collector.emit(model)
    }
}
