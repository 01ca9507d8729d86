package com.global.imac.global360.ui.screens.home

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Component preview in light and dark mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewComponent
