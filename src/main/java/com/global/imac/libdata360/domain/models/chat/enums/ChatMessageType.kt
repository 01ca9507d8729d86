/*
 * Maps chat message kinds to a display name and a string type id, and finds a kind by that id.
 */
package com.global.imac.libdata360.domain.models.chat.enums

enum class ChatMessageType(val typeName: String, val typeId: String) {
    FILE("Documento", "6"),
    RECORD_AUDIO("Recording Audio", "4"),
    SYSTEM("", "0"),
    CALL("Llamada", "-1"),
    LOCATION("", "-2"),
    TEXT("Texto", "1"),
    /**
     * Shares id "1" with TEXT, so getById("1") returns TEXT, the earlier entry.
     */
    LINK_PREVIEW("TextoWeb", "1");
    companion object {

        /**
         * Consigue un tipo de chatMessage por su id de caracter
         * */
        fun getById(typeId: String): ChatMessageType? {
            // Returns null when no entry has the id.
            return entries.firstOrNull { it.typeId == typeId }
        }
    }
}
