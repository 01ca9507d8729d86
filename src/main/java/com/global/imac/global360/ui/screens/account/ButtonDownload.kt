/*
 * Holds a download button's state: disabled by default, a fixed label, and a no-op click.
 */
package com.global.imac.global360.ui.screens.account

internal data class ButtonDownload(
    val enable: Boolean = false,
    val text: String = "Descargar",
    val action: () -> Unit = {}
)
