/*
 * Holds a single id360 string as a data class value.
 */
package com.global.imac.libdata360.domain.models.common

data class Id360Model(
    val id360: String
)
