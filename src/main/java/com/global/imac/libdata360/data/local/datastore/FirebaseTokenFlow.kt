/*
 * Turns a Preferences flow into a flow of the Firebase token: each collect call collects the
 * upstream anew through a fresh FirebaseTokenCollector.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirebaseTokenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            FirebaseTokenCollector(collector)
        )
    }
}
