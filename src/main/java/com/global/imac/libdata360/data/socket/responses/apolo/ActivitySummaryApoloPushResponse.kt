/*
 * Holds an activity summary that arrives as a flat string map rather than JSON. Every field stays
 * a nullable string, counts and timestamps included, so no parsing or validation happens here.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

data class ActivitySummaryApoloPushResponse(
    val id: String?,
    val id360: String?,
    val date: String?,
    val activityTypeId: String?,
    val activityType: String?,
    val statusId: String?,
    val status: String?,
    val priority: String?,
    val statusAt: String?,
    val createAt: String?,
    val subactivitiesCount: String?,
    val description: String?,
) {
    companion object {
        /**
         * Looks up each property under a key equal to its name; a missing key yields null, extra
         * keys are ignored, and an empty map gives an object of all nulls.
         */
        fun from(data: Map<String, String>): ActivitySummaryApoloPushResponse =
            ActivitySummaryApoloPushResponse(
                id = data["id"],
                id360 = data["id360"],
                date = data["date"],
                activityTypeId = data["activityTypeId"],
                activityType = data["activityType"],
                statusId = data["statusId"],
                status = data["status"],
                priority = data["priority"],
                statusAt = data["statusAt"],
                createAt = data["createAt"],
                subactivitiesCount = data["subactivitiesCount"],
                description = data["description"]
            )
    }
}
