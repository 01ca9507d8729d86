/*
 * Status filter options, each carrying its Spanish text in value.
 */
package com.global.imac.global360.domain.models.apolo.activity

enum class FilterActivityStatusApoloEnum(val value: String) {
    ALL("Todas"),
    PENDING("Pendientes"),
    IN_PROGRESS("En Progreso"),
    COMPLETED("Completadas"),
    ONLY_READ("Solo Lectura")
}
