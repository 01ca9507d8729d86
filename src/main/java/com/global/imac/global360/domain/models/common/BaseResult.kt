package com.global.imac.global360.domain.models.common

/**
 * BaseResult:
 * Wrapper de resultado: éxito con datos o error con mensaje
 */
sealed class BaseResult<out T> {
    /**
     * Error is a BaseResult<Nothing>, so thanks to out T it fits any BaseResult<T>.
     */
    data class Success<out T>(val data: T) : BaseResult<T>()
    data class Error(val message: String) : BaseResult<Nothing>()
}
