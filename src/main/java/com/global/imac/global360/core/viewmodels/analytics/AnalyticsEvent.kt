/*
 * Sealed analytics event type whose single case, Error, carries a message.
 */
package com.global.imac.global360.core.viewmodels.analytics

sealed class AnalyticsEvent{
    data class Error(val message: String): AnalyticsEvent()
}
