/*
 * Local record of one status entry in an activity's history, together with the person's id360,
 * name parts and employee number.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

data class ActivityTraceabilityApoloEntity(
    val id: Long,
    val activityId: Long,
    val statusId: Long,
    val status: String,
    val isActive: Boolean,
    val createdAtMillis: Long,
    val comments: String,
    val id360: Long,
    val firstName: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val employeeNumber: Long
)
