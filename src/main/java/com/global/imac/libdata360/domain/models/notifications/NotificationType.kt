/*
 * Groups notification categories with the numeric type codes each one covers. VIDEO_ON_HOUSE,
 * MONITORING, SOS and UNKNOW list no codes.
 */
package com.global.imac.libdata360.domain.models.notifications

enum class NotificationType(val ids: List<Int>) {
    RETAIL(listOf(508, 504, 505)),
    RETAIL_REPORTS(listOf(502)),
    COMMUNICATION(listOf(126, 127)),
    VIDEO_ANALYTICS(listOf(500)),
    VIDEO_ON_HOUSE(emptyList()),
    /**
     * Holds fifteen codes in two runs, 600 to 604 and 116 to 125.
     */
    INSPECTOR(listOf(600,601,602,603,604,116,117,118,119,120,121,122,123,124,125)),
    APOLO_ACTIVITIES(listOf(1000, 1001, 1002)),
    MONITORING(emptyList()),
    SOS(emptyList()),
    UNKNOW(emptyList()),
}
