/*
 * Names the two tabs of the communication screen: chats and directory.
 */
package com.global.imac.global360.ui.screens.communication

enum class CommTab { CHATS, DIRECTORY }
