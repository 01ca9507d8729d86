/*
 * Holds one call-history entry tied to a chat by idChat; missedCall defaults to false.
 */
package com.global.imac.global360.domain.models.communication

data class CallModel(
    val id: String,
    val idChat: String,
    val nameChat: String,
    val urlPhotoProfile: String,
    val fullDate: String,
    val incomingCall: Boolean,
    val missedCall: Boolean = false
)
