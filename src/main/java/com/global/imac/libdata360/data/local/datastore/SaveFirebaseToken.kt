/*
 * Writes the firebase token on the IO dispatcher, replacing any earlier value.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the firebase token in the always available data store.
 */
suspend fun Datastore360.saveFirebaseTokenBlock(
    firebaseToken: String
) = withContext(Dispatchers.IO) {
    // The store is dataAlwaysAvailable, not userDataStore, even though the key comes from
    // UserDataStoreModel.PreferencesKeys.
    context.dataAlwaysAvailable.edit { mutablePreferences ->
        mutablePreferences[UserDataStoreModel.PreferencesKeys.FIREBASE_TOKEN] = firebaseToken
    }
}
