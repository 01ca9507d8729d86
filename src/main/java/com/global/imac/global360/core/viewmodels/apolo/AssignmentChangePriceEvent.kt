package com.global.imac.global360.core.viewmodels.apolo

/**
 * Sealed, so a when over it need only handle PopBackStack and NavigatePop.
 */
sealed class AssignmentChangePriceEvent {
    object PopBackStack : AssignmentChangePriceEvent()

    /**
     * What the view model posts to leave its screen; the navigation graph pops on it.
     */
    data object NavigatePop : AssignmentChangePriceEvent()
}
