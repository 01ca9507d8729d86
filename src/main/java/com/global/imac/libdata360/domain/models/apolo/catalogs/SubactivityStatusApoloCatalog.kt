package com.global.imac.libdata360.domain.models.apolo.catalogs

/**
 * Status for a delegated subactivity (`Subactivity`).
 *
 * Catalog status IDs resolve pending and completed work; cancelled work is
 * resolved by name only.
 */
enum class SubactivityStatusApoloCatalog(
    val id: Long,
    val status: String,
) {
    Pending(id = 1L, status = "Pendiente"),
    /**
     * Completed uses ID 4 here, not 5 as in the activity status catalog.
     */
    Completed(id = 4L, status = "Completada"),
    /**
     * The undefined ID keeps Cancelled out of the ID pass, so it is only reachable through its
     * name.
     */
    Cancelled(id = APOLO_STATUS_ID_UNDEFINED, status = "Cancelada"),
    Unknown(id = 0L, status = "");

    val isTerminal: Boolean
        get() = this == Completed || this == Cancelled

    /** Name-only matching, used when no status ID matches. */
    private fun matchesName(serverStatus: String): Boolean = when (this) {
        Cancelled -> matchesStatusName(serverStatus, "Cancelada", "Cancelado")
        else -> false
    }

    companion object {
        /**
         * For example, getById(-1, "cancelado") gives Cancelled, and getById(-1, "") gives
         * Unknown.
         */
        fun getById(id: Long, status: String = ""): SubactivityStatusApoloCatalog =
            entries.firstOrNull { it.id == id && it.id != APOLO_STATUS_ID_UNDEFINED }
                ?: entries.firstOrNull { it.matchesName(status) }
                ?: Unknown
    }
}
