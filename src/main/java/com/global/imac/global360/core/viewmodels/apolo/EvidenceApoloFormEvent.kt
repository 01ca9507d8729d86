package com.global.imac.global360.core.viewmodels.apolo

/**
 * Eventos one-shot del formulario de evidencia APOLO.
 */
sealed class EvidenceApoloFormEvent {
    /**
     * Singleton with no payload, so every emission compares equal to the others.
     */
    data object PopBackStack : EvidenceApoloFormEvent()

    /**
     * What the view model posts to leave its screen; the navigation graph pops on it.
     */
    data object NavigatePop : EvidenceApoloFormEvent()
}
