/*
 * Sealed one-off events; ProfileUpdated is its sole event.
 */
package com.global.imac.global360.core.viewmodels.profile

sealed class ProfileEvent {
    data object ProfileUpdated : ProfileEvent()
}
