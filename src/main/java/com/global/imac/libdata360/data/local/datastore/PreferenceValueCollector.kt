/*
 * Maps each Preferences snapshot to the value stored under one key, and passes defaultValue on
 * when that key is absent.
 */
package com.global.imac.libdata360.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector

class PreferenceValueCollector<T>(
    private val downstream: FlowCollector<T>,
    private val dataKey: androidx.datastore.preferences.core.Preferences.Key<T>,
    private val defaultValue: T
) : FlowCollector<androidx.datastore.preferences.core.Preferences> {

    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        // Downstream cannot tell a missing key from a stored value equal to defaultValue.
        downstream.emit(value[dataKey] ?: defaultValue)
    }
}
