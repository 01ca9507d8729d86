/*
 * Holds one user's profile, active and favorite flags, and last update time.
 */
package com.global.imac.libdata360.domain.models.work

data class UserModel(
    val userId: String,
    val name: String,
    val email: String,
    val department: String,
    val phoneNumber: String,
    val urlPhoto: String,
    val active: Boolean,
    val favorite: Boolean,
    val updateAt: Long
)
