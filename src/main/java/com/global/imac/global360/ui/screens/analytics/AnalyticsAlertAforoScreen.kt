/*
 * Shows the occupancy alerts for one branch: on entry it asks AnalyticsViewModel to load them,
 * collects the view model's state and hands plain values and callbacks to the stateless Content,
 * which draws a header, a date picker, three filter chips, counts and the alert list. Filter and
 * date changes go back up as callbacks into the view model, and its new state flows down again.
 * The only state kept here is the date label and the alert whose detail sheet is open. Each row is
 * an AnalyticsAlertItem, and tapping one opens BottomSheetDetailAforoAlert, whose review action
 * calls the view model in a coroutine.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.automirrored.filled.ListAlt
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.formatToDayMonthAndYear
import com.global.imac.global360.core.viewmodels.analytics.AnalyticsViewModel
import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.ui.components.fields.DatePickerDocked
import com.global.imac.global360.ui.components.fields.DatePickerStyle
import com.global.imac.global360.ui.components.multimedia.photos.GifImage
import com.global.imac.global360.ui.theme.localCustomColors
import com.global.imac.libdata360.data.local.datastore.Datastore360
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * Screen entry point that owns the view model and the local UI state, and passes everything else
 * to Content so the layout code has no view model dependency.
 */
@Composable
fun AnalyticsAlertAforoScreen(
    branchId: Int,
    onClose: () -> Unit,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse it and do not create a new view model.
    val model: AnalyticsViewModel = hiltViewModel()
    // Keyed on Unit, so the load runs once each time the screen enters composition. A different
    // branchId passed later does not start another load.
    LaunchedEffect(Unit) {
        model.loadAlertAforoArea(branchId)
    }
    // Collection only runs while the lifecycle is at least STARTED, so no state updates are
    // gathered while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // These delegates read the newest values from the collected state. The effect below reads
    // filterType when it runs, and through them it gets the current filter rather than the one
    // from its first composition.
    val alertAforoArea by rememberUpdatedState(state.alertAforoArea)
    val filterAlerts by rememberUpdatedState(state.filterAlerts)
    val filterType by rememberUpdatedState(state.filterType)
    val dateFilter by rememberUpdatedState(state.dateFilter)
    val isLoading by rememberUpdatedState(state.isLoading)

    // Holds the text on the date picker. It starts as "Hoy" and is replaced by onDateSelected. It
    // lives only in this composition, so the label resets when the screen is recreated, while the
    // view model keeps its own dateFilter.
    var selectedUiDate by remember { mutableStateOf("Hoy") }
    // The alert whose detail sheet is open, if any
    var selectedAlert by remember { mutableStateOf<AlertAforoModel.AlertAforoItemModel?>(null) }
    // Coroutines started here are tied to this composition and are cancelled when the screen
    // leaves it.
    val scope = rememberCoroutineScope()

    // Restarts whenever the loaded alert list changes, and reapplies the current filter. Without
    // it, filterAlerts would still hold the result computed from the previous list after a load or
    // reload.
    LaunchedEffect(alertAforoArea.alertAforoArea) {
            model.filterAlerts(filterType)
    }

    // Every value comes from the view model state except selectedUiDate, and every action goes
    // back either to the view model or to selectedAlert.
    Content(
        isLoading = isLoading,
        alertAforoModel = alertAforoArea,
        filterAlerts = filterAlerts,
        filterType = filterType,
        date = dateFilter,
        selectedUiDate = selectedUiDate,
        onFilterAlerts = { filterType ->
            model.filterAlerts(filterType)
        },
        onDateSelected = { date ->
            selectedUiDate = if (date == LocalDate.now()) {
                "Hoy"
            } else {
                // Any date other than today's is shown through formatToDayMonthAndYear. The view
                // model receives LocalDate.toString, which is the ISO yyyy-MM-dd form, so the
                // label and the filter value use different formats.
                date.formatToDayMonthAndYear()
            }
            model.updateDateFilter(date.toString())
        },
        onSelectedAlert = { alert -> selectedAlert = alert },
        onClose = onClose,
    )

    // Marking the alert reviewed sends the user's video analytics id and closes the sheet; the
    // alerts reload once the server holds the review.
    selectedAlert?.let { alert ->
        BottomSheetDetailAforoAlert(
            alert = alert,
            onChangeToReviewed = {
                scope.launch { model.markAsReviewedAlertAforoArea(alert.idAlertId.toString(), Datastore360.getVideoAnalyticsId()) }
                selectedAlert = null
            },
            onClose = { selectedAlert = null }
        )
    }
}

