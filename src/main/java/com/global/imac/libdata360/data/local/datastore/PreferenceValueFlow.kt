/*
 * Wraps a Preferences flow as a flow of one key's value. Each collect call collects the upstream
 * through a new PreferenceValueCollector, so every snapshot yields exactly one value.
 */
package com.global.imac.libdata360.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueFlow<T>(
    private val upstream: Flow<androidx.datastore.preferences.core.Preferences>,
    private val dataKey: androidx.datastore.preferences.core.Preferences.Key<T>,
    private val defaultValue: T
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(
            PreferenceValueCollector(collector, dataKey, defaultValue)
        )
    }
}
