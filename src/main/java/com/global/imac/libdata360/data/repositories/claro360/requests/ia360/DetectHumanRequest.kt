/*
 * Carries an image reference for a human-detection request, and allows null.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.ia360

import com.google.gson.annotations.SerializedName

data class DetectHumanRequest(
    @SerializedName("image")
    val urlImage: String?
)
