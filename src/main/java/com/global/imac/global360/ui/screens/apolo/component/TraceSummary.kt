package com.global.imac.global360.ui.screens.apolo.component

/**
 * As a data class, two summaries with equal fields compare equal.
 * Closed time sums finished intervals; the open start is non-null only when the last interval has
 * no closing event.
 */
internal data class TraceSummary(
    val closedMillis: Long,
    val openStartMillis: Long?
)
