/*
 * A plain value holding id, name and url. Equality compares all three.
 */
package com.global.imac.global360.domain.models.network

data class NetworkTestServer(
    val id: String,
    val name: String,
    val url: String,
)
