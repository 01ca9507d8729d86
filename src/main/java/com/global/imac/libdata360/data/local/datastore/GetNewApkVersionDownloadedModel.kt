/*
 * Reads the current downloaded-APK record once from the config store, suspending until the first
 * snapshot arrives.
 */
package com.global.imac.libdata360.data.local.datastore

import com.global.imac.libdata360.data.local.datastore.models.NewApkVersionDownloadedModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.getNewApkVersionDownloadedModelBlock(): NewApkVersionDownloadedModel {
    val upstream = Datastore360.getConfigForever(Datastore360.context).data
    // first() stops the upstream collection after one model.
    return NewApkVersionFlow(upstream, this).first()
}
