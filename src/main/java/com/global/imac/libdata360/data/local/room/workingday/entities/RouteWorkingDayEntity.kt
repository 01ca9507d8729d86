/*
 * Room table of recorded route points, one row per coordinate pair and timestamp, all stored as
 * strings.
 */
package com.global.imac.libdata360.data.local.room.workingday.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "working_day_route"
)
/**
 * A null id lets Room generate the key on insert.
 */
data class RouteWorkingDayEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val latitude: String,
    val longitude: String,
    val createAt: String
)
