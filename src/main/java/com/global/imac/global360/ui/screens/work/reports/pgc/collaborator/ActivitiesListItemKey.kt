/*
 * Maps an index to the key of the activity there; an out-of-range index throws.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

private class ActivitiesListItemKey(
    private val key: (MiddlePgcCollaboratorActivity) -> Any,
    private val items: List<MiddlePgcCollaboratorActivity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
