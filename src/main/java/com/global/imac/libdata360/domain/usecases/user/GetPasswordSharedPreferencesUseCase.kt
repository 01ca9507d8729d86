/*
 * Reads the current contents of the encrypted preferences store once, suspending until the first
 * EncryptedPreferencesModel is emitted and then returning it.
 */
package com.global.imac.libdata360.domain.usecases.user

import android.app.Application
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import kotlinx.coroutines.flow.first

class GetPasswordSharedPreferencesUseCase(private val application: Application) {
    suspend operator fun invoke(): EncryptedPreferencesModel {
        val encryptedDataStore = application.applicationContext.encryptedPreferences
        return encryptedDataStore.data.first()
    }
}
