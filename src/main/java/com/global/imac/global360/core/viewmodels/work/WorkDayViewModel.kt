package com.global.imac.global360.core.viewmodels.work

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keep one DataStore per file name; two active instances on one file fail.
 */
val Context.workDayStore: DataStore<Preferences> by preferencesDataStore(
    name = "work_day_store"
)
private val KEY_CACHED_WORK_DAY_MODEL = stringPreferencesKey("cached_work_day_model")
