/*
 * Two actions a screen can send: start a network test, or clear the message.
 */
package com.global.imac.global360.core.viewmodels.network

sealed interface NetworkTestIntent {
    data object StartTest : NetworkTestIntent
    data object ClearMessage : NetworkTestIntent
}
