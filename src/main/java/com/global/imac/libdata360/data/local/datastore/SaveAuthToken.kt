package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

/**
 * Replaces any token already stored under the AUTH_TOKEN key.
 */
internal suspend fun MutablePreferences.saveAuthToken(authToken: String) {
    set(UserDataStoreModel.PreferencesKeys.AUTH_TOKEN, authToken)
}
