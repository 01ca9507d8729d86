/*
 * Sends a password change for the account named by id360, with Gson mapping each field to the
 * Spanish JSON key above it.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.claro360

import com.google.gson.annotations.SerializedName

/**
 * The new password and its confirmation are two separate fields, sent exactly as given.
 */
data class UpdatePassword360Request(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("passwordActual")
    val currentPassword: String,
    @SerializedName("nuevoPassword")
    val newPassword: String,
    @SerializedName("confirmarPassword")
    val confirmPassword: String,
)
