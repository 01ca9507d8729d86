/*
 * Receives each Preferences snapshot and passes only the Firebase token on to a string collector.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

import kotlinx.coroutines.flow.FlowCollector

class FirebaseTokenCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // When a snapshot has no token key, an empty string is sent, so the downstream never gets
        // null.
        downstream.emit(
            preferences[UserDataStoreModel.PreferencesKeys.FIREBASE_TOKEN] ?: ""
        )
    }
}
