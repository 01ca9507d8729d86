/*
 * Immutable schedule record: entry, exit and meal times as Long millisecond values, break status
 * strings, meal-time minutes and overtime hours.
 */
package com.global.imac.libdata360.domain.models.work.poc

data class ScheduleModel(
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
