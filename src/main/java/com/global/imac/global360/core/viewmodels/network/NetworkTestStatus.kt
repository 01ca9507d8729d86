/*
 * Phases of a network test, from idle through running to its outcome.
 */
package com.global.imac.global360.core.viewmodels.network

enum class NetworkTestStatus {
    IDLE,
    RUNNING,
    SUCCESS,
    PARTIAL_SUCCESS,
    ERROR,
}
