package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common

import com.google.gson.annotations.SerializedName

/**
 * Contenedor para elementos de datos correspondientes a colaboradores del módulo Apolo.
 */
abstract class CollaboratorApoloResponse(

    @SerializedName("id360")
    val id360: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("paternalLastName")
    val lastName: String? = null,

    @SerializedName("maternalLastName")
    val maternalLastName: String? = null,

    @SerializedName("payrollNumber")
    val payrollNumber: Long? = null,

    @SerializedName("physicalLocationId")
    val physicalLocationId: String? = null,

    @SerializedName("branchId")
    val branchId: String? = null
)
