/*
 * Plain record of one state entry of an activity: state id and name, time in millis, comments, and
 * the person's names, id360 and payroll number.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

data class ActivityTraceabilityEntity(
    val id: Long,
    val activityId: Long,
    val stateId: Int,
    val state: String,
    val traceabilityDateTimeMillis: Long,
    val comments: String,
    val id360: Long,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val payrollNumber: Long
)
