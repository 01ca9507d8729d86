package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the auth token in the user data store.
 */
suspend fun Datastore360.saveAuthToken(
    authToken: String
) = withContext(Dispatchers.IO) {
    // An empty token is ignored rather than stored, so this call never clears an existing token.
    context.userDataStore.edit { mutablePreferences ->

        if (authToken.isNotEmpty())
            mutablePreferences[UserDataStoreModel.PreferencesKeys.AUTH_TOKEN] = authToken
    }
}
