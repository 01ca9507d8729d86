/*
 * Gson-mapped role record with an id, a role name read from key "rol", and nested props.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

data class RoleResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("rol") val rol: String? = null,
    @SerializedName("props") val props: PropsRolesResponse? = null,
)
