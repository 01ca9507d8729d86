/*
 * Renders an evidence section as a card with a titled header, a horizontally scrolling strip of
 * thumbnails for the given files, and a full-width button for adding more. The card keeps no state
 * of its own. The file list comes in from the caller, and both actions go back out through
 * callbacks, so the view changes only when the caller supplies a new list. Each thumbnail is drawn
 * by EvidenceItem, and the card turns a tap on it into that file's URI string.
 */
package com.global.imac.global360.ui.screens.apolo.component

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.components.multimedia.photos.ImageUri
import com.global.imac.libdata360.utils.FileDetail

/**
 * Both callbacks default to no-ops, so the card can be shown without handlers, as the preview
 * does.
 */
@Composable
fun EvidenceCard(
    modifier: Modifier = Modifier,
    fileDetail: List<FileDetail>,
    onAddEvidence: () -> Unit = {},
    onPreviewEvidence: (String) -> Unit = {}
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.PhotoCamera,
                    contentDescription = "camara",
                    tint = MaterialTheme.colorScheme.primary
                )

                Text(
                    text = "Evidencias",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // The strip animates in when the first file arrives and out when the list empties, so
            // an empty list shows only the header and the button.
            AnimatedVisibility(visible = fileDetail.isNotEmpty()) {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Keying by URI keeps each thumbnail attached to its file when the list
                    // changes. LazyRow requires unique keys, so the list must not hold the same
                    // URI twice.
                    items(fileDetail.size, key = { index -> fileDetail[index].uri }) { index ->
                        val file = fileDetail[index]
                        EvidenceItem(file) { onPreviewEvidence(file.uri.toString()) }
                    }
                }
            }

            // The border is built with enabled = false only to get its disabled styling. The
            // button's own enabled flag keeps its default, so it still responds to taps.
            OutlinedButton(
                onClick = onAddEvidence,
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                    contentColor = MaterialTheme.colorScheme.primary
                ),
                border = ButtonDefaults.outlinedButtonBorder(
                    enabled = false
                ),
                contentPadding = PaddingValues(16.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.PhotoCamera,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // An empty list gives "Tomar Evidencia". One or more files, such as the single
                // file in the preview, give "Agregar otra evidencia".
                Text(text = if (fileDetail.isEmpty()) "Tomar Evidencia" else "Agregar otra evidencia")
            }
        }
    }

}

/**
 * Shows one 120 by 150 dp thumbnail, clipped to rounded corners, with a zoom badge in the
 * top-right corner. Only the image carries the click handler.
 */
@Composable
fun EvidenceItem(
    fileDetail: FileDetail,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .size(120.dp, 150.dp)
            .clip(RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the picture to exactly 120 by 150 dp, so an image whose aspect
        // ratio is not 4:5 is distorted rather than cropped.
        ImageUri(
            fileDetail.uri,
            modifier = Modifier
                .size(120.dp, 150.dp)
                .clickable(onClick = onClick),
            contentScale = ContentScale.FillBounds)
            // Declared after the image, so it is drawn on top. The modifier order sets its size:
            // from a 32 dp square, the 4 dp outer padding leaves a 24 dp dark circle, and the 3 dp
            // inner padding leaves 18 dp for the glyph.
            Icon(
                imageVector = Icons.Default.ZoomIn,
                contentDescription = "Zoom",
                modifier = Modifier
                    .size(32.dp)
                    .padding(4.dp)
                    .align(Alignment.TopEnd)
                    .background(Color.Black.copy(alpha = .5f), shape = CircleShape)
                    .padding(3.dp),
                tint = MaterialTheme.colorScheme.onPrimary,
            )

    }
}
/**
 * Shows the card with one file whose URI is Uri.EMPTY, so the layout can be checked without real
 * media.
 */
@Preview(showBackground = true)
@Composable
private fun EvidenceCardPreview() {
    val fakeUri = Uri.EMPTY
    val filesDetail = listOf(
        FileDetail(
            uri = fakeUri,
            size = 12032,
            extension = "jpg",
            displayName = "evidencia1.jpg"
        ))

    EvidenceCard(
        fileDetail = filesDetail)
}
