/*
 * Writes the auth token into user preferences, either inside a caller's edit block or as a
 * separate edit run on the IO dispatcher.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MutablePreferences.saveAuthToken(authToken: String) {
    set(UserDataStoreModel.PreferencesKeys.AUTH_TOKEN, authToken)
}

/**
 * Stores the auth token in the user data store.
 */
suspend fun Datastore360.saveAuthTokenBlock(
    authToken: String
) = withContext(Dispatchers.IO) {
    context.userDataStore.edit { mutablePreferences ->

        if (authToken.isNotEmpty())
            mutablePreferences[UserDataStoreModel.PreferencesKeys.AUTH_TOKEN] = authToken
    }
}
