/*
 * Body for the app version lookup, serialized with the keys "nombre" and an integer "version".
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests

import com.google.gson.annotations.SerializedName

data class ConsultVersionAppRequest(

    @SerializedName("nombre")
    val name: String,

    @SerializedName("version")
    val version: Int

)
