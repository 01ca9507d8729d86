/*
 * Enumerates ACCEPT, REJECT and a third value, NONE.
 */
package com.global.imac.global360.ui.screens.apolo

enum class SupportDecision {
    ACCEPT,
    REJECT,
    NONE
}
