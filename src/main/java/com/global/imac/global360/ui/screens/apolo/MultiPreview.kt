package com.global.imac.global360.ui.screens.apolo

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows an annotated preview twice, in the light and in the dark theme.
 */
@Preview(name = "Claro", showBackground = true)
@Preview(name = "Oscuro", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class MultiPreview
