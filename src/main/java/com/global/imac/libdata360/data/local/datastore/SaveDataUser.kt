/*
 * Copies a user model into the user preferences store on the IO dispatcher, in one edit
 * transaction, then calls saveFirebaseToken and saveSocketId for the two values kept apart from
 * that transaction.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the user data in the user data store; the firebase token and the
 * socket id are saved separately, and only when they are not empty.
 */
suspend fun Datastore360.saveDataUserBlock(
    userDataStore: UserDataStoreModel
) = withContext(Dispatchers.IO) {
    userDataStore.run {

        // All assignments in this block are committed together, so readers never see a
        // half-written user.
        context.userDataStore.edit { mutablePreferences ->

            mutablePreferences[UserDataStoreModel.PreferencesKeys.ID_USER] = id360
            mutablePreferences[UserDataStoreModel.PreferencesKeys.EMAIL] = email
            mutablePreferences[UserDataStoreModel.PreferencesKeys.FIRST_NAME] = firstName
            mutablePreferences[UserDataStoreModel.PreferencesKeys.MATERNAL_NAME] = maternalName
            mutablePreferences[UserDataStoreModel.PreferencesKeys.LAST_NAME] = lastName

            // An empty auth token leaves any earlier stored token untouched instead of overwriting
            // it.
            if (authToken.isNotEmpty())
                mutablePreferences[UserDataStoreModel.PreferencesKeys.AUTH_TOKEN] = authToken

            mutablePreferences[UserDataStoreModel.PreferencesKeys.DEVICE_ID] = deviceId
            mutablePreferences[UserDataStoreModel.PreferencesKeys.SESSION_ID] = sessionId

            // Only the status's id is stored, so reading it back needs a mapping from id to
            // status.
            mutablePreferences[UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY] = statusWorkingDay.id
            mutablePreferences[UserDataStoreModel.PreferencesKeys.VIDEO_ANALYTICS_ID] = videoAnalyticsId
        }

        // These writes run after the edit above has committed, so a failure here still leaves the
        // user fields saved.
        if (firebaseToken.isNotEmpty()) saveFirebaseToken(firebaseToken)
        if (socketId.isNotEmpty()) saveSocketId(socketId)
    }
}
