package com.global.imac.global360.core.viewmodels.apolo

/**
 * Sealed, so a when over it need only handle PopBackStack.
 */
sealed class AssignmentPromotionsEvent {
    object PopBackStack : AssignmentPromotionsEvent()
}
