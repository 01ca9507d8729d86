/*
 * Lists the actions that substitute management handles: load, designate, update and clear the
 * message.
 */
package com.global.imac.global360.core.viewmodels.apolo

sealed class SubstituteManagementIntent {
    //region intents
    object Load : SubstituteManagementIntent()

    /**
     * Only this intent carries data, the id of the chosen collaborator.
     */
    data class DesignateSubstitute(val collaboratorId: Long) : SubstituteManagementIntent()

    data object UpdateSubstitute : SubstituteManagementIntent()

    data object ClearMessageContext : SubstituteManagementIntent()
    //endregion
}
