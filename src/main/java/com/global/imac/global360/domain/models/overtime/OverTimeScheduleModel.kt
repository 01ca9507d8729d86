/*
 * Holds one overtime schedule row and derives a display range and two eligibility checks from its
 * string fields.
 */
package com.global.imac.global360.domain.models.overtime

data class OverTimeScheduleModel(
    val id : Int,
    val scheduleIn: String,
    val scheduleOut: String,
    val lunchTime: Int,
    val overTimeHours: Int,
    val restWorked: String,
    val rest: String
){
    val displaySchedule: String get() {
        // Keeps the text after the first space, so "D 08:00" gives "08:00"; a value with no space
        // throws.
        val timeIn = scheduleIn.split(" ")[1]
        val timeOut = scheduleOut.split(" ")[1]
        return "$timeIn - $timeOut"
    }
    /**
     * True when both flags are "0" or both are "1"; any other value gives false.
     */
    fun canAllowedOvertime(): Boolean =
        (rest == "0" && restWorked == "0") || (rest == "1" && restWorked == "1")

    fun canRestWorkedBeRequested(): Boolean = rest == "1" && restWorked == "0"

}
