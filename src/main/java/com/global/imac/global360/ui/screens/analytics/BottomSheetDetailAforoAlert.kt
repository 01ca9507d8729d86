/*
 * Shows the details of one occupancy alert in a modal bottom sheet: camera, date and time, the
 * captured image, the review status and the alert's identifiers. Whether the alert counts as
 * reviewed is derived once from the alert passed in. That flag decides both the status rows and
 * whether the "mark as reviewed" button is shown. Tapping the zoom button on the image sets a
 * local flag that shows a full-screen preview outside the sheet; dismissing the preview clears the
 * flag. DetailRow lays out each label and value pair.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.ui.components.multimedia.photos.GifImage
import com.global.imac.global360.ui.components.multimedia.photos.ImagePreviewOverlay

/**
 * Bottom sheet con el detalle de una alerta de aforo: la captura, que el icono de zoom abre a
 * pantalla completa, el estado de revisión y los datos de la alerta. Mientras la alerta está
 * pendiente, el botón del final la marca como revisada.
 *
 * @param alert Alerta que se muestra.
 * @param onChangeToReviewed Función que se llama al pulsar el botón de marcar como revisada.
 * @param onClose Función que se llama cuando se cierra el bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDetailAforoAlert(
    alert: AlertAforoModel.AlertAforoItemModel,
    onChangeToReviewed: () -> Unit,
    onClose: () -> Unit
) {
    // La alerta cuenta como revisada cuando trae el id del usuario que la revisó
    val reviewed = !alert.reviewed?.userId.isNullOrEmpty()
    // Captura abierta a pantalla completa
    var zoom by remember { mutableStateOf(false) }

    // Dismissing the sheet by swipe or by tapping outside calls onClose, the same callback as the
    // close button in the title row.
    ModalBottomSheet(
        onDismissRequest = onClose
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Título
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weights 1, 3 and 1 across the button, title and trailing spacer leave equal
                // space on both sides, which keeps the title centered.
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = onClose,
                    content = ComposableSingletonsBottomSheetDetailAforoAlertKt.closeLabel
                )
                Text(
                    modifier = Modifier.weight(3f),
                    text = stringResource(R.string.lbl_aforo_alert_detail_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.size(16.dp))
            Text(
                text = alert.camera,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = "${alert.date} ${alert.time}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Captura de la alerta
            Spacer(Modifier.size(16.dp))
            Text(
                text = stringResource(R.string.lbl_aforo_alert_detail_capture_alert),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.size(8.dp))
            // The box has a fixed height of 180dp and is clipped to rounded corners. The image
            // fills it with Crop, so a capture with a different aspect ratio is trimmed rather
            // than letterboxed.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.secondary)
            ) {
                GifImage(
                    modifier = Modifier.fillMaxSize(),
                    url = alert.photoAforo,
                    contentScale = ContentScale.Crop
                )
                // This only turns on the zoom flag. The preview itself is composed at the end of
                // the function, after the sheet.
                FilledIconButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp),
                    onClick = { zoom = true },
                    colors = IconButtonDefaults.filledIconButtonColors(containerColor = MaterialTheme.colorScheme.secondary),
                    content = ComposableSingletonsBottomSheetDetailAforoAlertKt.zoomInMapIcon
                )
            }
            // Estado de la revisión
            Spacer(Modifier.size(16.dp))
            Text(
                text = stringResource(R.string.lbl_aforo_alert_detail_status_detail),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )
            // The state text depends only on the reviewed flag, which is true only when the review
            // object exists and has a non-empty userId.
            DetailRow(
                label = stringResource(R.string.lbl_aforo_alert_detail_additional_information_state),
                value = if (reviewed) stringResource(R.string.lbl_aforo_alert_detail_reviewed)
                else stringResource(R.string.lbl_aforo_alert_detail_pending_review_state)
            )
            if (reviewed) {
                // The reviewer row is shown only for reviewed alerts; a missing fullName is shown
                // as an empty value.
                DetailRow(
                    label = stringResource(R.string.lbl_aforo_alert_detail_reviewed_by),
                    value = alert.reviewed?.fullName.orEmpty()
                )
            }
            // Información adicional
            Spacer(Modifier.size(16.dp))
            Text(
                text = stringResource(R.string.lbl_aforo_alert_detail_additional_information),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )
            // idAlertId is converted to text here, while the camera id and level are already
            // strings.
            DetailRow(
                label = stringResource(R.string.lbl_aforo_alert_detail_additional_information_id_alert),
                value = alert.idAlertId.toString()
            )
            DetailRow(
                label = stringResource(R.string.lbl_aforo_alert_detail_additional_information_id_camera),
                value = alert.idCamara
            )
            DetailRow(
                label = stringResource(R.string.lbl_aforo_alert_detail_additional_information_level),
                value = alert.level
            )
            Spacer(Modifier.size(16.dp))
            // Solo una alerta pendiente se puede marcar como revisada
            if (!reviewed) {
                // The button only reports the tap. Because reviewed is computed from the alert
                // parameter, the sheet switches to the reviewed view only when the caller passes
                // an updated alert.
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onChangeToReviewed,
                    content = ComposableSingletonsBottomSheetDetailAforoAlertKt.markAsReviewedLabel
                )
                Spacer(Modifier.size(16.dp))
            }
        }
    }

    // The preview is placed after ModalBottomSheet rather than inside it, so it is composed beside
    // the sheet and not within the sheet's content. The zoom flag uses remember, not
    // rememberSaveable, so it resets when this composable leaves the composition.
    if (zoom) {
        ImagePreviewOverlay(
            url = alert.photoAforo,
            onDismiss = { zoom = false }
        )
    }
}

/**
 * Renglón de un dato de la alerta: la etiqueta a la izquierda y el valor a la derecha.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    // The label takes all remaining width through weight, and the value keeps its natural width at
    // the end. A long label wraps instead of pushing the value off the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            text = value,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
