package com.global.imac.libdata360.domain.models.apolo.catalogs

/**
 * Status for a delegated activity (`Activity`).
 *
 * Resolve catalog status options by ID, with name matching used only as an
 * aliased fallback within the same catalog.
 */
enum class ActivityStatusApoloCatalog(
    val id: Long,
    val status: String,
) {
    Pending(id = 1L, status = "Pendiente"),
    Started(id = 2L, status = "Iniciada"),
    Paused(id = 3L, status = "Pausada"),
    Resumed(id = 4L, status = "Reanudada"),
    Completed(id = 5L, status = "Completada"),
    Rejected(id = 6L, status = "Rechazada"),
    Approved(id = 7L, status = "Aprobada"),
    /**
     * ID 0 resolves to Unknown in the ID pass. Only Rejected and Approved have a name fallback.
     */
    Unknown(id = 0L, status = "");

    val isInAttention: Boolean
        get() = this == Started || this == Resumed

    /** Name-only matching, used when no status ID matches. */
    private fun matchesName(serverStatus: String): Boolean = when (this) {
        Rejected -> matchesStatusName(serverStatus, "Rechazada", "Rechazado")
        Approved -> matchesStatusName(serverStatus, "Aprobada", "Aprobado")
        else -> false
    }

    companion object {
        /**
         * Resolves by ID first, then by name, then Unknown. For example, getById(99, "Rechazado")
         * gives Rejected, and getById(-1, "") gives Unknown.
         */
        fun getById(id: Long, status: String = ""): ActivityStatusApoloCatalog =
            entries.firstOrNull { it.id == id && it.id != APOLO_STATUS_ID_UNDEFINED }
                ?: entries.firstOrNull { it.matchesName(status) }
                ?: Unknown
    }
}
