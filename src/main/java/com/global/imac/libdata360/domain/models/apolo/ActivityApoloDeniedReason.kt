/*
 * Models, as a closed set of types, why an Apolo activity action was refused. Some cases are
 * singletons with no data. Others carry the values a caller needs to explain the refusal, such as
 * the status found compared with the allowed ones, or evidence counts. A when over this sealed
 * class can cover every case without an else branch.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

sealed class ActivityApoloDeniedReason {
    data class FlagDisabled(val flag: String) : ActivityApoloDeniedReason()
    data object ActivityNotManaged : ActivityApoloDeniedReason()
    /**
     * current is the status that was found, and expected lists the statuses that would have been
     * accepted.
     */
    data class InvalidActivityStatus(
        val current: ActivityStatusApoloCatalog,
        val expected: List<ActivityStatusApoloCatalog>
    ) : ActivityApoloDeniedReason()
    data class InvalidSubactivityStatus(
        val current: SubactivityStatusApoloCatalog,
        val expected: List<SubactivityStatusApoloCatalog>
    ) : ActivityApoloDeniedReason()
    data object SubactivityDoesNotBelongToActivity : ActivityApoloDeniedReason()
    data object SubactivityIsReadonly : ActivityApoloDeniedReason()
    data class MissingEvidences(val required: Int, val uploaded: Int) : ActivityApoloDeniedReason()
    data class SubactivitiesPending(val pending: List<Long>) : ActivityApoloDeniedReason()
    data object DetailNotSynced : ActivityApoloDeniedReason()
    data class WrongActivityType(val expected: ActivityTypeApolo) : ActivityApoloDeniedReason()
}
