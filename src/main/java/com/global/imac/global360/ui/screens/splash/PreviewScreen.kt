package com.global.imac.global360.ui.screens.splash

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Full-screen preview in light and dark mode.
 */
@Preview(name = "Light", showBackground = true, showSystemUi = true)
@Preview(name = "Dark", showBackground = true, showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewScreen
