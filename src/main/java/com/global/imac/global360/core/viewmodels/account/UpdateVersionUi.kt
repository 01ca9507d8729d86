/*
 * Immutable state for a version update: whether the query still loads, the version, whether it is
 * required, the store choice and download progress, which stateDescription turns into a Spanish
 * label.
 */
package com.global.imac.global360.core.viewmodels.account

import com.global.imac.global360.core.extensions.isStore
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid
import com.global.imac.libdata360.domain.models.platform.StoreType

data class UpdateVersionUi(
    /**
     * True while the version query runs; the view model clears it once an answer arrives.
     */
    val isLoading: Boolean = true,
    val version: String = "",
    val requiredUpdate: Boolean = true,
    val storeType: StoreType? = null,
    val availableStores: List<StoreType> = emptyList(),
    val newFeatures: List<String> = emptyList(),
    val downloadStatus: DownloadManagerAndroid.DownloadStatus? = null
) {
    /**
     * Store switching is offered only when two or more stores are listed, so an empty or single
     * list gives false.
     */
    val canChangeStore: Boolean get() = availableStores.size > 1
    /**
     * The null check short-circuits, so a missing store type counts as not updating from a store.
     */
    val updateFromStore: Boolean get() = storeType != null && storeType.isStore

    fun stateDescription(): String =
        when (downloadStatus) {
            is DownloadManagerAndroid.DownloadStatus.Paused -> "Descarga pausada"
            is DownloadManagerAndroid.DownloadStatus.Pending -> "Esperando a descargar archivo"
            is DownloadManagerAndroid.DownloadStatus.Successful -> "Actualizacion descargada"
            is DownloadManagerAndroid.DownloadStatus.Failed -> "Error al descargar archivo"
            is DownloadManagerAndroid.DownloadStatus.Running -> "Descargando Actualizacion"
            // No download status yields an empty label.
            null -> ""
        }
}
