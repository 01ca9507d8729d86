/*
 * Holds a login reply decoded by Gson: a session id, a nested claro360 object, and lists of
 * profiles, roles, devices, monitoring entries, video analytics and employees, extending
 * Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("perfil") val profile360: List<Profile360Response>?,
    @SerializedName("roles") val roles: List<RoleResponse>?,
    @SerializedName("dispositivos") val devices: List<DevicesResponse>?,
    @SerializedName("monitoreo") val monitoring: List<MonitoringResponse>?,
    @SerializedName("id_sesion") val sessionId: String? = null,
    @SerializedName("claro360") val claro360Response: Claro360Response? = null,
    @SerializedName("videoanalitico") val videoAnalytics: List<VideoAnalytics>? = null,
    @SerializedName("empleados") val employments: List<EmploymentsResponse>? = null,
) : Base360Response()
