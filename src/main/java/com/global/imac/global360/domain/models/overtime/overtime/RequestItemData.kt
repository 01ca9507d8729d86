/*
 * Holds one request row as plain strings, with its status parsed from text through the nested
 * enum's exact-match lookup.
 */
package com.global.imac.global360.domain.models.overtime.overtime

data class RequestItemData(
    val status: RequestStatusType,
    val collaborator: String,
    val requester: String,
    val date: String? = null,
    val hours: String? = null,
    val period: String? = null,
    val motive: String? = null,
    val branch: String? = null,
    val requestTimestamp: String,
) {
    enum class RequestStatusType(val value: String) {
        APPROVED("Autorizada"),
        REJECTED("Rechazada"),
        PENDING("Pendiente"),
        UNKNOWN("Desconocido");

        companion object {
            /**
             * Matching is exact and case-sensitive: "Solicitud" gives PENDING, while PENDING's own
             * value "Pendiente", or any other text, gives UNKNOWN.
             */
            fun fromString(status: String): RequestStatusType {
                return when (status) {
                    "Autorizada" -> APPROVED
                    "Rechazada" -> REJECTED
                    "Solicitud" -> PENDING
                    else -> UNKNOWN
                }
            }
        }
    }
}
