/*
 * Holds the body Gson serializes to request IA validation of a price change, where Kotlin property
 * names map to the Spanish JSON keys.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so callers must supply all five nested objects and the
 * process number.
 */
data class PriceChangesValidIaRequest(
    @SerializedName("tarea")
    val task: IaTaskRequest,
    @SerializedName("producto")
    val product: IaProductRequest,
    @SerializedName("recognition")
    val recognition: IaRecognitionRequest,
    @SerializedName("validacion")
    val validation: IaValidationRequest,
    @SerializedName("evidence")
    val evidence: IaEvidenceRequest,
    @SerializedName("proceso")
    val process: Long,
)
