/*
 * Empties the user store first and then the config store, and returns the config store's
 * preferences as they stand after the clear.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun clearAllDataBlock(): Preferences {

    val userStore = Datastore360.getUserDataStore(Datastore360.context)
    userStore.edit { config ->
        config.clear()
    }

    val configStore = Datastore360.getConfigDataStore(Datastore360.context)
    return configStore.edit { config ->
        config.clear()
    }
}
