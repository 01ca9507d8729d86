/*
 * Carries a single nullable updated flag for a delay request.
 */
package com.global.imac.libdata360.data.repositories.claro360.woringday.responses

data class RequestDelayResponse(val updated: Boolean?)
