/*
 * Actions handled by ReportCollaboratorsViewModel.onIntent: start loading, or clear the current
 * message.
 */
package com.global.imac.global360.core.viewmodels.apolo

sealed class ReportCollaboratorsIntent {
    data object Load : ReportCollaboratorsIntent()
    data object ClearMessageContext : ReportCollaboratorsIntent()
}
