/*
 * Request body pairing a user's id360 with a date, for overtime schedules.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak

data class OverTimeSchedulesByUserDateRequest(val id360:String, val date:String)
