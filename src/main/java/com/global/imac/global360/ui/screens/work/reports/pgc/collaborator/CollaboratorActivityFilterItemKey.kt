/*
 * Maps an index to the status filter's key there via the supplied function; bad indices throw.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private class CollaboratorActivityFilterItemKey(
    private val key: (PgcCollaboratorActivityStatusFilter) -> Any,
    private val items: List<PgcCollaboratorActivityStatusFilter>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
