/*
 * Body for postGetLinkedPrivateCameras; the user id is an Int here, not a Long.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests

import com.google.gson.annotations.SerializedName

data class GetLinkedPrivateCamerasRequest (
    @SerializedName("id_usuario")
    val userId: Int
)
