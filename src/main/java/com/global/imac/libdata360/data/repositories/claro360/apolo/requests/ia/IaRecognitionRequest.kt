/*
 * Holds recognition output for a product and for its price, each with a found flag and an optional
 * confidence, under Spanish JSON keys.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia

import com.google.gson.annotations.SerializedName

data class IaRecognitionRequest(
    @SerializedName("skuDetectado")
    val detectedSku: Long? = null,

    @SerializedName("nombreDetectado")
    val detectedName: String? = null,

    @SerializedName("productoEncontrado")
    val productFound: Boolean = false,

    @SerializedName("confianzaProducto")
    val productConfidence: Double? = null,

    @SerializedName("precioDetectado")
    val detectedPrice: Double? = null,

    @SerializedName("precioEncontrado")
    val priceFound: Boolean = false,

    @SerializedName("confianzaPrecio")
    val priceConfidence: Double? = null
)
