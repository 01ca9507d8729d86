/*
 * Location request outcome: missing permission, no signal, or success whose location may still be
 * null.
 */
package com.global.imac.libdata360.domain.models.services.location

import android.location.Location

sealed class StatusLocation{
    class NoPermission: StatusLocation()
    class NoSignal: StatusLocation()
    data class Success(val location: Location?): StatusLocation()
}
