package com.global.imac.global360.ui.screens.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * AutoMirrored arrow flips in right-to-left layouts; the onSecondary tint suits content drawn over
 * the secondary colour.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onSecondary,
        modifier = Modifier
    )
}
