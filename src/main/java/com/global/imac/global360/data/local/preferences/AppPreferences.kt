/*
 * Gives callers the context's preferences DataStore, read anew from the context on every access.
 */
package com.global.imac.global360.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class AppPreferences(private val context: Context) {

    val dataStore: DataStore<Preferences>
        get() = context.dataStore

}
