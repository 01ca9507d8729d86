/*
 * Gson model for one entry of ActivitiesByTypeApoloResponse.activities, holding ids, type, status,
 * priority, timestamps, a subactivity count and an optional person name.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.google.gson.annotations.SerializedName

/**
 * Ids, priority and subactivitiesCount are typed as String, and date, statusAt and createAt stay
 * raw strings, so callers parse them. The keys nombre, apellidoPaterno and apellidoMaterno fill
 * name, paternalLastName and maternalLastName.
 */
data class ActivityApoloResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("id360")
    val id360: String,

    @SerializedName("date")
    val date: String,

    @SerializedName("activityTypeId")
    val activityTypeId: String,

    @SerializedName("activityType")
    val activityType: String,

    @SerializedName("activityTypeOriginal")
    val activityTypeOriginal: String? = null,

    @SerializedName("statusId")
    val statusId: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("priority")
    val priority: String,

    @SerializedName("statusAt")
    val statusAt: String,

    @SerializedName("createAt")
    val createAt: String,

    @SerializedName("subactivitiesCount")
    val subactivitiesCount: String,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("nombre")
    val name: String? = null,

    @SerializedName("apellidoPaterno")
    val paternalLastName: String? = null,

    @SerializedName("apellidoMaterno")
    val maternalLastName: String? = null

)
