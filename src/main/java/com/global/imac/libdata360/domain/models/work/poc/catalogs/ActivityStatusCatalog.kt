/*
 * Maps numeric activity status ids to enum constants, each carrying a display label.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class ActivityStatusCatalog(val id: Long, val status: String) {
    Approved(7, "Aprobada"),
    Completed(5, "Completada"),
    Started(2, "Iniciada"),
    Paused(3, "Pausada"),
    Pending(1, "Pendiente"),
    Resumed(4, "Reanudada"),
    Declined(6, "Rechazada"),
    UNKNOW(0, ""),
    ;

    companion object {

        /**
         * Searches the entries in order; any unmatched id, such as 9, yields UNKNOW rather than
         * null.
         */
        fun getById(id: Long) = entries.find { it.id == id } ?: UNKNOW
    }
}
