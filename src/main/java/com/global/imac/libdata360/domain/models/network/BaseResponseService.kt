/*
 * Wraps a network reply. Every field has a default, so both flags start false and data starts
 * null.
 */
package com.global.imac.libdata360.domain.models.network

data class BaseResponseService<T>(
	val failure: Boolean = false,
	val success: Boolean = false,
	val message: String = "",
	val data: T? = null
)
