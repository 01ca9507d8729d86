/*
 * Holds a socket payload tying an activity and sub-activity id to an evidence object, which Gson
 * builds as a nested EvidenceResponse.
 */
package com.global.imac.libdata360.data.socket.responses.retail.poc

import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.EvidenceResponse
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equality compares references, not field values.
 */
class ChangeSubActivityEvidenceStatusResponse(
    @SerializedName("id_actividad")
    val activityId: Long? = null,
    @SerializedName("id_subactividad")
    val subActivityId: Long? = null,
    @SerializedName("evidencia")
    val evidence: EvidenceResponse? = null
)
