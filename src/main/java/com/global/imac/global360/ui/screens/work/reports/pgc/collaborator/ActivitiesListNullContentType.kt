/*
 * Gives every activity item a null content type, so none are told apart by type.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private object ActivitiesListNullContentType : (MiddlePgcCollaboratorActivity) -> Any? {
    override fun invoke(item: MiddlePgcCollaboratorActivity): Any? = null
}
