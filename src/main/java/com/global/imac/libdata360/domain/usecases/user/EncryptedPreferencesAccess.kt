package com.global.imac.libdata360.domain.usecases.user

import android.content.Context
import androidx.datastore.core.DataStore
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel

/**
 * Getter-style access to [encryptedPreferences], the form the login use cases call.
 */
fun Context.getEncryptedPreferences(): DataStore<EncryptedPreferencesModel> = encryptedPreferences
