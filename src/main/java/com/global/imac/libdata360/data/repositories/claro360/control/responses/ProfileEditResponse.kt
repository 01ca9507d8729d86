package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/*
 * The class [ProfileEditResponse]  extends [Base360Response]
 */

data class ProfileEditResponse(
    @SerializedName("idModulo")
    val idModule: String? = null
) : Base360Response()
