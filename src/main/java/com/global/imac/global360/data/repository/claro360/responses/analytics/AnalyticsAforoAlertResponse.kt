/*
 * Gson reads a branch alert payload with Spanish JSON keys into nested nullable data classes. A
 * branch holds an alert count and a list of area alerts, and each alert may hold a reviewer
 * record. The extension toAlertAforoModel then turns this tree into the domain AlertAforoModel. It
 * replaces each missing string with "", a missing count with 0 and a missing list with an empty
 * list. Every field defaults to null, so a key absent from the JSON simply stays null.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName
import com.global.imac.global360.domain.models.analytics.AlertAforoModel

/**
 * Top-level payload, on top of whatever AnalyticsBaseResponse carries; the key "tienda" here names
 * the branch object, while inside it the same key is read as the store code string.
 */
data class AnalyticsAforoAlertResponse(
    @SerializedName("tienda") val dataBranch: AnalyticsAforoAlertDataBranch? = null
): AnalyticsBaseResponse() {
    data class AnalyticsAforoAlertDataBranch(
        @SerializedName("nombreTienda") val nameStore: String? = null,
        @SerializedName("tienda") val codeStore: String? = null,
        @SerializedName("sucursal") val branch: String? = null,
        @SerializedName("contadorAlertaAforoArea") val alertAforoAreaCount: Int? = null,
        @SerializedName("alertasAforoArea") val alertAforoArea: List<AnalyticsAforoAlertArea>? = null
    ) {
        /**
         * Date and time stay raw strings and are never parsed here; photoAforo may hold a link or
         * inline image data, which photoIsBase64 tells apart, returning false when the photo is
         * null.
         */
        data class AnalyticsAforoAlertArea(
            @SerializedName("id_alerta") val alertId: String? = null,
            @SerializedName("id_camara") val cameraId: Int? = null,
            @SerializedName("camara") val camera: String? = null,
            @SerializedName("fotoAforo") val photoAforo: String? = null,
            @SerializedName("fecha") val dateInDDMMYYYY: String? = null,
            @SerializedName("hora") val timeInHHMMSS: String? = null,
            @SerializedName("revisado") val reviewed: AnalyticsAforoAlertReviewed? = null,
            @SerializedName("nivel") val level: String? = null
        ) {

            // True when the photo value is present and does not contain "http"
            fun photoIsBase64() = photoAforo?.contains("http") == false

            /**
             * Every field is optional, and when the whole object is absent the mapping below still
             * builds a reviewer model.
             */
            data class AnalyticsAforoAlertReviewed(
                @SerializedName("id_usuario") val userId: String? = null,
                @SerializedName("nombre_completo") val fullName: String? = null,
                @SerializedName("nombre_corto") val sortName: String? = null,
                @SerializedName("correo") val email: String? = null,
                @SerializedName("telefono") val phone: String? = null,
                @SerializedName("tipo_usuario") val userType: String? = null,
                @SerializedName("remember_token") val rememberToken: String? = null,
                @SerializedName("id_empresa") val companyId: String? = null,
                @SerializedName("fecha") val dateInDDMMYYYY: String? = null,
                @SerializedName("hora") val timeInHHMMSS: String? = null,
                @SerializedName("id360") val id360: String? = null
            )
        }
    }
}

/**
 * Returns null only when the branch object is missing; every other gap is filled with a default,
 * so callers get either nothing or a fully non-null model.
 */
fun AnalyticsAforoAlertResponse.toAlertAforoModel(): AlertAforoModel? {
    val alertAforoResponseModel = dataBranch ?: return null
    // alertAforoAreaCount is copied from the payload rather than counted from the list, so the two
    // can differ. The alert id is parsed with toIntOrNull, so "42" gives 42, while "A7" or null
    // gives 0. The camera id goes the other way, so 5 gives "5". reviewed uses let rather than
    // ?.let, so a null reviewer yields a model whose fields are all "", never a null reviewed.
    return AlertAforoModel(
        nameBranch = alertAforoResponseModel.nameStore ?: "",
        codeBranch = alertAforoResponseModel.codeStore ?: "",
        branch = alertAforoResponseModel.branch ?: "",
        alertAforoAreaCount = alertAforoResponseModel.alertAforoAreaCount ?: 0,
        alertAforoArea = alertAforoResponseModel.alertAforoArea?.map { modelResponse ->
            AlertAforoModel.AlertAforoItemModel(
                level = modelResponse.level ?: "",
                time = modelResponse.timeInHHMMSS ?: "",
                date = modelResponse.dateInDDMMYYYY ?: "",
                photoAforo = modelResponse.photoAforo ?: "",
                camera = modelResponse.camera ?: "",
                idCamara = modelResponse.cameraId?.toString() ?: "",
                idAlertId = modelResponse.alertId?.toIntOrNull() ?: 0,
                reviewed = modelResponse.reviewed.let { reviewedResponse ->
                    AlertAforoModel.AlertAforoItemModel.AlertAforoReviewedModel(
                        userId = reviewedResponse?.userId ?: "",
                        fullName = reviewedResponse?.fullName ?: "",
                        sortName = reviewedResponse?.sortName ?: "",
                        email = reviewedResponse?.email ?: "",
                        phone = reviewedResponse?.phone ?: "",
                        userType = reviewedResponse?.userType ?: "",
                        rememberToken = reviewedResponse?.rememberToken ?: "",
                        companyId = reviewedResponse?.companyId ?: "",
                        dateInDDMMYYYY = reviewedResponse?.dateInDDMMYYYY ?: "",
                        timeInHHMMSS = reviewedResponse?.timeInHHMMSS ?: "",
                        id360 = reviewedResponse?.id360 ?: "",
                    )
                },
            )
        }
            ?: listOf()
    )
}
