package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

/**
 * Stores the device module id in the user data store.
 */
suspend fun Datastore360.saveDeviceModuleId(
    deviceModuleId: String
) = context.userDataStore.edit { mutablePreferences ->
    mutablePreferences[UserDataStoreModel.PreferencesKeys.ID_MODULE_DEVICE] = deviceModuleId
}
