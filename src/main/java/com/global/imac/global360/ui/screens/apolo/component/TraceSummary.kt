package com.global.imac.global360.ui.screens.apolo.component

/**
 * As a data class, two summaries with equal fields compare equal.
 */
private data class TraceSummary(
    val closedMillis: Long,
    val openStartMillis: Long?
)
