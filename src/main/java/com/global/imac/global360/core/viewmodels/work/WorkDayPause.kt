/*
 * Pairs the moment a pause started with an optional end time, null by default.
 */
package com.global.imac.global360.core.viewmodels.work

import java.time.LocalDateTime

data class WorkDayPause(val start: LocalDateTime, val end: LocalDateTime? = null)
