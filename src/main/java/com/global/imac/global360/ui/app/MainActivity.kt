/*
 * Hosts the app's Compose UI. onCreate builds a FileRequester, then sets content that works out
 * dark or light mode from the settings view model's theme mode, styles the transparent system bars
 * to match and creates the navigation controller. The first intent is handed to that controller
 * once as a deep link. NavigationManager gets the activity, the controller and both view models,
 * and reports a color scheme back through a callback. That scheme is kept in remembered state and
 * feeds RetailTheme, which wraps the whole tree, while LocalFileRequester hands the FileRequester
 * to composables.
 */
package com.global.imac.global360.ui.app

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.global.imac.global360.core.navigation.NavigationManager
import com.global.imac.global360.core.viewmodels.SettingsViewModel
import com.global.imac.global360.core.viewmodels.download.DownloadViewModel
import com.global.imac.global360.ui.theme.RetailTheme
import com.global.imac.global360.ui.theme.ThemeMode
import com.global.imac.libdata360.utils.FileRequester
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var fileRequester: FileRequester
    private val settingsViewModel by viewModels<SettingsViewModel>()
    private val downloadViewModel by viewModels<DownloadViewModel>()
    lateinit var navController:NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setContent, because the composition reads fileRequester when it
        // provides LocalFileRequester.
        fileRequester = FileRequester(this)

        setContent {
            val themeMode by settingsViewModel.themeMode.collectAsStateWithLifecycle()
            // For example, SYSTEM follows the device setting, so a device in night mode gives
            // true.
            val darkTheme = when (themeMode) {
                ThemeMode.DARK -> true
                ThemeMode.LIGHT -> false
                ThemeMode.SYSTEM -> isSystemInDarkTheme()
            }

            //Control de iconos en la barra del estado
            DisposableEffect(darkTheme) {
                // Keying on darkTheme reruns this only when the mode flips, and the empty
                // onDispose leaves the last bar style in place.
                enableEdgeToEdge(
                    statusBarStyle = if (darkTheme) {
                        // Dark theme -> iconos claros (status bar transparente)
                        SystemBarStyle.dark(scrim = Color.TRANSPARENT)
                    } else {
                        // Light theme -> iconos oscuros (status bar transparente)
                        SystemBarStyle.light(
                            scrim = Color.TRANSPARENT,
                            darkScrim = Color.TRANSPARENT
                        )
                    },
                    navigationBarStyle = if (darkTheme) {
                        // Dark theme -> Navbar transparente también en modo oscuro
                        SystemBarStyle.dark(scrim = Color.TRANSPARENT)
                    } else {
                        // Light theme -> barra de navegación transparente con iconos oscuros
                        SystemBarStyle.light(
                            scrim = Color.TRANSPARENT,
                            darkScrim = Color.TRANSPARENT
                        )
                    }
                )
                onDispose {}
            }

            // It stays null until NavigationManager's callback supplies a scheme, and each later
            // callback replaces it and recomposes RetailTheme.
            val colorScheme = remember { mutableStateOf<ColorScheme?>(null) }
            navController = rememberNavController()

            // The Unit key runs this once when the composition starts, not on recompositions, so
            // the launch intent is processed a single time.
            LaunchedEffect(Unit) {
                // Process the deep link from the initial intent
                navController.handleDeepLink(intent)
                Timber.tag("Push Notification").d(" Unit extras: ${intent.extras}")
                Timber.tag("Push Notification").d(" Unit data: ${intent.data}")
            }

            CompositionLocalProvider(
                LocalFileRequester provides fileRequester
            ) {
                RetailTheme(
                    customColorScheme = colorScheme.value,
                    themeMode = themeMode
                ) {
                    NavigationManager(
                        this,
                        navController,
                        downloadViewModel,
                        settingsViewModel
                    ) { dt ->
                        colorScheme.value = dt
                    }
                }
            }
        }
    }
}
