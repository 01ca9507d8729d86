/*
 * Holds one historical entry with its message, title, url, role, date, time and points; every
 * field is nullable and defaults to null.
 */
package com.global.imac.global360.domain.models.caducidades

data class HistoricalRetailItemModel(
    val id360s: String? = null,
    val message: String? = null,
    val title: String? = null,
    val url: String? = null,
    val idRole: String? = null,
    val ids: Int? = null,
    val date: String? = null,
    val time: String? = null,
    val points: Int? = null,
)
