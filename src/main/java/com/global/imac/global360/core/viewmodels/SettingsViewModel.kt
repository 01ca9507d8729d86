/*
 * Exposes the app's theme mode to the UI as a StateFlow. It starts at SYSTEM and is replaced with
 * the value read from the configuration repository once the ViewModel is created. changeTheme
 * saves the chosen mode through the repository before publishing it, so observers only see a new
 * mode after the write has returned.
 */
package com.global.imac.global360.core.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.data.repository.claro360.configuration.ConfigurationRepository
import com.global.imac.global360.ui.theme.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) : ViewModel() {

    /**
     * SYSTEM is what observers get until the init load completes.
     */
    private val _themeMode = MutableStateFlow<ThemeMode>(ThemeMode.SYSTEM)
    val themeMode: StateFlow<ThemeMode> = _themeMode.asStateFlow()

    init {
        viewModelScope.launch {
            _themeMode.update {
                configurationRepository.getThemeMode()
            }
        }
    }

    fun changeTheme(theme: ThemeMode) {
        viewModelScope.launch {
            configurationRepository.setThemeMode(theme)
            // If setThemeMode throws, this update never runs and the flow keeps the old mode.
            _themeMode.update {
                theme
            }
        }
    }

}
