/*
 * Holds the details of one alert as plain strings.
 */
package com.global.imac.global360.domain.models.analytics

/**
 * Every field defaults to an empty string, so a partly filled instance can be built from named
 * arguments.
 */
data class AlertAforoDetailModel(
    val levelAlert: String = "",
    val date: String = "",
    val time: String = "",
    val photoAlert: String = "",
    val nameBranch: String = "",
    val nameDevice: String = "",
    val nameCamera: String = "",
    val review: String = ""
)
