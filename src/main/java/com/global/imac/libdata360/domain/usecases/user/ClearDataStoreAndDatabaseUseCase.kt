/*
 * Wipes locally stored user state on the IO dispatcher. It resets the encrypted preferences to a
 * default EncryptedPreferencesModel, clears every Room table, and returns the Preferences produced
 * by Datastore360.clearAllData().
 */
package com.global.imac.libdata360.domain.usecases.user

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.config.Database360
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearDataStoreAndDatabaseUseCase(private val context: Context, private val dataBase360: Database360) {
    suspend operator fun invoke(): Preferences {
        return withContext(Dispatchers.IO) {
            val encryptedDataStore = context.encryptedPreferences
            encryptedDataStore.updateData { EncryptedPreferencesModel() }
            dataBase360.clearAllTables()
            // This is the last expression of the withContext block, so its Preferences result
            // becomes the value of invoke.
            Datastore360.clearAllData()
        }
    }
}
