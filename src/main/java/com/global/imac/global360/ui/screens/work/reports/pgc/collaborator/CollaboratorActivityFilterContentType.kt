/*
 * Maps an index to the content type of the status filter there; an out-of-range index throws.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private class CollaboratorActivityFilterContentType(
    private val contentType: (PgcCollaboratorActivityStatusFilter) -> Any?,
    private val items: List<PgcCollaboratorActivityStatusFilter>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