/**
 * Stateless layout for the whole screen. Its default arguments let it render with no inputs, and
 * all changes leave through the callback parameters.
 */
@Composable
private fun Content(
    isLoading: Boolean = false,
    alertAforoModel: AlertAforoModel = AlertAforoModel(),
    filterAlerts: List<AlertAforoModel.AlertAforoItemModel> = emptyList(),
    filterType: AnalyticsViewModel.FilterType = AnalyticsViewModel.FilterType.ALL,
    date: String = "16 dic 2025",
    selectedUiDate: String = "Hoy",
    onFilterAlerts:  (AnalyticsViewModel.FilterType) -> Unit = {},
    onDateSelected: (LocalDate) -> Unit = {},
    onSelectedAlert: (AlertAforoModel.AlertAforoItemModel) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // The Scaffold's inner padding is applied first and the fixed 16.dp margin after it, so
    // content clears any system bars the Scaffold reports.
    Scaffold { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top gap before the header row.
            Spacer(
                modifier = Modifier.size(8.dp)
            )

            // Header weights are 1, 3 and 1, so across the row the back button gets 20%, the title
            // 60% and the badge 20% of the width.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Calls onClose directly. The screen does not change any view model state when
                // leaving.
                TextButton(
                    modifier = Modifier.weight(1f),
                    onClick = onClose,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                        contentDescription = "Close",
                    )
                }

                Text(
                    modifier = Modifier.weight(3f),
                    text = stringResource(R.string.lbl_aforo_alerts_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // The badge counts every loaded alert, not only those that pass the current
                // filter.
                Badge(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = alertAforoModel.alertAforoArea.size.toString(),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // The linear bar fades in and out with isLoading, so it also shows during reloads
            // while an existing list is still on screen.
            AnimatedVisibility(
                visible = isLoading,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Spacer(
                modifier = Modifier.size(16.dp)
            )

            // Caption above the date row.
            Text(
                text = stringResource(R.string.select_date),
                color =  MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
            )

            // Weights 2 and 1.5 split the row in a 4:3 ratio, so the label takes about 57% and the
            // picker about 43% of the width.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier
                        .weight(2f),
                    text = stringResource(R.string.date),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )

                // The picker is given today's date on every composition. The visible text comes
                // only from selectedUiDate, and each pick is reported through onDateSelected.
                DatePickerDocked(
                    modifier = Modifier.weight(1.5f),
                    text = selectedUiDate,
                    date = LocalDate.now(),
                    style = DatePickerStyle.CAPSULE,
                    onDateSelected = onDateSelected
                )
            }

            Spacer(
                modifier = Modifier.size(16.dp)
            )

            // Clipped to 12.dp corners before the background is drawn, so the grey strip behind
            // the chips has rounded corners.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // Each chip is selected when filterType equals its own value, so exactly one chip
                // is highlighted at a time. Only this chip overrides the selected container
                // colour.
                FilterChip(
                    selected = filterType == AnalyticsViewModel.FilterType.ALL,
                    onClick = { onFilterAlerts(AnalyticsViewModel.FilterType.ALL) },
                    label = {
                        Text(
                            textAlign = TextAlign.Center,
                            text = stringResource(R.string.show_all),
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    colors = FilterChipDefaults.filterChipColors().copy(
                        selectedContainerColor = MaterialTheme.colorScheme.background,
                    ),
                )

                // Sends NOT_REVIEWED up. The view model decides which alerts fall under it.
                FilterChip(
                    selected = filterType == AnalyticsViewModel.FilterType.NOT_REVIEWED,
                    onClick = { onFilterAlerts(AnalyticsViewModel.FilterType.NOT_REVIEWED) },
                    label = {
                        Text(
                            textAlign = TextAlign.Center,
                            text = stringResource(R.string.lbl_aforo_alert_pending_review),
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                )

                // Sends REVIEWED up, the third of the three filter values.
                FilterChip(
                    selected = filterType == AnalyticsViewModel.FilterType.REVIEWED,
                    onClick = { onFilterAlerts(AnalyticsViewModel.FilterType.REVIEWED) },
                    label = {
                        Text(
                            textAlign = TextAlign.Center,
                            text = stringResource(R.string.lbl_aforo_alert_reviewed),
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                )
            }


            // Gap between the chips and the counts row.
            Spacer(
                modifier = Modifier.size(8.dp)
            )

            // The counts column takes all the width the refresh button leaves, because the button
            // only wraps its icon.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first figure is the size of the filtered list. The line below it formats
                    // the size of the full list, so with 10 loaded and 3 pending under the pending
                    // filter it shows 3 against 10.
                    Text(
                        text = stringResource(R.string.lbl_aforo_alert_number_alert, filterAlerts.size),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Text(
                        text = stringResource(R.string.lbl_aforo_alert_number_alert_description, alertAforoModel.alertAforoArea.size),
                        color =  MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                // Sends ALL through the same callback as the first chip, so tapping it also
                // switches the chip selection back to the first chip.
                TextButton(
                    modifier = Modifier.wrapContentSize(),
                    onClick = { onFilterAlerts(AnalyticsViewModel.FilterType.ALL) }
                ) {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "Refresh",
                    )
                }
            }
            // Placed last in the column, so it fills the height left below the controls and
            // scrolls on its own.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Branch header drawn as the first list item, so it scrolls away together with the
                // alerts.
                item {
                    Spacer(
                        modifier = Modifier.size(8.dp)
                    )

                    // The branch name and the branch field are shown as two separate lines from
                    // the model.
                    Column {
                        Text(
                            modifier = Modifier.padding(vertical = 2.dp),
                            text = alertAforoModel.nameBranch,
                            style = MaterialTheme.typography.titleLarge,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                        )

                        Text(
                            modifier = Modifier.padding(vertical = 2.dp),
                            text = alertAforoModel.branch,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                        )

                        // The count on the left takes all the free width, which pushes the date to
                        // the right edge.
                        Row(
                            modifier = Modifier.padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Warning,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.primary
                                )

                                // Uses the full list size again, the same count as the badge.
                                Text(
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    text = stringResource(R.string.lbl_aforo_alert_total_alerts, alertAforoModel.alertAforoArea.size),
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                            // Shows dateFilter from the view model state, not the label on the
                            // picker.
                            Text(
                                text = date,
                                style = MaterialTheme.typography.bodyMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
                // Second fixed item: a heading built from the active filter's name.
                item {
                    Spacer(
                        modifier = Modifier.size(8.dp)
                    )

                    // A when used as an expression over the enum must cover every case, so adding
                    // a FilterType constant will not compile until a branch is added here.
                    val filterName = when (filterType) {
                        AnalyticsViewModel.FilterType.ALL -> stringResource(R.string.show_all)
                        AnalyticsViewModel.FilterType.REVIEWED -> stringResource(R.string.lbl_aforo_alert_reviewed)
                        AnalyticsViewModel.FilterType.NOT_REVIEWED -> stringResource(R.string.lbl_aforo_alert_pending_review)
                    }

                    // The filter name is inserted into a format string resource, so its position
                    // in the sentence depends on each translation.
                    Text(
                        text = stringResource(R.string.lbl_aforo_alert_detected_alerts, filterName),
                        style = MaterialTheme.typography.titleMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                // Three cases in order: an empty list while loading shows a spinner, an empty list
                // after loading shows the empty message, and anything else shows the rows. A
                // non-empty list during a reload keeps its rows and relies on the linear bar.
                if (filterAlerts.isEmpty() && isLoading) {
                    item{
                        // Inside a lazy list item the height is unbounded, so this column takes
                        // its content's height and the list's width, and the centering works
                        // mainly across the width.
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else if(filterAlerts.isEmpty()) {
                    // Empty state shown once loading has ended and no alert matched the filter.
                    item {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                modifier = Modifier.size(80.dp),
                                imageVector = Icons.AutoMirrored.Filled.ListAlt,
                                contentDescription = null,
                                tint =  MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Spacer(
                                modifier = Modifier.size(16.dp)
                            )
                            Text(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = stringResource(R.string.lbl_aforo_alert_not_alert_content),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                } else {
                    // idAlertId is the item key, so ids must be unique across the filtered list,
                    // because LazyColumn rejects duplicate keys. The key also keeps each row's
                    // state attached to its alert when the filter reorders items.
                    items(
                        items = filterAlerts,
                        key = { it.idAlertId }
                    ) { alert ->
                        AnalyticsAlertItem(
                            modifier = Modifier,
                            onClick = { onSelectedAlert(alert) },
                            model = alert
                        )
                    }
                }
            }

        }
    }
}

/**
 * One alert card showing camera, date, level, time, the image and the review status. The default
 * arguments build a sample item so the composable can render with no inputs. Taps are passed to
 * onClick.
 */
@Composable
fun AnalyticsAlertItem(
    modifier: Modifier = Modifier,
    model: AlertAforoModel.AlertAforoItemModel = AlertAforoModel.AlertAforoItemModel(
        "Alto",
        "14:30",
        "2024-06-15",
        "",
        "Camara 1",
        "CAM123",
        1,
        AlertAforoModel.AlertAforoItemModel.AlertAforoReviewedModel(
            "John Doe",
            "USR456",
            "",
            "jong",
            "2024-06-15",
            "",
            "",
            "",
            "",
            "",
            ""
        )
    ),
    onClick: () -> Unit = {}
) {
    // An alert counts as reviewed once a reviewer user id is present
    val reviewed = !model.reviewed?.userId.isNullOrEmpty()

    // The whole card is clickable and reports the tap to the caller.
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
        )
    ) {
        // Content is stacked vertically with 16.dp padding inside the card.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Camera name takes the free width so the date stays at the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = model.camera,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold
                )

                Text(
                    text = model.date,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                )
            }

            // Second row: the level chip on the left and the time on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clip comes before background and padding, so the primary colour fills the
                // rounded shape and the text sits 8 by 4.dp inside it.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.lbl_aforo_alert_detail_level, model.level),
                        style = MaterialTheme.typography.titleSmall,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                // A weighted spacer takes all the width between the level chip and the time, which
                // pushes the time to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = model.time,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // A fixed 180.dp frame with 8.dp corners. The secondary colour shows wherever the
            // image does not cover it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.secondary),
            ) {
                // Crop scaling fills the whole frame and trims whatever does not fit the frame's
                // aspect ratio.
                GifImage(
                    modifier = Modifier.fillMaxSize(),
                    url = model.photoAforo,
                    contentScale = ContentScale.Crop,
                )
            }
            // Gap between the image and the review status box.
            Spacer(modifier = Modifier.height(8.dp))

            // The status box colour follows the same reviewed flag as the icon and the texts
            // below, so all of them change together.
            Card (
                colors = CardDefaults.cardColors(
                    containerColor = if (reviewed) {
                        // The reviewed background is the custom green at 70% alpha, so it is
                        // lighter than the full green icon inside it.
                        localCustomColors.current.successGreen.copy(alpha = 0.7f)
                    } else {
                        MaterialTheme.colorScheme.secondary
                    },
                )
            ) {
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A check icon in full green when reviewed, and a clock in the primary
                        // colour while pending.
                        Icon(
                            modifier = Modifier
                                .padding(end = 8.dp),
                            imageVector = if (reviewed) Icons.Default.CheckCircle else Icons.Default.Schedule,
                            tint = if (reviewed) localCustomColors.current.successGreen
                                else MaterialTheme.colorScheme.primary,
                            contentDescription = null
                        )

                        // This is the only weighted child in its row, so it takes all the width
                        // after the icon whatever the 0.6 value is.
                        Column(
                            modifier = Modifier
                                .weight(0.6f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The same text slot holds either the reviewed-by caption or the
                            // pending caption.
                            Text(
                                modifier = Modifier.padding(vertical = 2.dp),
                                text = if(reviewed) {
                                    stringResource(R.string.lbl_aforo_alert_reviewed_by)
                                } else {
                                    stringResource(R.string.lbl_aforo_alert_detail_pending_review)
                                },
                                style = MaterialTheme.typography.titleSmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontWeight = FontWeight.SemiBold,
                            )
                            // The reviewer's name is shown only for reviewed alerts. orEmpty turns
                            // a missing name into an empty line instead of failing.
                            if (reviewed) {
                                Text(
                                    modifier = Modifier.padding(vertical = 2.dp),
                                    text = model.reviewed?.fullName.orEmpty(),
                                    style = MaterialTheme.typography.titleMedium,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
