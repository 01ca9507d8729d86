package com.global.imac.global360.ui.components.appbars

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows an annotated preview on the default phone, foldable and tablet devices.
 */
@Preview(name = "Phone", showBackground = true, device = Devices.PHONE)
@Preview(name = "Foldable", showBackground = true, device = Devices.FOLDABLE)
@Preview(name = "Tablet", showBackground = true, device = Devices.TABLET)
annotation class DevicesDefaultPreviews
