/*
 * Holds the analytics reply that lists the stores a user may pick, read by Gson from JSON whose
 * Spanish keys are mapped to English property names through SerializedName. The outer class pairs
 * one user record with a list of store records and inherits the rest of its shape from
 * AnalyticsBaseResponse.
 */
package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so if "usuario" or "tiendasDisponibles" is missing, these
 * non-null-typed properties can still read as null at runtime.
 */
data class AnalyticsBranchResponse(
    @SerializedName("usuario")
    val userInfo: UserInfo,
    @SerializedName("tiendasDisponibles")
    val availableBranches: List<StoreItem>
) : AnalyticsBaseResponse() {
    /**
     * Every field defaults to null, so absent keys stay null; id360 has no annotation and is read
     * from a key named id360 itself.
     */
    data class UserInfo(
        @SerializedName("correo")
        val email: String? = null,
        @SerializedName("fecha")
        val date: String? = null,
        @SerializedName("hora")
        val time: String? = null,
        val id360: Long? = null,
        @SerializedName("id_empresa")
        val companyId: Int? = null,
        @SerializedName("id_usuario")
        val userId: Int? = null,
        @SerializedName("nombre_completo")
        val fullName: String? = null,
        @SerializedName("nombre_corto")
        val shortName: String? = null,
        @SerializedName("remember_token")
        val rememberToken: String? = null,
        @SerializedName("telefono")
        val phone: String? = null,
        @SerializedName("tipo_usuario")
        val userType: Int? = null
    )

    /**
     * Coordinates arrive as strings under lat and lng, so callers must parse them before any
     * numeric use.
     */
    data class StoreItem(
        @SerializedName("id_tienda")
        val branchId: Int? = null,
        @SerializedName("nombre")
        val branchName: String? = null,
        @SerializedName("descripcion")
        val description: String? = null,
        @SerializedName("lat")
        val latitude: String? = null,
        @SerializedName("lng")
        val longitude: String? = null,
        @SerializedName("encargado")
        val manager: String? = null,
        @SerializedName("cuenta_ivideon")
        val ivideonAccount: String? = null,
        @SerializedName("contrasenia_ivideon")
        val ivideonPassword: String? = null,
        @SerializedName("estatus")
        val status: Int? = null,
        @SerializedName("tienda_token")
        val branchToken: String? = null,
        @SerializedName("id_zona")
        val zoneId: Int? = null,
        @SerializedName("id_empresa")
        val companyId: Int? = null,
        @SerializedName("id_sucursal")
        val subsidiaryId: Int? = null,
        @SerializedName("fecha")
        val date: String? = null,
        @SerializedName("hora")
        val time: String? = null,
        @SerializedName("id_region")
        val regionId: Int? = null
    )
}
