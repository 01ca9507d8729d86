package com.global.imac.global360.core.viewmodels.apolo

/**
 * Eventos one-shot del formulario de evidencia APOLO.
 */
sealed class EvidenceApoloFormEvent {
    /**
     * Singleton with no payload, so every emission compares equal to the others.
     */
    data object PopBackStack : EvidenceApoloFormEvent()
}
