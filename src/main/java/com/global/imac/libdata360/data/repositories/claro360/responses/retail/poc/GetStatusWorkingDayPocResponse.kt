package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * The collaborator's working day, or null under "jornada" when none was started.
 */
data class GetStatusWorkingDayPocResponse(
    @SerializedName("jornada")
    val statusWorkingDayPocResponse: StatusWorkingDayPocResponse? = null
) : Base360Response()
