package com.global.imac.global360.domain.models.home

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One toolbar entry; its id is what a selection reports back (3 is the log-out entry).
 */
data class ToolbarItem(
    val id: Int,
    val label: String,
    val icon: ImageVector
)
