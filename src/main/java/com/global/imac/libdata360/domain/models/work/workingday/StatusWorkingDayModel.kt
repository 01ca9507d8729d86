/*
 * Builds a non-null working-day status model from three sources: a network status response, a Room
 * entity and a retail POC response. The two response mappers swap every null field for an empty
 * string, zero, false or an empty list, so callers never null-check the model. The network mapper
 * hands its nested breakdown to the breakdown mapper, which maps each segment in turn. The entity
 * mapper copies fields unchanged, and the POC mapper, having no breakdown to read, attaches an
 * all-empty one.
 */
package com.global.imac.libdata360.domain.models.work.workingday

import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.StatusWorkingDayPocResponse
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetStatusWorkingDayResponse

/**
 * Holds one working-day status record; every field is non-null, with empty strings or zero
 * standing for values the source left out.
 */
data class StatusWorkingDayModel(
    val dateUpdated: String,
    val dateCreated: String,
    val timezone: String,
    val timeUpdated: String,
    val idStatus: Int,
    val dateFinished: String,
    val timeFinished: String,
    val timeCreated: String,
    val id: Long,
    val status: String,
    val breakdownOfTimeConnected: BreakdownOfTimeConnectedModel
) {

    /**
     * Summarises connected time for the day: totals in minutes, active and paused flags, and the
     * list of segments that make up those totals.
     */
    data class BreakdownOfTimeConnectedModel(
        val journalActive: Boolean,
        val journalMinutes: Int,
        val journalPaused: Boolean,
        val pauseMinutes: Int,
        val startJournal: String,
        val timezone: String,
        val idRegJournal: Long,
        val endCalculation: String,
        val segments: List<SegmentModel>
    ) {
        /**
         * Describes one time span with its status; counts is a flag that the mappers only default
         * to false when it is missing.
         */
        data class SegmentModel(
            val counts: Boolean,
            val idStatus: Int,
            val start: String,
            val end: String,
            val minutes: Int,
            val status: String
        )
    }
}

/**
 * A missing breakdown becomes a positional all-default breakdown (false, 0, false, 0, three empty
 * strings, id 0, empty segment list), so the model always carries one.
 */
fun GetStatusWorkingDayResponse.toStatusWorkingDayModel()
        : StatusWorkingDayModel =
    com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel(
        dateUpdated = dateUpdated ?: "",
        dateCreated = dateCreated ?: "",
        timezone = timezone ?: "",
        timeUpdated = timeUpdated ?: "",
        idStatus = idStatus ?: 0,
        dateFinished = dateFinished ?: "",
        timeFinished = timeFinished ?: "",
        timeCreated = timeCreated ?: "",
        id = id ?: 0,
        status = status ?: "",
        breakdownOfTimeConnected = breakdownOfTimeConnected?.toBreakdownOfTimeConnectedModel()
            ?: com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel.BreakdownOfTimeConnectedModel(
                false,
                0,
                false,
                0,
                "",
                "",
                0,
                "",
                listOf()
            )
    )

/**
 * A null segment list becomes an empty list; otherwise each segment goes through toSegmentModel,
 * keeping the response order.
 */
fun GetStatusWorkingDayResponse.BreakdownOfTimeConnectedResponse.toBreakdownOfTimeConnectedModel()
        : StatusWorkingDayModel.BreakdownOfTimeConnectedModel =
    StatusWorkingDayModel.BreakdownOfTimeConnectedModel(
        journalActive = journalActive ?: false,
        journalMinutes = journalMinutes ?: 0,
        journalPaused = journalPaused ?: false,
        pauseMinutes = pauseMinutes ?: 0,
        startJournal = startJournal ?: "",
        timezone = timezone ?: "",
        idRegJournal = idRegJournal ?: 0,
        endCalculation = endCalculation ?: "",
        segments = segments?.map { it.toSegmentModel() }
            ?: listOf()
    )

/**
 * Each null field takes its type's default, so a segment with only minutes set maps to counts
 * false, idStatus 0, empty start, end and status.
 */
fun GetStatusWorkingDayResponse.BreakdownOfTimeConnectedResponse.SegmentResponse.toSegmentModel():
        StatusWorkingDayModel.BreakdownOfTimeConnectedModel.SegmentModel =
    StatusWorkingDayModel.BreakdownOfTimeConnectedModel.SegmentModel(
        counts = this.counts ?: false,
        idStatus = this.idStatus ?: 0,
        start = this.start ?: "",
        end = this.end ?: "",
        minutes = this.minutes ?: 0,
        status = this.status ?: ""
    )

/**
 * The entity's fields are passed through as they are, breakdown included, with no defaulting.
 */
fun StatusWorkingDayEntity.toStatusWorkingDayModel():
        StatusWorkingDayModel =
    StatusWorkingDayModel(
        dateUpdated = dateUpdated,
        dateCreated = dateCreated,
        timezone = timezone,
        timeUpdated = timeUpdated,
        idStatus = idStatus,
        dateFinished = dateFinished,
        timeFinished = timeFinished,
        timeCreated = timeCreated,
        id = id,
        status = status,
        breakdownOfTimeConnected = breakdownOfTimeConnected
    )

/**
 * The dates and times shift by role: POC created fills dateUpdated and timeUpdated, and POC
 * started fills dateCreated and timeCreated.
 */
fun StatusWorkingDayPocResponse.toStatusWorkingDayModel()
        : StatusWorkingDayModel =
    StatusWorkingDayModel(
        dateUpdated = dateCreated ?: "",
        dateCreated = dateStarted ?: "",
        timezone = timezone ?: "",
        timeUpdated = timeCreated ?: "",
        idStatus = idStatus ?: 0,
        dateFinished = dateFinished ?: "",
        timeFinished = timeFinished ?: "",
        timeCreated = timeStarted ?: "",
        id = id ?: 0,
        status = status ?: "",
        breakdownOfTimeConnected = StatusWorkingDayModel.BreakdownOfTimeConnectedModel(
            journalActive = false,
            journalMinutes = 0,
            journalPaused = false,
            pauseMinutes = 0,
            startJournal = "",
            timezone = "",
            idRegJournal = 0,
            endCalculation = "",
            segments = listOf()
        )
    )
