/*
 * Turns a string-to-string map into a flat subactivity summary record in which every value stays a
 * raw string or null. The companion's from fills each field by reading the map key with the same
 * name as that field.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

/**
 * Todos los campos llegan como string desde Map<String, String>.
 */
data class SubactivitySummaryApoloPushResponse(
    val id: String?,
    val activityId: String?,
    val activityTypeId: String?,
    val id360: String?,
    val subactivity: String?,
    val createdAt: String?,
    val readonly: String?,
    val requireEvidence: String?,
    val requiresCompletion: String?,
    val requiresValidationIa: String?,
    val amountEvidence: String?,
    val statusId: String?,
    val status: String?,
    val subactivityHelpId: String?,
    val active: String?
) {
    companion object {
        /**
         * A missing key gives null for that field, so a partial map still builds a record. No
         * value is parsed, so flags such as readonly or numbers such as amountEvidence stay text.
         */
        fun from(data: Map<String, String>) = SubactivitySummaryApoloPushResponse(
            id = data["id"],
            activityId = data["activityId"],
            activityTypeId = data["activityTypeId"],
            id360 = data["id360"],
            subactivity = data["subactivity"],
            createdAt = data["createdAt"],
            readonly = data["readonly"],
            requireEvidence = data["requireEvidence"],
            requiresCompletion = data["requiresCompletion"],
            requiresValidationIa = data["requiresValidationIa"],
            amountEvidence = data["amountEvidence"],
            statusId = data["statusId"],
            status = data["status"],
            subactivityHelpId = data["subactivityHelpId"],
            active = data["active"]
        )
    }
}
