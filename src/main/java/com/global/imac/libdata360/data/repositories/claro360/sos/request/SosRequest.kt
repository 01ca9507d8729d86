package com.global.imac.libdata360.data.repositories.claro360.sos.request

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * An alert raised by the user: the kind of SOS (SosType id and name), where the device is and when
 * it was sent.
 */
data class SosRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("id_tipo")
    val typeId: String,
    @SerializedName("tipo")
    val typeName: String,
    @SerializedName("lat")
    val latitude: String,
    @SerializedName("lng")
    val longitude: String,
    @SerializedName("fecha")
    val date: String,
    @SerializedName("hora")
    val hour: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id
)
