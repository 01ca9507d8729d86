/*
 * Holds a socket payload naming a person by id360 and full name; absent keys leave fields null.
 */
package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.google.gson.annotations.SerializedName

data class ChangePocWorkingDayResponse(
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("nombre_completo")
    val fullName: String? = null

)
