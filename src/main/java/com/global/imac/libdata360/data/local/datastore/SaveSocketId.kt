package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

/**
 * Written to the user store, where getSocketId reads it back; overwrites any earlier socket id.
 */
internal suspend fun saveSocketIdBlock(socketId: String): Preferences =
    Datastore360.getUserDataStore(Datastore360.context).edit { pref ->
        pref[UserDataStoreModel.PreferencesKeys.SOCKET_ID] = socketId
    }
