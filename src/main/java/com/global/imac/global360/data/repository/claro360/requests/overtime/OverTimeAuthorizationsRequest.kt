/*
 * Data class pairing an id360 with a timezone string for overtime authorizations.
 */
package com.global.imac.global360.data.repository.claro360.requests.overtime

data class OverTimeAuthorizationsRequest(
    val id360 : String,
    val timezone : String) { }
