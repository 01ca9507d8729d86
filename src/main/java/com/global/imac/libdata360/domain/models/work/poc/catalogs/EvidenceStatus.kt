/*
 * Maps evidence status ids, including the negative Local id, to enum constants with labels.
 */
package com.global.imac.libdata360.domain.models.work.poc.catalogs

enum class EvidenceStatus(val id: Long, val status: String) {
    Local(-1, "Local"),
    NoIA(0, "No Aplica"),
    PendingValidateIA(1, "Pendiente"),
    ApprovedIA(2, "Aprobada"),
    RejectedIA(3, "Rechazada")
    ;

    companion object {
        /**
         * Any id outside -1 through 3 falls back to NoIA instead of raising an error.
         */
        fun getById(id: Long): EvidenceStatus = EvidenceStatus.entries.find { it.id == id } ?: NoIA
    }
}
