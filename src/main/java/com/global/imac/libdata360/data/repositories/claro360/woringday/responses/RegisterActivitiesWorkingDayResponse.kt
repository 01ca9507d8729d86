/*
 * Gson model of a registration reply, holding only the nullable "insertado" flag.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.google.gson.annotations.SerializedName

data class RegisterActivitiesWorkingDayResponse(
    @SerializedName("insertado")
    val itsAdded: Boolean?
)
