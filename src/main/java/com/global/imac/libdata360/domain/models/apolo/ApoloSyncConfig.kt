/*
 * Holds two process-wide mutable boolean flags, both false until assigned.
 */
package com.global.imac.libdata360.domain.models.apolo

object ApoloSyncConfig {
    var pushSyncEnabled: Boolean = false

    var socketRequestsDetail: Boolean = false
}
