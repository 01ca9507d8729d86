package com.global.imac.global360.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext

/**
 * LightColorScheme - Esquema de colores para modo claro usando nuestra paleta naranja.
 * Los colores mapean a los roles semánticos de Material 3.
 */
val LightColorScheme = lightColorScheme(
    // Colores principales
    primary = orangePrimary,
    onPrimary = onOrangePrimary,
    primaryContainer = orangePrimaryContainer,
    onPrimaryContainer = onOrangePrimaryContainer,
    inversePrimary = inversePrimaryLight,

    // Colores secundarios
    secondary = orangeSecondary,
    onSecondary = onOrangeSecondary,
    secondaryContainer = orangeSecondaryContainer,
    onSecondaryContainer = onOrangeSecondaryContainer,

    // Colores terciarios
    tertiary = orangeTertiary,
    onTertiary = onOrangeTertiary,
    tertiaryContainer = orangeTertiaryContainer,
    onTertiaryContainer = onOrangeTertiaryContainer,

    // Background y surface
    background = orangeBackground,
    onBackground = orangeOnBackground,
    surface = orangeSurface,
    onSurface = orangeOnSurface,
    surfaceVariant = orangeSurfaceVariant,
    onSurfaceVariant = orangeOnSurfaceVariant,
    inverseSurface = inverseSurfaceLight,
    inverseOnSurface = inverseOnSurfaceLight,

    // Error
    error = errorLight,
    onError = onErrorLight,
    errorContainer = errorContainerLight,
    onErrorContainer = onErrorContainerLight,

    // Utility colors
    outline = orangeOutline,
    outlineVariant = outlineVariantLight,
    scrim = scrimLight,

    // Surface variants de Material 3
    surfaceBright = surfaceBrightLight,
    surfaceContainer = surfaceContainerLight,
    surfaceContainerHigh = surfaceContainerHighLight,
    surfaceContainerHighest = surfaceContainerHighestLight,
    surfaceContainerLow = surfaceContainerLowLight,
    surfaceContainerLowest = surfaceContainerLowestLight,
    surfaceDim = surfaceDimLight
)

/**
 * DarkColorScheme - Esquema de colores para modo oscuro usando nuestra paleta naranja.
 * Los colores mapean a los roles semánticos de Material 3 con ajustes para modo oscuro.
 */
val DarkColorScheme = darkColorScheme(
    // Colores principales
    primary = orangePrimary,
    onPrimary = onOrangePrimary,
    primaryContainer = orangePrimaryContainerDark,
    onPrimaryContainer = onOrangePrimaryContainerDark,
    inversePrimary = inversePrimaryDark,

    // Colores secundarios
    secondary = orangeSecondaryDark,
    onSecondary = onOrangeSecondaryDark,
    secondaryContainer = orangeSecondaryContainerDark,
    onSecondaryContainer = onOrangeSecondaryContainerDark,

    // Colores terciarios
    tertiary = orangeTertiaryDark,
    onTertiary = onOrangeTertiaryDark,
    tertiaryContainer = orangeTertiaryContainerDark,
    onTertiaryContainer = onOrangeTertiaryContainerDark,

    // Background y surface
    background = orangeBackgroundDark,
    onBackground = orangeOnBackgroundDark,
    surface = orangeSurfaceDark,
    onSurface = orangeOnSurfaceDark,
    surfaceVariant = orangeSurfaceVariantDark,
    onSurfaceVariant = orangeOnSurfaceVariantDark,
    inverseSurface = inverseSurfaceDark,
    inverseOnSurface = inverseOnSurfaceDark,

    // Error
    error = errorDark,
    onError = onErrorDark,
    errorContainer = errorContainerDark,
    onErrorContainer = onErrorContainerDark,

    // Utility colors
    outline = orangeOutlineDark,
    outlineVariant = outlineVariantDark,

    // Surface variants de Material 3
    surfaceBright = surfaceBrightDark,
    surfaceContainer = surfaceContainerDark,
    surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
    surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainerLowest = surfaceContainerLowestDark,
    surfaceDim = surfaceDimDark
)

/**
 * RetailTheme - Tema principal de la aplicación que integra Material 3.
 * 
 * Este composable proporciona el tema Material 3 a toda la aplicación,
 * manteniendo la paleta de colores naranja y la tipografía personalizada.
 */
@Composable
fun RetailTheme(
    customColorScheme: ColorScheme? = null,
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    // SYSTEM follows isSystemInDarkTheme(), so the scheme switches when the device setting
    // changes. DARK and LIGHT ignore the device setting.
    val darkTheme = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
    }

    val colorScheme = when {
        // Dynamic color needs Android 12 (API 31, S) or newer. On older devices dynamicColor =
        // true is ignored and the static orange schemes apply.
        dynamicColor && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S -> {
            // LocalContext is read only in this branch, because the dynamic scheme builders need a
            // Context.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        // The dark scheme reuses orangePrimary and onOrangePrimary from the light scheme. It sets
        // no scrim, so darkColorScheme's default scrim applies.
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // Aplicamos colores personalizados
    val customColors = if (darkTheme) customColorsDark else customColorsLight
    
    // Custom colors always follow darkTheme, even when customColorScheme or dynamic color replaces
    // the Material scheme. They are provided outside MaterialTheme, so content can read both
    // LocalCustomColors and the Material scheme.
    CompositionLocalProvider(LocalCustomColors provides customColors) {
        // A non-null customColorScheme replaces both the dynamic and the static scheme. Typography
        // stays retailTypography in every case.
        MaterialTheme(
            colorScheme = customColorScheme ?: colorScheme,
            typography = retailTypography,
            content = content,
        )
    }
}
