/*
 * Persists a working-day status as its numeric id in the user preference store, where
 * UserDataStoreCollector resolves it back through getById.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

/**
 * Overwrites any earlier status and returns the preferences as they stand after the edit.
 */
internal suspend fun saveStatusWorkingDayBlock(workingDayStatus: WorkingDayStatus): Preferences =
    Datastore360.getUserDataStore(Datastore360.context).edit { pref ->
        pref[UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY] = workingDayStatus.id
    }
