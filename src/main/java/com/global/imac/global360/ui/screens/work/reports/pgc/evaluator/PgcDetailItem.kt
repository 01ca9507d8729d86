/*
 * Models the row kinds of a detail list as a sealed hierarchy, so code that renders them can cover
 * every case in an exhaustive when expression.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

sealed class PgcDetailItem {
    data class Header(
        val title: String,
        val count: Int,
        val status: ActivityStatusCatalog 
    ) : PgcDetailItem()

    data class CollaboratorHeader(
        val collaboratorModel: CollaboratorModel
    ) : PgcDetailItem()

    /**
     * The collaborator is nullable, so an activity row can exist without any collaborator
     * attached.
     */
    data class ActivityItem(
        val activity: CollaboratorActivityModel,
        val collaboratorModel: CollaboratorModel?
    ) : PgcDetailItem()

    data class Empty(val message: String) : PgcDetailItem()
}
