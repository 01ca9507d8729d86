package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * One (count, status) badge of a collaborator card's activity chip, as listed by
 * pgcCollaboratorActivitiesIndicators and drawn by ActivityChip.
 */
typealias ActivityModel = Pair<Int, ActivityStatusCatalog>
