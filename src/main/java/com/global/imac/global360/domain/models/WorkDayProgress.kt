/*
 * Bundles a work day's progress value with its worked, remaining and total durations.
 */
package com.global.imac.global360.domain.models

import java.time.Duration

data class WorkDayProgress(
    val progress: Float,
    val worked: Duration,
    val remaining: Duration,
    val total: Duration
)
