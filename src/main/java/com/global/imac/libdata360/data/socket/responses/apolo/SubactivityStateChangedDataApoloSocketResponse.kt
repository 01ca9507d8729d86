/*
 * Holds a payload that Gson reads, mapping the JSON key "subactivity" into the subactivity field,
 * which stays null when absent.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.SubactivityApoloResponse
import com.google.gson.annotations.SerializedName

data class SubactivityStateChangedDataApoloSocketResponse(
    @SerializedName("subactivity")
    val subactivity: SubactivityApoloResponse? = null
)
