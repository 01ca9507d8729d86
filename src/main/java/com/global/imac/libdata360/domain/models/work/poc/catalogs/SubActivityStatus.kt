/*
 * Maps sub-activity status ids 1 to 4 to enum constants with labels.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class SubActivityStatus(val id: Long, val status: String) {
    Pending(1, "Iniciada"),
    Completed(2, "Completada"),
    Approved(3, "Aprobada"),
    Rejected(4, "Rechazada")
    ;

    companion object {
        /**
         * Unmatched ids, such as 0 or 5, resolve to Completed, not Pending.
         */
        fun getById(id: Long): SubActivityStatus = entries.find { it.id == id } ?: Completed
    }
}
