package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel

/**
 * An activity row of the collaborator's activity list (activitiesListContainer), which lists
 * CollaboratorActivityModel items.
 */
typealias MiddlePgcCollaboratorActivity = CollaboratorActivityModel
