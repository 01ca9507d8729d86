package com.global.imac.libdata360.domain.models.common

/**
 * This sealed class is used to represent the result of an operation
 * It can be a success or an error.
 *
 * @param T: The type of the data in case of success.
 * @property data: The data in case of success.
 * @property message: The error message in case of error.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    /**
     * Error is Result<Nothing>, so with out T it fits any Result type.
     */
    data class Error(val message: String) : Result<Nothing>()
}
