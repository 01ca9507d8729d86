/*
 * True only when neither the activity nor its subactivities are loading.
 */
package com.global.imac.global360.core.viewmodels.apolo

fun DetailActivityApoloState.isIdle(): Boolean {
    return !isLoading && !isLoadingSubActivities
}
