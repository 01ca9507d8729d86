package com.global.imac.global360.ui.screens.analytics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.analytics.CameraDataModel
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.fields.DatePickerStyle
import com.global.imac.global360.ui.components.multimedia.player.FullPlayerScreen

import java.time.LocalDate

/**
 * Composable that displays a bottom sheet for checkout historical data.
 *
 * @param isLoadingCameraData A boolean indicating whether the camera data is currently being loaded.
 * @param cameraDataModel The camera data model containing the data to be displayed.
 * @param onDateSelected A callback function that is invoked when a date is selected.
 * @param onClose A callback function that is invoked when the bottom sheet is closed.
 */
@Composable
fun BottomSheetCheckoutHistorical(
  isLoadingCameraData: Boolean = false,
  cameraDataModel: CameraDataModel,
  onDateSelected: (LocalDate) -> Unit,
  onClose: () -> Unit
) {
  // The public entry point only forwards its arguments; the sheet itself is built in Content.
  Content(
    isLoadingCameraData = isLoadingCameraData,
    cameraDataModel = cameraDataModel,
    onDateSelected = onDateSelected,
    onClose = onClose
  )
}

/**
 * Composable que muestra el contenido principal del bottom sheet.
 *
 * @param isLoadingCameraData Indica si se están cargando los datos de la cámara.
 * @param cameraDataModel Modelo de datos de la cámara.
 * @param onDateSelected Función que se llama cuando se selecciona una fecha.
 * @param onClose Función que se llama cuando se cierra el bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Content(
  isLoadingCameraData: Boolean,
  cameraDataModel: CameraDataModel,
  onDateSelected: (LocalDate) -> Unit,
  onClose: () -> Unit
) {
  // Swipe or scrim dismissal and the exit button both end in the same onClose call.
  ModalBottomSheet(
    onDismissRequest = onClose
  ) {
    // The progress bar sits above the content and the content stays visible while loading.
    AnimatedVisibility(
      modifier = Modifier.fillMaxWidth(),
      visible = isLoadingCameraData,
      enter = fadeIn(),
      exit = fadeOut()
    ) {
      LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth()
      )
    }

    Column(
      modifier = Modifier
        .padding(
          start = 16.dp,
          end = 12.dp
        )
    ) {
      Spacer(Modifier.size(8.dp))
      //Title
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
      ) {
        // Weights 1:3:1 give the title three fifths of the row width.
        TextButton(
          onClick = onClose,
          modifier = Modifier.weight(1f)
        ) {
          Text("Salir")
        }
        Text(
          text = stringResource(
            R.string.lbl_checkout_historical_title,
            cameraDataModel.cameraData.location.ifEmpty { cameraDataModel.cameraData.references }
          ),
          modifier = Modifier.weight(3f),
          style = MaterialTheme.typography.titleMedium,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center
        )
        Badge(
          modifier = Modifier.weight(1f)
        ) {
          Text(
            text = cameraDataModel.guardado.size.toString(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
          )
        }
      }
      Spacer(Modifier.size(16.dp))
      //Date picker
      Text(
        text = stringResource(R.string.select_date),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall
      )
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Weights 2:1.5 give the label four sevenths of the row and the picker three sevenths.
        Text(
          text = stringResource(R.string.date),
          modifier = Modifier.weight(2f),
          style = MaterialTheme.typography.titleMedium,
          fontWeight = FontWeight.SemiBold
        )
        DatePickerDocked(
          modifier = Modifier.weight(1.5f),
          text = cameraDataModel.cameraData.date,
          style = DatePickerStyle.CAPSULE,
          maxDate = LocalDate.now(),
          onDateSelected = onDateSelected
        )
      }
      //Information camera
      Spacer(Modifier.size(16.dp))
      Text(
        text = stringResource(R.string.lbl_checkout_historical_information_camera),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleMedium
      )
      Spacer(Modifier.size(16.dp))
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = stringResource(R.string.lbl_checkout_historical_information_camera_location),
          modifier = Modifier.weight(2f),
          style = MaterialTheme.typography.bodyMedium
        )
        Text(
          text = cameraDataModel.cameraData.location,
          modifier = Modifier.wrapContentSize(),
          fontWeight = FontWeight.SemiBold,
          textAlign = TextAlign.End,
          style = MaterialTheme.typography.bodyMedium
        )
      }
      // Saved videos
      Spacer(Modifier.size(16.dp))
      Text(
        text = stringResource(R.string.lbl_checkout_historical_saved_videos),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleMedium
      )
      Spacer(Modifier.size(16.dp))
      // This and the empty state below use opposite conditions, so only one is meant to be visible
      // once their fades finish.
      AnimatedVisibility(
        visible = cameraDataModel.guardado.isNotEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
      ) {
        // Expanded state of each saved item, keyed by its index
        val checked = remember(cameraDataModel.guardado) { mutableStateMapOf<Int, Boolean>() }
        // The map is remembered against the saved list, so a new date's data starts with every
        // item collapsed.
        Column {
        for (index in 0 until cameraDataModel.guardado.size) {
          // An index never toggled has no entry in the map and shows collapsed.
          val isExpanded = checked[index] ?: false
          Spacer(Modifier.size(8.dp))
          CheckoutHistoricalDropdownItem(
            savedCamera = cameraDataModel.guardado[index],
            onExpandedChange = { value -> checked[index] = value },
            isExpanded = isExpanded
          )
        }
        }
      }
      // Empty state
      AnimatedVisibility(
        modifier = Modifier.fillMaxWidth(),
        visible = cameraDataModel.guardado.isEmpty(),
        enter = fadeIn(),
        exit = fadeOut()
      ) {
        LottieEmptyState()
      }
    }
  }
}

/**
 * Composable that displays a checkout historical dropdown item.
 *
 * @param modifier The modifier to be applied to the dropdown item.
 * @param savedCamera The saved camera model.
 * @param onExpandedChange Callback function to handle the expanded state change.
 * @param isExpanded Whether the dropdown item is expanded or not.
 */
