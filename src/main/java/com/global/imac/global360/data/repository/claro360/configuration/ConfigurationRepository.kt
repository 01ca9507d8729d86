/*
 * Defines a suspending contract for reading and saving the app's theme mode.
 */
package com.global.imac.global360.data.repository.claro360.configuration

import com.global.imac.global360.ui.theme.ThemeMode

interface ConfigurationRepository {
    suspend fun getThemeMode(): ThemeMode
    suspend fun setThemeMode(themeMode: ThemeMode)
}
