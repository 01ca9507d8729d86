package com.global.imac.global360.core.viewmodels.apolo

sealed class RequestSupportEvent {
    /**
     * One shared instance; data object gives equality by type and a readable toString.
     */
    data object PopBackStack : RequestSupportEvent()

    /**
     * What the view model posts to leave its screen; the navigation graph pops on it.
     */
    data object NavigatePop : RequestSupportEvent()
}
