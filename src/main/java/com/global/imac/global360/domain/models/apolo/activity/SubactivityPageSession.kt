package com.global.imac.global360.domain.models.apolo.activity

/**
 * Sesión de paginación de subactividades: ids únicos y [afterId] = último id de la última página añadida.
 */
class SubactivityPageSession {
    var afterId: Long? = null
        private set
    private val ids = LinkedHashSet<Long>()

    fun reset(initialIds: List<Long> = emptyList()) {
        ids.clear()
        afterId = null
        append(initialIds)
    }

    fun append(pageIds: List<Long>) {
        // Ids of zero or below are dropped, and the set keeps first-seen order.
        val normalized = pageIds
            .filter { it > 0 }
            .distinct()
        ids.addAll(normalized)
        // Empty or all-invalid pages leave afterId unchanged, and only reset clears it.
        normalized.lastOrNull()?.let { afterId = it }
    }

    fun contains(id: Long): Boolean = ids.contains(id)

    fun snapshotIds(): List<Long> = ids.toList()
}
