package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

/**
 * Stores the device module id in the user data store's edit.
 */
internal fun saveDeviceModuleIdBlock(
    deviceModuleId: String, mutablePreferences: MutablePreferences
) {
    mutablePreferences[UserDataStoreModel.PreferencesKeys.ID_MODULE_DEVICE] = deviceModuleId
}
