/*
 * Reports progress on one sub-activity with id360, time zone, sub-activity ID and evidences.
 * toActivityEvidenceRequest can build each evidence from a local entity.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName

import java.util.TimeZone

/**
 * timezone defaults to the device zone ID at construction. Nothing here checks that evidences is
 * non-empty.
 */
data class ProgressSubActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_subactividad")
    val subActivityId: Long,
    @SerializedName("evidencias")
    val evidences: List<SubActivityEvidenceRequest>
)
