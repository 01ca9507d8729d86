/*
 * Sealed event type; the case declared here, OpenScanner, carries no data.
 */
package com.global.imac.global360.core.viewmodels.work

sealed class RequestInventoryEvent {

    data object OpenScanner: RequestInventoryEvent()
}
