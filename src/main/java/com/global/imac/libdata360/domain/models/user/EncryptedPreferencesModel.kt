/*
 * Serializable optional password and token, both null by default.
 */
package com.global.imac.libdata360.domain.models.user

import kotlinx.serialization.Serializable

@Serializable
data class EncryptedPreferencesModel(
    val password: String? = null,
    val token: String? = null
)
