/*
 * Overwrites only the device-id entry of the user preferences store, on the IO dispatcher.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the device id in the user data store.
 */
suspend fun Datastore360.saveDeviceIdBlock(
    deviceId: String
) = withContext(Dispatchers.IO) {
    // Unlike saveDataUserBlock, there is no empty check, so an empty id is stored as given.
    context.userDataStore.edit { mutablePreferences ->
        mutablePreferences[UserDataStoreModel.PreferencesKeys.DEVICE_ID] = deviceId
    }
}
