/*
 * Gson maps a JSON object's boolean "response" field onto existPerson.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.ia360

import com.google.gson.annotations.SerializedName

data class DetectHumanResponse(
    @SerializedName("response")
    val existPerson: Boolean,
)
