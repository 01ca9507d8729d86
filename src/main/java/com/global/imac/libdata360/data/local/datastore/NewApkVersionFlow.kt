/*
 * Exposes the config store's Preferences flow as a flow of downloaded-APK models. Each collect
 * subscribes upstream through a NewApkVersionCollector, which emits one model for each snapshot.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.global.imac.libdata360.data.local.datastore.models.NewApkVersionDownloadedModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewApkVersionFlow(
    private val upstream: Flow<Preferences>,
    private val scope: CoroutineScope
) : Flow<NewApkVersionDownloadedModel> {
    override suspend fun collect(collector: FlowCollector<NewApkVersionDownloadedModel>) {
        upstream.collect(NewApkVersionCollector(collector, scope))
    }
}
