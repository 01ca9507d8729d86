/*
 * Shared JSON response fields that Gson reads into subclasses such as the generic response.
 */
package com.global.imac.libdata360.data.repositories.claro360.bases

import com.google.gson.annotations.SerializedName

/**
 * The Spanish key mensaje fills message and the English key message fills messageEnglish, while
 * success keeps its own name.
 */
abstract class Base360Response(
        @SerializedName("mensaje")
        val message: String? = null,
        @SerializedName("message")
        val messageEnglish: String? = null,
        val success : Boolean = false,
        @SerializedName("errorCode")
        val errorCode: String? = null
)
