/*
 * Shows a one-line download banner driven entirely by the DownloadStateUI that the caller passes
 * in, choosing what to draw from its status. Idle shows nothing. Downloading shows an animated
 * progress bar and the file name. Completed shows a green row with open and close actions. An
 * error shows an error-coloured row with a close action. The composable keeps no state of its own
 * beyond the progress animation, and the two buttons only forward to the caller's onOpenFile and
 * onDismissDownloadUI callbacks.
 */
package com.global.imac.global360.ui.screens.communication.chat

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.global.imac.global360.core.viewmodels.download.DownloadStateUI
import com.global.imac.global360.core.viewmodels.download.DownloadStatusUI
import com.global.imac.global360.ui.theme.LocalCustomColors

@Composable
fun DownloadUiState(
    downloadStateUI: DownloadStateUI,
    onOpenFile: () -> Unit,
    onDismissDownloadUI: () -> Unit
) {
    // downloadingProgress is read as a percentage and divided by 100 below, so a value of 45
    // becomes a bar fraction of 0.45.
    val downloadProgress = downloadStateUI.downloadingProgress.toFloat()
    // The target drops to 0 whenever the status is not DOWNLOADING. As a result, the next
    // download's bar animates up from empty rather than from the last download's final value. Each
    // change of target eases over 600 ms.
    val animatedProgress by animateFloatAsState(
        targetValue = if (downloadStateUI.status == DownloadStatusUI.DOWNLOADING) downloadProgress / 100 else 0f,
        animationSpec = tween(
            durationMillis = 600,
            easing = FastOutSlowInEasing
        ),
        label = "Download Progress Animation"
    )

    // Exactly one branch is drawn per recomposition, so a status change swaps the whole banner
    // rather than layering the banners.
    when (downloadStateUI.status) {
        DownloadStatusUI.IDLE -> {
            // show nothing
        }
        DownloadStatusUI.DOWNLOADING -> {
          Column(
              modifier = Modifier.fillMaxWidth(),
              verticalArrangement = Arrangement.Center,
              horizontalAlignment = Alignment.CenterHorizontally
          ){
              // Passing progress as a lambda lets the indicator read the animated value each frame
              // as it changes.
              LinearProgressIndicator(
                  progress = { animatedProgress },
                  modifier = Modifier.fillMaxWidth(),
                  color = MaterialTheme.colorScheme.onPrimary
              )
              // The file name is kept to a single centred line, and a long name is cut with an
              // ellipsis rather than wrapping.
              Text(
                  text = "Descargando Archivo ${downloadStateUI.nameFile}" ,
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(horizontal = 6.dp, vertical = 8.dp),
                  color = MaterialTheme.colorScheme.onPrimary,
                  style = MaterialTheme.typography.bodyMedium,
                  textAlign = TextAlign.Center,
                  overflow = TextOverflow.Ellipsis,
                  softWrap = false,
                  maxLines = 1
              )

          }
        }
        DownloadStatusUI.COMPLETED -> {
            // The green background comes from the app's custom colour set through
            // LocalCustomColors, not from the Material colour scheme.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalCustomColors.current.successGreen),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This text and the nested button row both carry weight 2f, so they split the
                // row's width equally.
                Text(
                    text = "Descargado ${downloadStateUI.nameFile}",
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 8.dp)
                        .weight(2f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // Both buttons sit in this weighted inner row, so they share half of the banner's
                // width.
                Row(
                    modifier = Modifier.weight(2f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    // The open action is offered only in the completed state.
                    TextButton(
                        onClick = { onOpenFile() }
                    ) {
                        Text(text = "Abrir")
                    }
                    // The close button hides the banner only through the caller's callback, since
                    // this composable cannot change its own status.
                    TextButton(
                        onClick = { onDismissDownloadUI() }
                    ) {
                        Text(text = "Cerrar")
                    }
                }

            }
        }

        DownloadStatusUI.ERROR_DOWNLOAD -> {
            // The row uses the Material errorContainer background, with onErrorContainer text,
            // instead of the success colours.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.errorContainer),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button here has no weight, so it is measured first and this weighted text
                // takes whatever width is left.
                Text(
                    text = "Error al descargar ${downloadStateUI.nameFile}",
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 8.dp)
                        .weight(2f),
                    color = MaterialTheme.colorScheme.onErrorContainer,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                TextButton(
                    onClick = { onDismissDownloadUI() }
                ) {
                    Text(text = "Cerrar")
                }
            }
        }
    }
}
