/*
 * Pairs an id360 with a schedule id, which Gson names id_horario.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime.over

import com.google.gson.annotations.SerializedName

data class OvertimeStateRequest(
    val id360: String,
    @SerializedName("id_horario")
    val idSchedule: Int
)
