package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Replaces any value already stored under dataKey in these preferences.
 */
internal suspend fun <T> MutablePreferences.saveValue(dataKey: Preferences.Key<T>, value: T) {
    set(dataKey, value)
}
