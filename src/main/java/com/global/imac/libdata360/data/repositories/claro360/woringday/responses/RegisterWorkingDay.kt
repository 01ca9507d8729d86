/*
 * Holds the working-day registration record read from JSON, with "id_status" mapped onto idStatus.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

import com.google.gson.annotations.SerializedName

data class RegisterWorkingDay(
    @SerializedName("id_status")
    val idStatus: Int?,
    val id: String?
)