@Composable
private fun CheckoutHistoricalDropdownItem(
  modifier: Modifier = Modifier,
  savedCamera: CameraDataModel.SavedCamera = CameraDataModel.SavedCamera(),
  onExpandedChange: (Boolean) -> Unit = {},
  isExpanded: Boolean = false
) {
  Card(
    modifier = modifier
      .padding(8.dp)
  ) {
    Column(
      modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
    ) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Column(
          modifier = Modifier
            .weight(3f)
        ) {
          Text(
            text = stringResource(
              R.string.lbl_checkout_historical_videos_from,
              savedCamera.date
            ),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.titleMedium
          )
          Text(
            text = stringResource(
              R.string.lbl_checkout_historical_saved_videos_total_hours,
              savedCamera.jsonHours.size
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
          )
        }
        FilledIconButton(
          onClick = { onExpandedChange(!isExpanded) }
        ) {
          Icon(
            imageVector = if (isExpanded) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
            contentDescription = null
          )
        }
      }
      AnimatedVisibility(
        visible = isExpanded,
        enter = fadeIn(),
        exit = fadeOut()
      ) {
        Spacer(Modifier.size(8.dp))
        LazyVerticalGrid(
          columns = GridCells.Adaptive(128.dp),
          modifier = Modifier
            .wrapContentSize()
        ) {
          // Lazy grid keys must be unique, so two hour entries with the same hour value in one
          // saved item make the grid throw.
          items(
            items = savedCamera.jsonHours,
            key = { it.hour }
          ) { hour ->
            VideoItem(
              hourItem = hour
            )
          }
        }
      }
    }
  }
}

/**
 * Composable que muestra un elemento de video con informacion.
 *
 * @param modifier Modificador de estilo para el elemento de video.
 * @param hourItem Elemento de video a mostrar.
 */
@Composable
internal fun VideoItem(
  modifier: Modifier = Modifier,
  hourItem: CameraDataModel.SavedCamera.HourItem
) {
  val context = LocalContext.current
  OutlinedCard(
    onClick = { FullPlayerScreen.startActivityUrl(context, hourItem.saved, hourItem.hour) },
    modifier = modifier
      .padding(8.dp)
  ) {
    Column(
      modifier = Modifier
        .padding(16.dp)
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Icon(
        imageVector = Icons.Default.PlayArrow,
        contentDescription = null,
        modifier = Modifier
          .clip(CircleShape)
          .background(color = MaterialTheme.colorScheme.primary)
          .padding(8.dp),
        tint = MaterialTheme.colorScheme.onPrimary
      )
      Spacer(Modifier.size(8.dp))
      Text(
        text = hourItem.hour,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleSmall
      )
      Text(
        text = "Reproducir",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall
      )
    }
  }
}

/**
 * Preview of the bottom sheet content.
 */
@PreviewScreenSizes
@PreviewLightDark
@Composable
private fun PreviewContent() {
  // Loading is set and the model is empty, so the preview shows the progress bar together with the
  // empty state.
  Content(
    isLoadingCameraData = true,
    cameraDataModel = CameraDataModel(),
    onDateSelected = {},
    onClose = {}
  )
}
