/*
 * SOS modes, each with a string id from "1" to "13", a display name sent as text, and an
 * isVideoCall flag.
 */
package com.global.imac.libdata360.domain.models.sos

enum class SosType(val id: String, val modeName: String, val isVideoCall: Boolean) {
    CHAT("1", "CHAT", false),
    CALL("2", "LLAMADA", false),
    BUTTON_PINK("3", "BOTON ROSA", true),
    CITIZEN_ATTENTION("4", "ATENCIÓN CIUDADANA", false),
    VIDEO_CALL("5", "VIDEOLLAMADA", true),
    SILENT("6", "SIGILOSA", true),
    ANONYMOUS("7", "ANONIMA", false),
    BTN_PANIC("8", "BOTON DE PÁNICO", true),
    INTER_ELEMENT_CALL("9", "LLAMADA ENTRE ELEMENTOS", true),
    NOT_ONE_LESS("10", "NI UNA MENOS", true),
    CALL_HIGH_PRIORITY("11", "LLAMADA DE ALTA PRIORIDAD", true),
    REQUEST_CALL("12", "SOLICITUD DE LLAMADA", true),
    INCIDENT_NOTIFICATION("13", "NOTIFICACÓN DE INCIDENTE", true);

    companion object {
        /**
         * Searches all entries in order and matches the id exactly, so an unknown id such as "05"
         * or " 5" returns null.
         */
        fun getById(id: String): SosType? =
            values().find { it.id == id }
    }
}
