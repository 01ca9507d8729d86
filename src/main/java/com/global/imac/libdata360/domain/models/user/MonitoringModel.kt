/*
 * Holds one user monitoring record as an immutable value, with every field, including dates, times
 * and the active flag, kept as a String.
 */
package com.global.imac.libdata360.domain.models.user

/**
 * Equality, hashCode and copy come from all twenty properties, so records match only when every
 * field matches.
 */
data class MonitoringModel(
    val type: String,
    val dateUpdate: String,
    val dateCreated: String,
    val crum: String,
    val exchange: String,
    val speciality: String,
    val codeId: String,
    val timeUpdated: String,
    val url: String,
    val health: String,
    val userId: String,
    val workstation: String,
    val platform: String,
    val timeCreated: String,
    val alias: String,
    val id: String,
    val gc: String,
    val userType: String,
    val serviceType: String,
    val active: String
)
