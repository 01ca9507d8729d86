/*
 * Holds one user's schedule row, with entry, exit and meal times kept as millisecond Long values.
 */
package com.global.imac.libdata360.data.local.room.entitites.work.poc

data class ScheduleUserEntity(
    val id: Long,
    val id360: Long,
    val entryDateTimeMillis: Long,
    val exitDateTimeMillis: Long,
    val mealDateTimeMillis: Long,
    val breakStatus: String,
    val mealTimeMinutes: Int,
    val workedBreakStatus: String,
    val overtimeHours: Int
)
