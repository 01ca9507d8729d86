/*
 * Maps numeric activity type ids to enum constants with display labels; the declaration order
 * differs from the id order.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class ActivityTypeCatalog(val id: Long, val type: String) {
    ChangePrice(3, "Cambios de Precio"),
    CleaningShelves(1, "Limpieza Anaqueles"),
    ExpirationReview(4, "Revisión Caducidades"),
    Picked(2, "Surtido"),
    UNKNOW(0, "")
    ;

    companion object {

        /**
         * Unmatched ids, such as 5, fall back to UNKNOW, so callers never receive null.
         */
        fun getById(id: Long) = entries.find { it.id == id } ?: UNKNOW
    }
}
