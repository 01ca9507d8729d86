/*
 * Wraps the "registroJornada" JSON object in a nullable RegisterWorkingDay and adds it to the
 * fields inherited from Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class StartWorkingDayResponse(
    @SerializedName("registroJornada")
    val registerWorkingDay: RegisterWorkingDay?
) : Base360Response()
