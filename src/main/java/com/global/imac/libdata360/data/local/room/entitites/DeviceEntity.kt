/*
 * Room table of devices keyed by deviceId; every other column defaults to an empty string or
 * false.
 */
package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device")
data class DeviceEntity(
    @PrimaryKey
    val deviceId: String,
    val moduleDeviceId: String,
    val module: String = "",
    var firebaseToken: String = "",
    val id360: String = "",
    var sessionActive: Boolean = false,
    var so: String = "",
    var model: String = "",
    var origin: String = "",
    var active: String = "",
    var moduleId: String = "",
    var projectId: String = "",
)
