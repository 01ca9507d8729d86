/*
 * Basic server reply that Gson fills from the failure, mensaje and success keys; subclasses
 * inherit these fields.
 */
package com.global.imac.global360.data.repository.claro360.responses

import com.google.gson.annotations.SerializedName

/**
 * Respuesta basica del servidor
 */
open class BaseResponse {
    /**
     * Each field stays null when its key is absent from the JSON.
     */
    @SerializedName("failure")
    var failure: Boolean? = null
        /**
         * Gson writes the backing field directly, so parsing still fills it despite the private
         * setter.
         */
        private set
    @SerializedName("mensaje")
    var message: String? = null
        private set
    @SerializedName("success")
    var success: Boolean? = null
        private set
}
