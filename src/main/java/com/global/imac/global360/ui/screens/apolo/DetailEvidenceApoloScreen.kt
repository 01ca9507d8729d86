/*
 * Shows a read-only detail view of one Apolo evidence record: an image, an AI validation status
 * card, an information card with ID and date, and a comment card shown only when there is a
 * comment. The public composable passes its arguments straight to a private content composable,
 * whose default values let the preview call it with no arguments. The nullable aiApproved flag
 * drives the image border, status icon, tint, translucent background and label together through
 * parallel when expressions. True means approved, false means rejected, and null means pending. A
 * null model gives no image, a pending status, "N/A" values and no comment card.
 */
package com.global.imac.global360.ui.screens.apolo

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import com.global.imac.global360.core.extensions.convertToTimeFormatDayMonthHourMinute
import com.global.imac.global360.ui.components.multimedia.photos.Avatar
import com.global.imac.global360.ui.components.multimedia.photos.ImageUri
import com.global.imac.global360.ui.components.text.RowValueText
import com.global.imac.global360.ui.components.text.SimpleTextWithStartIcon
import com.global.imac.global360.ui.theme.localCustomColors
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel

@Composable
fun DetailEvidenceApoloScreen(
    model: EvidenceApoloModel?,
    onClose: () -> Unit
) {
    // Passes both parameters on unchanged, so the screen adds no state or logic of its own over
    // the content composable.
    DetailEvidenceApoloScreenContent(model, onClose)
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
private fun DetailEvidenceApoloScreenContent(
    model: EvidenceApoloModel? = null,
    onClose: () -> Unit = {}
) {
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "Detalle evidencia") },
                navigationIcon = {
                    TextButton(onClose) { Text("Cerrar") }
                }
            )
        }
    ) { paddingValues ->
        val colors = localCustomColors.current
        // Uses the same three-way mapping as the status tint below, so the image frame and the
        // status card always agree. A null model gives a null aiApproved, which falls to the
        // primary color just like a pending record.
        val border = when(model?.aiApproved){
            true -> colors.successGreen
            false ->  MaterialTheme.colorScheme.error
            else -> MaterialTheme.colorScheme.primary
        }
        // Because verticalScroll comes before both paddings, the Scaffold insets and the 16dp side
        // margins are applied inside the scrolling content and move with it.
        Column(Modifier
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(horizontal = 16.dp, vertical = 0.dp)
        ) {
            // A remote url wins over a local file. The fallback to fileUri runs only when url is
            // null (or the model is null), so a record with both shows only the remote image.
            model?.url?.let { url ->
                Avatar(
                    modifier = Modifier
                        .background(Color.Transparent, RoundedCornerShape(12.dp))
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 16.dp)
                        .border(1.dp, border)
                        .fillMaxHeight(.4F),
                    url = url,
                    contentScale = ContentScale.Crop
                )
            } ?: run {
                // The stored string is turned into a Uri with toUri. When both url and fileUri are
                // null, no image is drawn and the status card becomes the first item.
                model?.fileUri?.let { fileUrl ->
                    ImageUri(
                        uri = fileUrl.toUri(),
                        modifier = Modifier
                            .background(Color.Transparent, RoundedCornerShape(12.dp))
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = 16.dp)
                            .border(1.dp, border)
                            .fillMaxHeight(.4F),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            Card(Modifier.fillMaxWidth()) {
                val icon = when(model?.aiApproved){
                    true -> Icons.Default.CheckCircle
                    false -> Icons.Default.Cancel
                    else -> Icons.Default.HourglassTop
                }
                val color = when(model?.aiApproved){
                    true -> colors.successGreen
                    false -> MaterialTheme.colorScheme.error
                    else -> MaterialTheme.colorScheme.primary
                }
                // Color.copy takes alpha as its first argument, so each background is the status
                // hue at 20% opacity behind a full-strength icon. For example, a rejected record
                // gets the error color at 0.2 alpha.
                val container = when(model?.aiApproved){
                    true -> colors.successGreen.copy(.2F)
                    false ->  MaterialTheme.colorScheme.error.copy(.2F)
                    else -> MaterialTheme.colorScheme.primary.copy(.2F)
                }

                Row(Modifier.padding(start = 8.dp).fillMaxWidth(),
                    Arrangement.Start, Alignment.CenterVertically){

                    // The contentDescription is null, so accessibility services skip the icon. The
                    // status text in the next column carries the same meaning in words.
                    Icon(imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.background(color = container, shape = MaterialShapes.Clover8Leaf.toShape())
                            .padding(16.dp),
                        tint = color
                    )
                    Column(Modifier.padding(16.dp)) {
                        Text("Estado de validacion IA",
                            style = MaterialTheme.typography.bodyMedium)
                        // Follows the same true, false and null split as the icon and colors, so
                        // all four parts of the status card change together.
                        val text = when(model?.aiApproved){
                            true -> "Aprobado IA"
                            false -> "Rechazado IA"
                            else -> "Pendiente IA"
                        }
                        Text(text = text,
                            color = color,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium)
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {

                    SimpleTextWithStartIcon(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        text = "Información",
                        icon = Icons.Default.Info,
                        colorIcon = MaterialTheme.colorScheme.primary,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                    // The "#" prefix is always added, so a record with localId 42 shows "#42" and
                    // a null model shows "#N/A".
                    RowValueText(modifier = Modifier.fillMaxWidth(), label = "ID",
                        value = "#${model?.localId ?: "N/A"}" )
                    // The epoch-millisecond timestamp goes through the shared
                    // day-month-hour-minute formatter. A missing model or timestamp shows "N/A"
                    // instead.
                    RowValueText(modifier = Modifier.fillMaxWidth(), label = "Fecha", value =
                        model?.createdAtMillis?.convertToTimeFormatDayMonthHourMinute() ?: "N/A")
                }
            }
            Spacer(Modifier.height(12.dp))

            // The card is shown only when a model exists and its comment has some non-whitespace
            // text. An empty or whitespace-only comment keeps the card hidden, and changes to this
            // condition animate the card in or out.
            AnimatedVisibility(model != null && model.comment.isNotBlank()) {
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp)) {
                        SimpleTextWithStartIcon(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 8.dp),
                            text = "Comentario",
                            icon = Icons.Default.Info,
                            colorIcon = MaterialTheme.colorScheme.primary,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold
                        )
                        // The !! assertion depends on the visibility condition above, which checks
                        // that the model is non-null before this card can appear.
                        Text(model!!.comment, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/**
 * Calls the content composable with its defaults: a null model and a no-op close action. The
 * preview therefore shows the pending status, "N/A" for ID and date, and no image or comment card.
 */
@MultiPreview
@Composable
private fun DetailEvidenceApoloScreenPreview() {
    DetailEvidenceApoloScreenContent()
}
