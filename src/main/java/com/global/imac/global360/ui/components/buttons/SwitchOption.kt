/*
 * Two-valued choice, FIRST or SECOND, with no further data or behavior.
 */
package com.global.imac.global360.ui.components.buttons

enum class SwitchOption {
    FIRST,
    SECOND
}
