/*
 * Wraps a SettingsViewModel as a function value, so invoking it with a ThemeMode calls changeTheme
 * on that view model.
 */
package com.global.imac.global360.core.navigation

import com.global.imac.global360.core.viewmodels.SettingsViewModel
import com.global.imac.global360.ui.theme.ThemeMode

class ThemeModeReference(private val receiver: SettingsViewModel) : (ThemeMode) -> Unit {
    override fun invoke(themeMode: ThemeMode) {
        receiver.changeTheme(themeMode)
    }
}
