/*
 * Request body for registering a work break, serialized by Gson; annotated properties go out under
 * the server's JSON keys, while id360 and so keep their own names.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Callers may omit so and locale; locale is the device's default Locale string when the object is
 * built, such as es_MX, and is sent under timezone.
 */
data class WorkBreakRequest(
    val id360: String,
    @SerializedName("mi_id360")
    val myOwnId360: String,
    @SerializedName("id_motivo")
    /**
     * Motivo del descanso
     */
    val reasonId: Int,
    @SerializedName("otro_motivo")
    /**
     * Descripcion de razon
     */
    val otherReason: String? = null,
    val so: String = "Android",
    @SerializedName("timezone")
    val locale: String = Locale.getDefault().toString(),
    @SerializedName("id_horario")
    val idSchedule: Int
)
