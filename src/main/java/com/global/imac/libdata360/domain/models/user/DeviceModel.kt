/*
 * Device registration record where only id360 is required; every other field defaults to an empty
 * string or false.
 */
package com.global.imac.libdata360.domain.models.user

data class DeviceModel(
    val module: String = "",
    val deviceId: String = "",
    val firebaseToken: String = "",
    val id360: String,
    val sessionActive: Boolean = false,
    val so: String = "",
    val model: String = "",
    val origin: String = "",
    val active: String = "",
    val moduleId: String = "",
    val projectId: String = ""
)
