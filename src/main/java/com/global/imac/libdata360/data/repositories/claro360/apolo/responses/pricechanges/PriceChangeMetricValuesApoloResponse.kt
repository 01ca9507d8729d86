/*
 * Gson fills these counts and the compliance percentage for one row; both the collaborator and
 * department rows nest this object under the values key.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges

import com.google.gson.annotations.SerializedName

/**
 * The counts are nullable Ints and the percentage a nullable Double, so callers must handle null
 * for any key the JSON omits.
 */
data class PriceChangeMetricValuesApoloResponse(
    @SerializedName("activities")
    val activities: Int? = null,
    
    @SerializedName("priceChanges")
    val priceChanges: Int? = null,
    
    @SerializedName("requiredValidations")
    val requiredValidations: Int? = null,
    
    @SerializedName("correctValidations")
    val correctValidations: Int? = null,
    
    @SerializedName("incorrectValidations")
    val incorrectValidations: Int? = null,
    
    @SerializedName("compliancePercentage")
    val compliancePercentage: Double? = null
)
