/*
 * Singleton that gives the encrypted-preferences base an all-null default model and its generated
 * serializer.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.domain.sharedPreferences.BaseEncryptedSharedPreferences

object EncryptedPreferencesSerializer : BaseEncryptedSharedPreferences<EncryptedPreferencesModel>({ EncryptedPreferencesModel() }, EncryptedPreferencesModel.serializer())
