/*
 * Holds the app's fixed Compose colors as top-level values: a light set, a dark set whose names
 * end in Dark, and extra colors outside the Material slots. The light and dark extra colors are
 * bundled into two CustomColors values. LocalCustomColors carries one of those bundles down the
 * composition tree. Code that reads it with no provider above gets a default-constructed
 * CustomColors instead.
 */
package com.global.imac.global360.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Orange #F26A2E */
val orangePrimary = Color(0xFFF26A2E)
val onOrangePrimary = Color(0xFFFFFFFF)
val orangePrimaryContainer = Color(0xFFFFDBCF)
val onOrangePrimaryContainer = Color(0xFF350B00)
val orangeSecondary = Color(0xFF77574D)
val onOrangeSecondary = Color(0xFFFFFFFF)
/**
 * This is the same value as orangePrimaryContainer, but the two are separate values, so changing
 * one does not change the other.
 */
val orangeSecondaryContainer = Color(0xFFFFDBCF)
val onOrangeSecondaryContainer = Color(0xFF2C160E)
val orangeTertiary = Color(0xFF6A5E2F)
val onOrangeTertiary = Color(0xFFFFFFFF)
val orangeTertiaryContainer = Color(0xFFF3E2A7)
val onOrangeTertiaryContainer = Color(0xFF221B00)

/** Fond général */
val orangeBackground = Color(0xFFEFEFEF)
/**
 * This is the same value as orangeOnSurface; change both together to keep text consistent across
 * background and cards.
 */
val orangeOnBackground = Color(0xFF201A18)       // Text principal

/** Surfaces */
val orangeSurface = Color(0xFFFFFBFF)            // cards
val orangeOnSurface = Color(0xFF201A18)
val orangeSurfaceVariant = Color(0xFFF5DED5)      // Light pink surface
val orangeOnSurfaceVariant = Color(0xFF53433E)

/** Utilitaires / Divers */
val orangeOutline = Color(0xFF85736D)
/**
 * The error and surface-container values below belong to the light set even though the orange
 * light values above have no Light suffix; their dark partners use the same stem with Dark.
 */
val errorLight = Color(0xFFBA1A1A)
val onErrorLight = Color(0xFFFFFFFF)
val errorContainerLight = Color(0xFFFFDAD6)
val onErrorContainerLight = Color(0xFF410002)

val outlineVariantLight = Color(0xFFD8C2BC)
val scrimLight = Color(0xFF000000)

val inverseSurfaceLight = Color(0xFF362F2D)
val inverseOnSurfaceLight = Color(0xFFFBEEEB)
val inversePrimaryLight = Color(0xFFFFB59D)

val surfaceDimLight = Color(0xFFE4D7D3)
val surfaceBrightLight = Color(0xFFFFF8F6)
val surfaceContainerLowestLight = Color(0xFFFFFFFF)
val surfaceContainerLowLight = Color(0xFFFBF2EF)
val surfaceContainerLight = Color(0xFFF5E6E2)
val surfaceContainerHighLight = Color(0xFFF0E1DC)
/**
 * This is the same value as surfaceContainerLowestLight, so the lowest and highest light
 * containers render identically.
 */
val surfaceContainerHighestLight = Color(0xFFFFFFFF)

val orangePrimaryContainerDark = Color(0xFF822B09)
val onOrangePrimaryContainerDark = Color(0xFFFFDBCF)     // Soft cream

val orangeSecondaryDark = Color(0xFFE7BDB1)
val onOrangeSecondaryDark = Color(0xFF442A22)            // Dark brownish

val orangeSecondaryContainerDark = Color(0xFF5D4037)     // Muted chestnut
val onOrangeSecondaryContainerDark = Color(0xFFFFDBCF)   // Soft cream

val orangeTertiaryDark = Color(0xFFD6C68E)
val onOrangeTertiaryDark = Color(0xFF393005)

val orangeTertiaryContainerDark = Color(0xFF51461A)      // Olive-bronze gray
val onOrangeTertiaryContainerDark = Color(0xFFF3E2A7)    // Pale butter

val errorDark = Color(0xFFFFB4AB)                        // Soft coral red
val onErrorDark = Color(0xFF690005)                      // Deep crimson brown
val errorContainerDark = Color(0xFF93000A)               // Burgundy red
val onErrorContainerDark = Color(0xFFFFDAD6)             // Blush white

/**
 * Dark background and dark surface share one value, as do their on-colors, so in dark mode cards
 * are not set apart from the background by fill color alone.
 */
val orangeBackgroundDark = Color(0xFF201A18)            // Deep brown
val orangeOnBackgroundDark = Color(0xFFEDE0DD)          // Warm ivory

