package com.global.imac.global360.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * CustomColors - Clase para colores personalizados que no están cubiertos por ColorScheme de Material 3.
 * 
 * Esta clase agrupa colores adicionales para su uso específico en la aplicación,
 * como estados, acentos y otros elementos no estándar.
 */
data class CustomColors(
    /**
     * successGreen - Color verde para estados de éxito y acciones positivas.
     */
    val successGreen: Color = Color.Unspecified,
    
    /**
     * warningOrange - Color naranja para advertencias y alertas no críticas.
     */
    val warningOrange: Color = Color.Unspecified,
    
    /**
     * linkColor - Color para links y elementos interactivos secundarios.
     */
    val linkColor: Color = Color.Unspecified,
    
    /**
     * documentItemChatColor - Color de fondo para mensajes de documento en el chat.
     * Representa documentos e imagenes.
     */
    val documentItemChatColor: Color = Color.Unspecified,
    
    /**
     * cameraItemChatColor - Color de fondo para mensajes tipo cámara en el chat.
     * Representa archivos tomados con la cámara del dispositivo.
     */
    val cameraItemChatColor: Color = Color.Unspecified,
    
    /**
     * galleryItemChatColor - Color de fondo para mensajes de galería en el chat.
     * Representa archivos seleccionados desde la galería del dispositivo.
     */
    val galleryItemChatColor: Color = Color.Unspecified,
    
    /**
     * audioItemChatColor - Color de fondo para mensajes de audio en el chat.
     * Representa archivos de audio compartidos.
     */
    val audioItemChatColor: Color = Color.Unspecified,

    /**
     * videoItemChatColor - Color de fondo para mensajes de video en el chat.
     * Representa archivos de video compartidos.
     */
    val videoItemChatColor: Color = Color.Unspecified
)
