/*
 * Holds the branch, zone and region identifiers and names of a cash register, decoded by Gson from
 * a socket payload.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

/**
 * branchId is a string, while branch360Id, zoneId and regionId are numbers; each defaults to null
 * when its key is absent.
 */
data class CashRegisterBranchApoloSocketResponse(
        @SerializedName("branchId") val branchId: String? = null,
        @SerializedName("branch360Id") val branch360Id: Long? = null,
        @SerializedName("branch") val branch: String? = null,
        @SerializedName("zoneId") val zoneId: Long? = null,
        @SerializedName("zone") val zone: String? = null,
        @SerializedName("regionId") val regionId: Long? = null,
        @SerializedName("region") val region: String? = null
)
