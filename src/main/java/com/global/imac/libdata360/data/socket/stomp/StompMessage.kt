/*
 * A STOMP message tied to a subscription, with optional headers.
 */
package com.global.imac.libdata360.data.socket.stomp

data class StompMessage(
    val subscriptionId: String,
    val destination: String,
    val body: String,
    val headers: Map<String, String> = emptyMap()
)
