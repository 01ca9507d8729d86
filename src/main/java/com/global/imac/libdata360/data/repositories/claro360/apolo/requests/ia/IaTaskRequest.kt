/*
 * Identifies a task by id, carrying its process and status as plain strings under the keys proceso
 * and status.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia

import com.google.gson.annotations.SerializedName

data class IaTaskRequest(
    @SerializedName("id")
    val id: String,

    @SerializedName("proceso")
    val process: String,

    @SerializedName("status")
    val status: String
)
