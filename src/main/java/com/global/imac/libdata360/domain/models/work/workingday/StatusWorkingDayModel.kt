package com.global.imac.libdata360.domain.models.work.workingday

/**
 * Dates, times and timezone are kept as plain strings, so nothing here parses or validates them.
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
     * This timezone is a separate field from the outer one; nothing here keeps the two equal.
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
