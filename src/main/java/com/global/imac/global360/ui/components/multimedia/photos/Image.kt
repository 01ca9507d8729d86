package com.global.imac.global360.ui.components.multimedia.photos

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

/**
 * 🖼️ ImageUri
 *
 * Composable genérico para cargar imágenes desde un [Uri] usando Coil.
 * Soporta estados de carga, error y contenido.
 *
 * @param uri Uri de la imagen a cargar.
 * @param modifier Modificador opcional para layout.
 * @param contentDescription Descripción de accesibilidad.
 * @param contentScale Modo de escalado (Crop, Fit, etc.).
 * @param cornerRadius Radio para bordes redondeados.
 */
@Composable
fun ImageUri(
    uri: Uri,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
    cornerRadius: Dp = 12.dp
) {
    val context = LocalContext.current

    // The loading and error slots are composables, rendered by subcomposition while the request
    // runs or after it fails.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(uri)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        modifier = modifier.clip(RoundedCornerShape(cornerRadius)),
        loading = {
            ImageLoadingPlaceholder()
        },
        error = {
            ImageErrorPlaceholder("Error al cargar imagen")
        },
        contentScale = contentScale
    )
}

/**
 * Centred 40dp spinner shown while the image loads.
 */
@Composable
private fun ImageLoadingPlaceholder() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = MaterialTheme.colorScheme.primary,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Grey broken-image icon shown when the image can't be loaded; message is its content
 * description.
 */
@Composable
private fun ImageErrorPlaceholder(message: String) {
    Icon(
        imageVector = Icons.Default.BrokenImage,
        contentDescription = message,
        tint = Color.Gray
    )
}
