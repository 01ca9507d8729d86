/*
 * Sealed set of overtime events; Close holds no data, so one instance serves.
 */
package com.global.imac.global360.core.viewmodels.work.overtime

sealed class OverTimeEvent {

    data object Close : OverTimeEvent()
}
