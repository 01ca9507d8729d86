/*
 * Carries the collaborators returned for an activity-help lookup under the JSON key "data", with
 * other fields inherited from Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp

import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.AssignableCollaboratorApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetActivityHelpCollaboratorsResponse(
    @SerializedName("data")
    val data: List<AssignableCollaboratorApoloResponse>? = null,
) : Base360Response()
