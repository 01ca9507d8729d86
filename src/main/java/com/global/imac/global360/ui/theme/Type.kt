package com.global.imac.global360.ui.theme

import androidx.compose.material3.Typography

/**
 * Typography of RetailTheme. The app ships no font of its own, so it keeps Material 3's type
 * scale.
 */
val retailTypography = Typography()
