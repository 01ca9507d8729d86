/*
 * Defines one row of the Room table "monitoring", keyed by the string id, as an immutable record
 * that Room maps field for field to columns.
 */
package com.global.imac.libdata360.data.local.room.entitites

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field is a non-null String, so Room creates each column as NOT NULL TEXT; dates, times and
 * the active flag are stored as text, not parsed values.
 */
@Entity(tableName = "monitoring")
data class MonitoringEntity(
    @PrimaryKey val id : String,
    val type : String,
    val dateUpdate : String,
    val dateCreated : String,
    val crum : String,
    val exchange : String,
    val speciality :String,
    val codeId : String,
    val timeUpdated : String,
    val url : String,
    val health : String,
    val userId : String,
    val workstation : String,
    val platform : String,
    val timeCreated : String,
    val alias : String,
    val gc : String,
    val userType : String,
    val serviceType : String,
    val active : String
)
