package com.global.imac.global360.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's own settings file (theme mode); one DataStore per process for this name.
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")
