/*
 * Gson maps one collaborator's identity and that collaborator's price-change metric values from
 * JSON into this class, binding each field to the key named in its annotation.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any key missing from the JSON leaves its field null.
 */
data class PriceChangeCollaboratorMetricApoloResponse(
    @SerializedName("id360")
    val id360: Long? = null,
    
    @SerializedName("name")
    val name: String? = null,
    
    @SerializedName("paternalLastName")
    val paternalLastName: String? = null,
    
    @SerializedName("maternalLastName")
    val maternalLastName: String? = null,
    
    @SerializedName("payrollNumber")
    val payrollNumber: Long? = null,
    
    @SerializedName("values")
    val values: PriceChangeMetricValuesApoloResponse? = null
)
