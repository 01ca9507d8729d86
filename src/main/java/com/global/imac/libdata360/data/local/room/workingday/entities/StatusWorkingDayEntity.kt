/*
 * Room table holding working-day status snapshots keyed by the status id, with date, time and
 * timezone fields kept as strings plus a connected-time breakdown.
 */
package com.global.imac.libdata360.data.local.room.workingday.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel

@Entity(
    tableName = "working_day_status"
)
data class StatusWorkingDayEntity (
    val id360: String,
    val dateUpdated: String,
    val dateCreated: String,
    val timezone: String,
    val timeUpdated: String,
    val idStatus: Int,
    val dateFinished: String,
    val timeFinished: String,
    val timeCreated: String,
    @PrimaryKey
    val id: Long,
    val status: String,
    val breakdownOfTimeConnected: StatusWorkingDayModel.BreakdownOfTimeConnectedModel
)
