/*
 * There are four states, and ServerTestResult defaults to PENDING.
 */
package com.global.imac.global360.domain.models.network

enum class ServerStatus {
    PENDING,
    TESTING,
    AVAILABLE,
    UNAVAILABLE,
}
