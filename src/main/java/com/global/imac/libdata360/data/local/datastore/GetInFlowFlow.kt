/*
 * Turns a Preferences flow into a flow of one key's value, with the default filled in for each
 * snapshot.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetInFlowFlow<T>(
    private val upstream: Flow<Preferences>,
    private val dataKey: Preferences.Key<T>,
    private val defaultValue: T,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect starts its own upstream subscription.
        upstream.collect(GetInFlowCollector(collector, dataKey, defaultValue))
    }
}
