package com.global.imac.global360.core.viewmodels.apolo

/**
 * Sealed, so a when over these events must handle each case.
 */
sealed class SupportDecisionEvent {
    data object PopBackStack : SupportDecisionEvent()

    /**
     * What the view model posts to leave its screen; the navigation graph pops on it.
     */
    data object NavigatePop : SupportDecisionEvent()
}
