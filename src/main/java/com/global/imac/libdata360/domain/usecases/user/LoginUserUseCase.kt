package com.global.imac.libdata360.domain.usecases.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesSerializer

/**
 * A top-level delegate keeps one DataStore for this file, since DataStore rejects two active
 * instances on the same file.
 */
val Context.encryptedPreferences: DataStore<EncryptedPreferencesModel> by dataStore(
    fileName = "encrypted.preferences",
    serializer = EncryptedPreferencesSerializer
)
