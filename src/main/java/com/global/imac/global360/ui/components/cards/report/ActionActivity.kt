/*
 * Defines three plain constants, PAUSE, RESUME and START, with no fields or behaviour.
 */
package com.global.imac.global360.ui.components.cards.report

enum class ActionActivity {
    PAUSE,
    RESUME,
    START
}
