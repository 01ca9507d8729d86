/*
 * Models the JSON reply for a working-day status record, which Gson fills in through the
 * SerializedName keys. The top level holds ids, the status and separate date and time strings. Its
 * nested breakdown holds the connected and paused minute totals plus a list of segments, each with
 * its own status, start, end and minutes. Every property is nullable, so callers must handle keys
 * that are missing from the payload. Dates and times stay raw strings here, and nothing in this
 * file parses them.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetStatusWorkingDayResponse(
    @SerializedName("date_updated")
    val dateUpdated: String?,
    @SerializedName("date_created")
    val dateCreated: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("time_updated")
    val timeUpdated: String?,
    @SerializedName("id_status")
    val idStatus: Int?,
    @SerializedName("date_finished")
    val dateFinished: String?,
    @SerializedName("time_finished")
    val timeFinished: String?,
    @SerializedName("time_created")
    val timeCreated: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("desglose_tiempo_conectado")
    val breakdownOfTimeConnected: BreakdownOfTimeConnectedResponse?
) : Base360Response() {
    /**
     * Read from "desglose_tiempo_conectado". Its timezone is a separate field from the top-level
     * one, and this code never reconciles the two.
     */
    data class BreakdownOfTimeConnectedResponse(
        @SerializedName("jornada_activa")
        val journalActive: Boolean?,
        @SerializedName("jornada_minutos")
        val journalMinutes: Int?,
        @SerializedName("jornada_pausada")
        val journalPaused: Boolean?,
        @SerializedName("pausa_minutos")
        val pauseMinutes: Int?,
        @SerializedName("inicio_jornada")
        val startJournal: String?,
        @SerializedName("timezone")
        val timezone: String?,
        @SerializedName("id_reg_jornada")
        val idRegJournal: Long?,
        @SerializedName("fin_calculo")
        val endCalculation: String?,
        @SerializedName("segmentos")
        val segments: List<SegmentResponse>?,
    ){
        /**
         * One entry of the "segmentos" list. The "contabiliza" flag sits beside minutes, and
         * nothing here combines them into a total.
         */
        data class SegmentResponse(
            @SerializedName("contabiliza")
            val counts: Boolean?,
            @SerializedName("id_status")
            val idStatus: Int?,
            @SerializedName("inicio")
            val start: String?,
            @SerializedName("fin")
            val end: String?,
            @SerializedName("minutos")
            val minutes: Int?,
            @SerializedName("status")
            val status: String?,
        )
    }
}
