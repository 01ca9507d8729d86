/*
 * Declares an empty class with no fields or behavior.
 */
package com.global.imac.libdata360.domain.models.chat

class SendRequestChatModel
