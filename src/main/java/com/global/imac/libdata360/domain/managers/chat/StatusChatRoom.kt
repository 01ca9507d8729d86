/*
 * Maps chat message states to integer codes; the codes don't follow declaration order, so convert
 * with code, not ordinal.
 */
package com.global.imac.libdata360.domain.managers.chat

internal enum class StatusChatRoom(val code: Int) {
  MessageSend(0),
  MessageReceived(2),
  MessageRead(1),
  MessageReceivedAndRead(3),
}
