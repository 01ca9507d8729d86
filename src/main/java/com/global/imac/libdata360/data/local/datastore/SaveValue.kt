/*
 * Writes one value under its key into preferences that are already open in a DataStore edit block.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

@PublishedApi
internal suspend fun <T> saveBlock(dataKey: Preferences.Key<T>, value: T, preferences: MutablePreferences) {
    preferences[dataKey] = value
}
