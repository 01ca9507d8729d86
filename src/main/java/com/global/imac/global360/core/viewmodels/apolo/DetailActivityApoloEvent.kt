package com.global.imac.global360.core.viewmodels.apolo

/**
 * Sealed, so a when over these events can be exhaustive; PopBackStack carries no data.
 */
sealed class DetailActivityApoloEvent {
    data object PopBackStack : DetailActivityApoloEvent()

    /**
     * What the view model posts to leave its screen; the navigation graph pops on it.
     */
    data object NavigatePop : DetailActivityApoloEvent()
}
