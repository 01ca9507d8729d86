/*
 * Lists the activity status filters, each paired with a Spanish text held in value.
 */
package com.global.imac.global360.domain.models.apolo.activity.enums

enum class FilterActivityStatus(val value: String) {
    ALL("Todas"),
    PENDING("Pendientes"),
    IN_PROGRESS("En Progreso"),
    REJECTED("Rechazadas"),
    COMPLETED("Completadas")
}
