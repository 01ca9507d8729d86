package com.global.imac.global360.core.navigation.work

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun QrCodeScannerIcon() {
    // Null description marks the icon decorative, so accessibility services skip it.
    Icon(imageVector = Icons.Default.QrCodeScanner, contentDescription = null)
}
