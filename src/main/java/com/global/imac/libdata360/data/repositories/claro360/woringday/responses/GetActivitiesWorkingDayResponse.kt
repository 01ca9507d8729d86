/*
 * Gson model of the reply that lists working-day activities under the "jl_actividades" key, which
 * stays null when absent.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetActivitiesWorkingDayResponse(
    @SerializedName("jl_actividades")
    val activities: List<WorkingDayActivities>?
): Base360Response()
