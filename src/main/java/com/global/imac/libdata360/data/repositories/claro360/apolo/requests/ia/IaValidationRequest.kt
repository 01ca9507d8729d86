/*
 * Holds three validation flags for product, price change and result, each false by default and
 * serialized as producto, cambioPrecio and resultado.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia

import com.google.gson.annotations.SerializedName

data class IaValidationRequest(
    @SerializedName("producto")
    val product: Boolean = false,

    @SerializedName("cambioPrecio")
    val priceChange: Boolean = false,

    @SerializedName("resultado")
    val result: Boolean = false
)
