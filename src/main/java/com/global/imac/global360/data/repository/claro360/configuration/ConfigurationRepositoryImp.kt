/*
 * Saves the user's theme choice as an integer id in a preferences DataStore, under one key.
 * Reading takes the current stored snapshot and maps the id back to a ThemeMode. Writing stores
 * the enum's id, so the ids must stay stable between writes and reads.
 */
package com.global.imac.global360.data.repository.claro360.configuration

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

import com.global.imac.global360.data.local.preferences.AppPreferences
import com.global.imac.global360.ui.theme.ThemeMode

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class ConfigurationRepositoryImp @Inject constructor(
    @ApplicationContext private val context: Context
) : ConfigurationRepository {

    /**
     * The preferences wrapper is built from the application context and not from an Activity, so
     * the repository holds no screen reference.
     */
    private val appPreferences = AppPreferences(context)

    companion object {
        private const val THEME_MODE_KEY = "theme_mode"
    }

    override suspend fun getThemeMode(): ThemeMode {
        // The same key name and type must be used here and in setThemeMode, or saved values will
        // not be found.
        val key = intPreferencesKey(THEME_MODE_KEY)
        // Falls back to id 0 when no theme mode has been stored yet
        val preference = appPreferences.dataStore.data.first()[key] ?: 0
        return ThemeMode.findById(preference)
    }

    /**
     * DataStore's edit suspends until the new value has been written, so a getThemeMode call made
     * after this returns sees the new id.
     */
    override suspend fun setThemeMode(themeMode: ThemeMode) {
        val key = intPreferencesKey(THEME_MODE_KEY)
        appPreferences.dataStore.edit {
            it[key] = themeMode.id
        }
    }
}
