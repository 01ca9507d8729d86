/*
 * Gives every status filter a null content type, treating all filters alike.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private object CollaboratorActivityFilterNullContentType : (PgcCollaboratorActivityStatusFilter) -> Any? {
    override fun invoke(item: PgcCollaboratorActivityStatusFilter): Any? = null
}
