/*
 * Result wrapper in which Success optionally holds data and Error carries only a message.
 */
package com.global.imac.libdata360.domain.models.work.workingday

sealed class Status<out T> {

    data class Success<out T>(val data: T? = null) : Status<T>()
    /**
     * Because it extends Status<Nothing>, Error fits any Status<T> through covariance.
     */
    data class Error(val message: String) : Status<Nothing>()

}
