/*
 * Gson model for one analytics alert detail, adding date, time, branch, device, camera, image,
 * review and supervisor entries to the base analytics response, all read from Spanish JSON keys.
 * Every property is nullable and has a private setter, so callers can read the values but cannot
 * assign them.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName

open class AnalyticsDetailBaseResponse : AnalyticsBaseResponse() {

    @SerializedName("fecha")
    var dateInYYYYMMDD: String? = null
        private set

    @SerializedName("hora")
    var timeInHHMMSS: String? = null
        private set

    @SerializedName("tienda_alerta")
    var nameBranch: String? = null
        private set

    @SerializedName("equipo_alerta")
    var nameDevice: String? = null
        private set

    @SerializedName("camara_alerta")
    var nameCamera: String? = null
        private set

    @SerializedName("img_alerta")
    var photoAlert: String? = null
        private set

    /**
     * The JSON key id_llamada holds a list of supervisor objects here, and both the list and each
     * element may be null.
     */
    @SerializedName("id_llamada")
    var supervisorAlertList: List<SupervisorAlertResponse?>? = null
        private set

    @SerializedName("revision")
    var review: String? = null
        private set

    data class SupervisorAlertResponse(
        @SerializedName("nombre")
        val name: String? = null,

        @SerializedName("id360")
        val id360: String? = null,

        @SerializedName("url_foto")
        val photoUrl: String? = null,
    )
}
