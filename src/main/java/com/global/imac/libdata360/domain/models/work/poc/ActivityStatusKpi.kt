/*
 * Holds the number of activities in one status, with its name and catalog entry.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

data class ActivityStatusKpi(val stateId : Int, val total : Int, val state : String,
    val activityStatusCatalog: ActivityStatusCatalog
)
