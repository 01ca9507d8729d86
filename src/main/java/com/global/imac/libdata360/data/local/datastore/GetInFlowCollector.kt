/*
 * Maps each Preferences snapshot to the value stored under one key, using the default when the key
 * is absent, and passes it downstream.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class GetInFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val dataKey: Preferences.Key<T>,
    private val defaultValue: T,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[dataKey] ?: defaultValue)
    }
}
