/*
 * Wraps the reply payload from answering a help request under "data", inheriting from
 * Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activitieshelp

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class ReplyActivityHelpResponse(
    @SerializedName("data")
    val data: ActivityHelpReplyApoloResponse? = null,
) : Base360Response()
