/*
 * Renders a card for a working day: a header with the day's status, a segmented progress bar,
 * elapsed time against totalTime, optional start and end timestamps, and the action buttons
 * allowed in the current status. WorkJournalModule keeps no state of its own. Every value comes
 * from its caller, and a tap only reports a WorkAction through onWorkActionClick, so the caller
 * must change workJournalStatus or isLoading before the card changes. SegmentedLinearProgress
 * draws the bar with one segment per whole unit of totalTime. Loading fills the disabled button
 * shown while isLoading is true.
 */
package com.global.imac.global360.ui.components.cards.workingday

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.rounded.AccessTime
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.MoreTime
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.global.imac.global360.R
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

import timber.log.Timber

import androidx.compose.material.icons.filled.PlayArrow as FilledPlayArrow

/**
 * Stateless card for one working day. progress is the fraction drawn in the bar, currentTime is
 * shown as given, and currentTimeFloat and totalTime are printed as numbers. startTime and endTime
 * are date/time string pairs, and workJournalStatus picks the colours, icon, label and buttons.
 * While isLoading is true, every action button is replaced by one disabled spinner button, so no
 * second action can be sent until the caller clears it.
 */
@Composable
fun WorkJournalModule(
    modifier: Modifier = Modifier,
    progress: Float,
    currentTime: String,
    totalTime: Float,
    startTime: Pair<String, String>?,
    endTime: Pair<String, String>?,
    currentTimeFloat: Float,
    workJournalStatus: WorkingDayStatus,
    isLoading: Boolean,
    onWorkActionClick: (WorkAction) -> Unit
) {
    // Logs progress on every recomposition of the card, not only when the value changes.
    Timber.d(progress.toString())
    // The card always fills the width it is given; any caller modifier is applied before
    // fillMaxWidth.
    Card(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row. The title takes weight(1f), which pushes the status marker and status
            // label to the right end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier,
                    imageVector = Icons.Rounded.MoreTime,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    text = stringResource(R.string.working_day),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.primary
                )

                // The middle_point text works as a status marker. It is tinted successGreen while
                // the day is Started or Resumed and onSurfaceVariant otherwise, at 32.sp so it
                // stands out beside the label.
                Text(
                    text = stringResource(R.string.middle_point),
                    color = when (workJournalStatus) {
                        WorkingDayStatus.Started, WorkingDayStatus.Resumed -> LocalCustomColors.current.successGreen
                        else -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelSmall,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // This when has no else branch, so as an expression it must cover every
                // WorkingDayStatus value; adding a status makes this stop compiling until a label
                // is chosen.
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = when (workJournalStatus) {
                        WorkingDayStatus.Started, WorkingDayStatus.Resumed -> stringResource(R.string.working_day_active)
                        WorkingDayStatus.Without -> stringResource(R.string.working_day_inactive)
                        WorkingDayStatus.Paused -> stringResource(R.string.working_day_pause)
                        WorkingDayStatus.Finished -> stringResource(R.string.working_day_finished)
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // toInt truncates, so a totalTime of 8.5 gives 8 segments, and anything below 1 gives
            // 0 segments.
            SegmentedLinearProgress(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
                progress = progress,
                segments = totalTime.toInt(),
                activeColor = when (workJournalStatus) {
                    // Only Paused changes the fill, to gray. Started, Resumed and the else branch
                    // (Without, Finished) all use primary.
                    WorkingDayStatus.Started, WorkingDayStatus.Resumed -> MaterialTheme.colorScheme.primary
                    WorkingDayStatus.Paused -> Color.Gray
                    else -> MaterialTheme.colorScheme.primary
                }
            )

            // Time row: the text column takes the spare width and the status icon sits at the
            // right end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = currentTime,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                    // Float.toString always prints a decimal part, so currentTimeFloat 4f and
                    // totalTime 8f read "4.0/8.0 " followed by the hours string.
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = "$currentTimeFloat/$totalTime ${stringResource(R.string.working_day_hours)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                // Modifier order matters here. clip gives a circle, background fills that circle
                // with the status colour at 10% alpha, and the padding after background puts the
                // 8.dp inside the circle around the icon. The tint uses the same colour at full
                // strength.
                Icon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            when (workJournalStatus) {
                                WorkingDayStatus.Started, WorkingDayStatus.Resumed -> LocalCustomColors.current.successGreen.copy(
                                    alpha = 0.1f
                                )

                                WorkingDayStatus.Without -> MaterialTheme.colorScheme.onSecondaryContainer.copy(
                                    alpha = 0.1f
                                )

                                WorkingDayStatus.Paused -> LocalCustomColors.current.warningOrange.copy(
                                    alpha = 0.1f
                                )

                                WorkingDayStatus.Finished -> MaterialTheme.colorScheme.error.copy(
                                    alpha = 0.1f
                                )
                            }
                        )
                        .padding(8.dp),
                    imageVector = when (workJournalStatus) {
                        WorkingDayStatus.Started, WorkingDayStatus.Resumed -> Icons.Rounded.PlayArrow
                        WorkingDayStatus.Without -> Icons.Rounded.AccessTime
                        WorkingDayStatus.Paused -> Icons.Default.Pause
                        WorkingDayStatus.Finished -> Icons.Rounded.CheckCircle
                    },
                    contentDescription = "Communication Module Icon",
                    tint = when (workJournalStatus) {
                        WorkingDayStatus.Started, WorkingDayStatus.Resumed -> LocalCustomColors.current.successGreen
                        WorkingDayStatus.Without -> MaterialTheme.colorScheme.onSecondaryContainer
                        WorkingDayStatus.Paused -> LocalCustomColors.current.warningOrange
                        WorkingDayStatus.Finished -> MaterialTheme.colorScheme.error
                    }
                )
            }

            // Mostrar tarjetas de hora de inicio y fin de jornada
            AnimatedVisibility(
                visible = (startTime != null || endTime != null),
                modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // Each half of this row has weight(1f), so the start block sits on the left half
                // and the end block on the right, aligned to End. The outer block shows when
                // either pair is non-null, but each half also needs both of its strings to be
                // non-empty.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    AnimatedVisibility(
                        modifier = Modifier.weight(1f),
                        visible = (startTime?.first?.isNotEmpty() == true && startTime.second.isNotEmpty() == true)
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.working_day_start_time),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                            // While this block animates out after startTime becomes null, its
                            // content is still composed, so the dashed fallbacks are what it shows
                            // during the exit.
                            Text(
                                text = startTime?.first ?: "--/--/----",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                text = startTime?.second ?: "--:--:--",
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                    // Same rule as the start block: endTime must be non-null and both of its
                    // strings non-empty.
                    AnimatedVisibility(
                        modifier = Modifier.weight(1f),
                        visible = (endTime?.first?.isNotEmpty() == true && endTime.second.isNotEmpty() == true),
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = stringResource(R.string.working_day_end_time),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Text(
                                text = endTime?.first ?: "--/--/----",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Text(
                                text = endTime?.second ?: "--:--:--",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
            // One button covers both Without and Paused and is hidden while isLoading. Without
            // sends Start and Paused sends Resume; the else in onClick can only mean Paused
            // because the button is hidden in every other status.
            AnimatedVisibility(
                visible = (workJournalStatus == WorkingDayStatus.Without || workJournalStatus == WorkingDayStatus.Paused) && !isLoading
            ) {
                Button(
                    onClick = {
                        onWorkActionClick(if (workJournalStatus == WorkingDayStatus.Without) WorkAction.Start else WorkAction.Resume)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = 4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            imageVector = Icons.Default.FilledPlayArrow,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                        // The else branch is needed only because the when is an expression. It
                        // yields empty text only while the button animates out after the status
                        // has left Without and Paused.
                        Text(
                            text = when (workJournalStatus) {
                                WorkingDayStatus.Without -> stringResource(R.string.working_day_button_start)
                                WorkingDayStatus.Paused -> stringResource(R.string.working_day_button_resume)
                                else -> ""
                            },
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    }
                }
            }
            // Para estados Started y Resumed: Pause y Finish
            AnimatedVisibility(
                visible = (workJournalStatus == WorkingDayStatus.Started || workJournalStatus == WorkingDayStatus.Resumed) && !isLoading
            ) {
                // Started and Resumed both offer Pause and Finish. Each button has weight(1f), so
                // they share the row equally.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // This check repeats the visibility condition. Once the status leaves Started
                    // and Resumed, the button is removed from the row at once, even while the
                    // surrounding block is still animating out.
                    if (workJournalStatus == WorkingDayStatus.Started || workJournalStatus == WorkingDayStatus.Resumed) {
                        // Pause is drawn with the warningOrange container, the same colour used
                        // for the Paused status icon above.
                        Button(
                            onClick = { onWorkActionClick(WorkAction.Pause) },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp, vertical = 6.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LocalCustomColors.current.warningOrange
                            )
                        ) {
                            Column(
                                modifier = Modifier.padding(vertical = 4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Pause,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.onPrimary
                                )
                                Text(
                                    text = stringResource(R.string.working_day_button_pause),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }

                    // Same status check as the Pause button, so the two buttons always appear and
                    // disappear together.
                    if (workJournalStatus == WorkingDayStatus.Started || workJournalStatus == WorkingDayStatus.Resumed) {
                        // Finish uses the error colours, matching the red end-time text and the
                        // Finished status icon.
                        Button(
                            onClick = { onWorkActionClick(WorkAction.Finish) },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 8.dp, vertical = 12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.error
                            )
                        ) {
                            Column(
                                modifier = Modifier.padding(vertical = 4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Stop,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.onError
                                )
                                Text(
                                    text = stringResource(R.string.working_day_button_finish),
                                    color = MaterialTheme.colorScheme.onError,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }
                }
            }
            // Para estado Finished
            AnimatedVisibility(
                visible = workJournalStatus == WorkingDayStatus.Finished && !isLoading
            ) {

            }
            // While isLoading is true, this disabled button with a spinner replaces all action
            // buttons. Its fixed 68.dp height does not depend on the text it replaces.
            AnimatedVisibility(
                visible = isLoading
            ) {
                Button(
                    enabled = false,
                    onClick = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .height(height = 68.dp)
                ) {
                    // Loading takes LocalContentColor, so the spinner follows the disabled
                    // button's content colour.
                    Loading()
                }
            }
        }
    }
}

/**
 * Draws a 12.dp high pill-shaped bar. The gray track spans the whole width, the activeColor fill
 * covers the progress fraction from the left, and white dividers split it into segments equal
 * parts.
 */
@Composable
fun SegmentedLinearProgress(
    modifier: Modifier = Modifier,
    progress: Float,
    segments: Int = 8,
    activeColor: Color
) {
    // The Canvas always fills the available width and is fixed at 12.dp high; all sizes below are
    // in pixels of that area.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
    ) {
        val height = size.height
        val width = size.width
        // With segments 0 this float division gives Infinity, but the divider loop below then runs
        // no times, so only the track and fill are drawn.
        val segmentWidth = width / segments
        // progress is clamped to 0..1, so values outside that range draw an empty or full bar
        // rather than overflowing. For example, on a 300px wide bar, progress 0.5 fills 150px and
        // 1.7 fills all 300px.
        val progressWidth = width * progress.coerceIn(0f, 1f)

        // Fondo general
        drawRoundRect(
            color = Color(0xFFDADADA),
            topLeft = Offset(0f, 0f),
            size = Size(width, height),
            cornerRadius = CornerRadius(height / 2, height / 2)
        )

        // Progreso activo
        drawRoundRect(
            color = activeColor,
            topLeft = Offset(0f, 0f),
            size = Size(progressWidth, height),
            cornerRadius = CornerRadius(height / 2, height / 2)
        )

        // Divisores de segmentos
        for (i in 1 until segments) {
            // Dividers start at i = 1, so none is drawn at either edge. With 8 segments on 300px,
            // seven lines fall at 37.5, 75, … 262.5px, each covering the middle half of the
            // height.
            val x = i * segmentWidth
            drawLine(
                color = Color.White.copy(alpha = 0.6f),
                start = Offset(x, height * 0.25f),
                end = Offset(x, height * 0.75f),
                strokeWidth = 2.dp.toPx()
            )
        }
    }
}

/**
 * Preview with Finished status and both times null. The timestamp block and all action buttons
 * stay hidden, leaving the header, a half-filled bar of 8 segments and "4.0/8.0" hours.
 */
@Preview
@Composable
private fun WorkJournalModulePreview() {
    val status = WorkingDayStatus.Finished
    WorkJournalModule(
        progress = 0.5f,
        currentTime = "00:00:00",
        totalTime = 8f,
        startTime = null,
        endTime = null,
        currentTimeFloat = 4f,
        workJournalStatus = status,
        isLoading = false,
        onWorkActionClick = {}
    )
}

/**
 * Small spinner shown inside the disabled button while the working day status is being changed.
 * It takes the button's content colour.
 */
@Composable
private fun Loading() {
    // Height plus aspectRatio(1f) makes the spinner a 28.dp square, which fits inside the 68.dp
    // button.
    CircularProgressIndicator(
        modifier = Modifier.height(28.dp).aspectRatio(1f),
        color = LocalContentColor.current,
        strokeWidth = 2.dp
    )
}