val orangeSurfaceDark = Color(0xFF201A18)               // Coffee brown
val orangeOnSurfaceDark = Color(0xFFEDE0DD)               // Warm cream

val orangeSurfaceVariantDark = Color(0xFF53433E)        // Earthy mauve
val orangeOnSurfaceVariantDark = Color(0xFFD8C2BC)      // Powder pink

val orangeOutlineDark = Color(0xFFA08D87)               // Muted taupe

/**
 * This is the same value as orangeSurfaceVariantDark, so in dark mode an outline-variant border
 * drawn on a surface-variant fill blends into it.
 */
val outlineVariantDark = Color(0xFF53433E)
val inverseSurfaceDark = Color(0xFFEDE0DD)
val inverseOnSurfaceDark = Color(0xFF362F2D)
/**
 * This is the same value as orangePrimary, so inverse-primary elements on a dark surface show the
 * light-theme orange.
 */
val inversePrimaryDark = Color(0xFFF26A2E)

val surfaceDimDark = Color(0xFF181210)
val surfaceBrightDark = Color(0xFF3E3836)

val surfaceContainerLowestDark = Color(0xFF120D0B)
val surfaceContainerLowDark = Color(0xFF241E1C)
val surfaceContainerDark = Color(0xFF282220)
val surfaceContainerHighDark = Color(0xFF332D2A)
val surfaceContainerHighestDark = Color(0xFF3E3835)

/**
 * SuccessGreen and WarningOrange have no dark partners; both CustomColors bundles below pass these
 * same values.
 */
val SuccessGreen = Color(0xFF34C759)
val WarningOrange = Color(0xFFFF9500)
val White = Color(0xFFFFFFFF)
/**
 * iconDisable and the values from colorIconWorkingDayStarted onward are not in either CustomColors
 * bundle, so code that uses them reads them directly and gets the same color in light and dark
 * mode.
 */
val iconDisable=Color(0xFFB7B6B6)
val LinkColor = Color(0xFF1B4FD8)
val LinkColorDark = Color(0xFF6EA8FF)
val DocumentButtonColor = Color(0xFF7F66FF)   // Violet
val CameraButtonColor   = Color(0xFFFF4593)
val GalleryButtonColor  = Color(0xFFC07ED9)
val AudioButtonColor    = Color(0xFFF79E1B)
val VideoButtonColor    = Color(0xFF42C0FF)   // Bleu ciel

val DocumentButtonColorDark = Color(0xFF9E85FF)
val CameraButtonColorDark   = Color(0xFFFF6BAA)
val GalleryButtonColorDark  = Color(0xFFD39FF0)
val AudioButtonColorDark    = Color(0xFFFFB866)
val VideoButtonColorDark    = Color(0xFF6FD1FF)


val colorIconWorkingDayStarted = Color(0xFF2CA130)
val colorIconWorkingDayPaused = Color(0xFFF9683A)
val colorIconWorkingDayEnded = Color(0xFF6F3FB0)
val colorTitleFont = Color(0xFFD81411)
val missedCallColor = Color(0xFFD30606)
val incomingCallColor = Color(0xFF4CAF50)

/**
 * Every field of this bundle gets a value without the Dark suffix.
 */
val customColorsLight = CustomColors(
    successGreen = SuccessGreen,
    warningOrange = WarningOrange,
    linkColor = LinkColor,
    documentItemChatColor = DocumentButtonColor,
    cameraItemChatColor = CameraButtonColor,
    galleryItemChatColor = GalleryButtonColor,
    audioItemChatColor = AudioButtonColor,
    videoItemChatColor = VideoButtonColor
)
/**
 * Only the link color and the five chat-item colors change from the light bundle; success and
 * warning reuse the light values unchanged.
 */
val customColorsDark = CustomColors(
    successGreen = SuccessGreen,
    warningOrange = WarningOrange,
    linkColor = LinkColorDark,
    documentItemChatColor = DocumentButtonColorDark,
    cameraItemChatColor = CameraButtonColorDark,
    galleryItemChatColor = GalleryButtonColorDark,
    audioItemChatColor = AudioButtonColorDark,
    videoItemChatColor = VideoButtonColorDark
)

/**
 * A static local makes every composable under a provider recompose when the provided bundle
 * changes, instead of tracking individual reads; that fits a value swapped only on a theme change.
 * The lambda runs only when no provider exists above the reader.
 */
val LocalCustomColors = staticCompositionLocalOf {
    CustomColors()
}

/**
 * The same composition local under the name some screens read it by.
 */
@get:JvmName("getLocalCustomColorsAlias")
val localCustomColors = LocalCustomColors
