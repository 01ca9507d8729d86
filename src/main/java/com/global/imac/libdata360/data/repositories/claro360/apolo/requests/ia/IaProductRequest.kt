/*
 * Holds a product's SKU, name and price, which Gson writes under the keys sku, nombre and precio.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia

import com.google.gson.annotations.SerializedName

data class IaProductRequest(
    @SerializedName("sku")
    val sku: String,

    @SerializedName("nombre")
    val name: String,

    @SerializedName("precio")
    val price: Double
)
