/*
 * Builds the branch detail screen of video analytics. BranchDetailScreen owns the
 * AnalyticsViewModel. It starts the branch and alert loads whenever branchId changes, turns
 * one-shot error events into snackbars and opens the saved-videos sheet for a camera named by a
 * notification. It hands plain state and callbacks to BranchDetailScreenDetailContent, which keeps
 * no state and lays everything out in one lazy list: summary counters, a horizontal row of alert
 * cards, one card per camera and an empty state with retry. Card taps travel up through callbacks,
 * and the screen decides whether to launch the live activity or load camera data for the sheet,
 * which stays composed while historicalCamera is non-null.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.analytics.AnalyticsViewModel
import com.global.imac.global360.domain.models.analytics.AlertAforoModel
import com.global.imac.global360.domain.models.analytics.DetailBranchModel
import com.global.imac.global360.ui.components.multimedia.photos.GifImage
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.global360.ui.theme.RetailTheme

/**
 * Branch detail of video analytics: counters, the latest occupancy alerts and the branch cameras.
 * A camera opens its live stream in the full-screen live view; its history button opens the saved
 * videos sheet. cameraName and selectedHour come from an analytics notification:
 * when the named camera is among the branch cameras, its saved videos open once.
 */
@Composable
fun BranchDetailScreen(
    branchId: Int,
    cameraName: String?,
    selectedHour: String?,
    onNavigateToAforo: (Int) -> Unit,
    onBack: () -> Unit
) {
    // hiltViewModel takes the view model from the current ViewModelStoreOwner, so the same
    // instance and its loaded state survive recomposition and configuration changes while the
    // owner lives.
    val model: AnalyticsViewModel = hiltViewModel()
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the UI
    // only reacts to state updates while the screen is visible.
    val state by model.state.collectAsStateWithLifecycle()
    // The events arrive as LiveData of wrapper objects; observeAsState yields null until the first
    // value is posted, which the error effect below treats as nothing to show.
    val event by model.event.observeAsState()
    // One host is remembered across recompositions and passed down to the Scaffold, so snackbars
    // raised by the effects here appear inside the content's layout.
    val snackbarHostState = remember { SnackbarHostState() }

    // The camera whose saved videos are open, if any
    var historicalCamera by remember { mutableStateOf<DetailBranchModel.DetailBranchVideoModel?>(null) }

    // Keyed on branchId, so the loads run when the screen enters composition and again only if a
    // different branch is passed, never on a plain recomposition; details are requested before
    // alerts each time.
    LaunchedEffect(branchId) {
        model.loadBranchDetails(branchId)
        model.loadAlertAforoArea(branchId)
    }

    // Errors of the camera data load; each event is shown once.
    LaunchedEffect(event) {
        // A null event, or one whose content was already taken, ends the effect here without a
        // snackbar, so an event that is observed again does not repeat its message.
        val content = event?.getContentIfNotHandled() ?: return@LaunchedEffect
        showErrorSnackbar(snackbarHostState, content, context)
    }

    // A notification names a camera and an hour: the saved videos of that camera open once the
    // branch cameras are known. A later notification for another hour opens them again.
    var notificationHandled by rememberSaveable(cameraName, selectedHour) { mutableStateOf(false) }
    // The camera list is one of the keys, so if the cameras are not loaded when the effect first
    // runs it returns and then runs again once state.branchDetails.videos changes.
    LaunchedEffect(state.branchDetails.videos, cameraName, selectedHour) {
        // notificationHandled is kept by rememberSaveable, so a rotation or a process restore does
        // not reopen the sheet; it goes back to false only when cameraName or selectedHour change,
        // because they are its keys.
        if (notificationHandled || cameraName.isNullOrBlank()) return@LaunchedEffect
        // A camera matches on its location, ignoring case, or on its numeric id as text. For
        // example, cameraName "entrada" matches location "Entrada" and "12" matches idCamera 12.
        // If several cameras match, the first in list order wins; with no match the effect waits
        // for the next list change.
        val camera = state.branchDetails.videos.firstOrNull {
            it.location.equals(cameraName, ignoreCase = true) || it.idCamera.toString() == cameraName
        } ?: return@LaunchedEffect
        // The flag is set before anything opens, so later changes to the camera list return early
        // instead of reopening the sheet.
        notificationHandled = true
        historicalCamera = camera
        // This is the same load the history button makes, with no date; selectedHour only serves
        // as an effect key and is not passed to the load.
        model.loadCameraData(camera.idCamera)
    }

    // All state and actions pass in as parameters. Both alert callbacks open the occupancy screen
    // for this branch and ignore which alert was tapped. A camera tap starts
    // FullScreenCameraInLive with the camera route, its location as the title and the branch name.
    // Refresh repeats both loads in the same order as the initial effect.
    BranchDetailScreenDetailContent(
        isLoading = state.isLoading,
        branchDetails = state.branchDetails,
        alerts = state.alertAforoArea.alertAforoArea,
        snackbarHostState = snackbarHostState,
        onRefresh = {
            model.loadBranchDetails(branchId)
            model.loadAlertAforoArea(branchId)
        },
        onSeeAllAlerts = { onNavigateToAforo(branchId) },
        onSelectedAlertItem = { onNavigateToAforo(branchId) },
        onSelectedCameraItem = { camera ->
            FullScreenCameraInLive.startActivityUrl(context, camera.route, camera.location, state.branchDetails.branchName)
        },
        onHistoricalCheckout = { camera ->
            historicalCamera = camera
            model.loadCameraData(camera.idCamera)
        },
        onBack = onBack
    )

    // The sheet is in composition only while a camera is selected; onClose clears
    // historicalCamera, which removes it. Picking a date reloads data for the same camera, passing
    // the date's toString form as the second argument.
    historicalCamera?.let { camera ->
        BottomSheetCheckoutHistorical(
            isLoadingCameraData = state.isCameraLoading,
            cameraDataModel = state.cameraData,
            onDateSelected = { date -> model.loadCameraData(camera.idCamera, date.toString()) },
            onClose = { historicalCamera = null }
        )
    }
}

/**
 * Stateless content of the branch detail. Every value has a default so it renders without a view
 * model.
 */
@Composable
fun BranchDetailScreenDetailContent(
    isLoading: Boolean = false,
    branchDetails: DetailBranchModel = DetailBranchModel(),
    alerts: List<AlertAforoModel.AlertAforoItemModel> = emptyList(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onRefresh: () -> Unit = {},
    onSeeAllAlerts: () -> Unit = {},
    onSelectedAlertItem: (AlertAforoModel.AlertAforoItemModel) -> Unit = {},
    onSelectedCameraItem: (DetailBranchModel.DetailBranchVideoModel) -> Unit = {},
    onHistoricalCheckout: (DetailBranchModel.DetailBranchVideoModel) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // The title falls back to the generic video analytics string whenever branchName is empty, so
    // the bar never shows a blank title.
    Scaffold(
        topBar = {
            CommomTopAppBar(
                dimensionResource(R.dimen.ds_two_pix_dp),
                branchDetails.branchName.ifEmpty { stringResource(R.string.title_video_analytics) },
                onClickBack = onBack
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The indicator sits above the list inside the same Column, so while visible it pushes
            // the list down rather than covering it; it fades in and out as isLoading changes.
            AnimatedVisibility(
                visible = isLoading,
                enter = fadeIn(),
                exit = fadeOut(),
                content = `ComposableSingletons$BranchDetailScreenKt`.loadingContent
            )

            // Every section lives in this single lazy list, so the whole screen scrolls as one:
            // fixed items first, then one item per camera, then the optional empty state.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    BranchSummary(branchDetails = branchDetails)
                }

                item {
                    // The title's weight takes the remaining width, which pushes the See all
                    // button to the end of the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.lbl_aforo_alerts_title),
                            modifier = Modifier.weight(1f),
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        TextButton(
                            onClick = onSeeAllAlerts,
                            content = `ComposableSingletons$BranchDetailScreenKt`.seeAllAlertsLabel
                        )
                    }
                }

                item {
                    // With no alerts a short message stands in for the row, so the section does
                    // not collapse to zero height between its header and the cameras header.
                    if (alerts.isEmpty()) {
                        Text(
                            text = stringResource(R.string.lbl_aforo_alert_not_alert_content),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else {
                        // A horizontal list nested in the vertical one; the lazy row measures its
                        // items with unbounded width, so each card gets a fixed 320 dp width.
                        LazyRow {
                            // The alert id is unique per alert, so it serves as the item key.
                            items(items = alerts, key = { it.idAlertId }) { alert ->
                                BranchAlertItem(
                                    modifier = Modifier
                                        .width(320.dp)
                                        .padding(horizontal = 8.dp, vertical = 8.dp),
                                    alert = alert,
                                    onSelectedAlertItem = onSelectedAlertItem
                                )
                            }
                        }
                    }
                }

                item {
                    Text(
                        text = stringResource(R.string.lbl_video_analytics_details_cameras_available),
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // Camera items have no key, so the list tracks them by their position.
                items(items = branchDetails.videos) { camera ->
                    BranchCameraItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 8.dp),
                        item = camera,
                        onSelectedCameraItem = onSelectedCameraItem,
                        onHistoricalCheckout = onHistoricalCheckout
                    )
                }

                // Nothing to show once loading is over: retry or leave.
                if (!isLoading && branchDetails.videos.isEmpty()) {
                    // This item is added only when loading has finished and no cameras came back,
                    // so the empty message and its buttons do not flash while the first load is
                    // still running.
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            `ComposableSingletons$BranchDetailScreenKt`.noDataIcon()
                            Text(
                                text = stringResource(R.string.lbl_no_data_available),
                                modifier = Modifier.padding(8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Retry calls onRefresh, which the screen maps to both reloads; Close
                            // calls onBack, the same action as the top bar arrow.
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                TextButton(
                                    onClick = onRefresh,
                                    content = `ComposableSingletons$BranchDetailScreenKt`.updateLabel
                                )
                                TextButton(
                                    onClick = onBack,
                                    content = `ComposableSingletons$BranchDetailScreenKt`.closeLabel
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Branch name, its store and today's counters. Counters still at -1 (not loaded) show as 0.
 */
@Composable
private fun BranchSummary(branchDetails: DetailBranchModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Uses sucursal and falls back to dtsNames.branch only when sucursal is an empty string.
        Text(
            text = branchDetails.sucursal.ifEmpty { branchDetails.dtsNames.branch },
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(R.string.lbl_video_analytics_data_in_realtime),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(Modifier.height(12.dp))
        // Each of the three counters gets weight(1f), so they share the row equally whatever the
        // number of digits.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            BranchCounter(
                modifier = Modifier.weight(1f),
                icon = Icons.AutoMirrored.Filled.Login,
                label = "Entradas",
                value = branchDetails.totalEntries
            )
            BranchCounter(
                modifier = Modifier.weight(1f),
                icon = Icons.AutoMirrored.Filled.Logout,
                label = "Salidas",
                value = branchDetails.totalExits
            )
            BranchCounter(
                modifier = Modifier.weight(1f),
                icon = Icons.Filled.Warning,
                label = "Aforo",
                value = branchDetails.areaCapacityAlertCount
            )
        }
    }
}

/**
 * One summary tile with an icon, a value and a label stacked and centred on a raised surface
 * colour.
 */
@Composable
private fun BranchCounter(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    label: String,
    value: Int
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            // Negative values print as 0, so a count still at -1 shows "0", while 7 stays "7".
            Text(
                text = value.coerceAtLeast(0).toString(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Occupancy alert card: camera, level, time, the alert capture and whether it was reviewed.
 */
@Composable
fun BranchAlertItem(
    modifier: Modifier = Modifier,
    alert: AlertAforoModel.AlertAforoItemModel,
    onSelectedAlertItem: (AlertAforoModel.AlertAforoItemModel) -> Unit
) {
    // An alert counts as reviewed once a reviewer user id is present, as on the alerts screen.
    val reviewed = !alert.reviewed?.userId.isNullOrEmpty()

    // The whole card is clickable and passes this alert back to onSelectedAlertItem.
    Card(
        onClick = { onSelectedAlertItem(alert) },
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A single line with an ellipsis and a weight, so a long camera name never pushes
                // the time off the card.
                Text(
                    text = alert.camera,
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = alert.time,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                modifier = Modifier.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .background(MaterialTheme.colorScheme.primary)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    // The alert level fills the placeholder of the level string resource.
                    Text(
                        text = stringResource(R.string.lbl_aforo_alert_detail_level, alert.level),
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // A weighted spacer pushes the reviewed or pending label to the far end of the
                // row.
                Spacer(Modifier.weight(1f))
                // Reviewed alerts use the theme's custom success green; pending ones use the
                // primary colour.
                Text(
                    text = if (reviewed) stringResource(R.string.lbl_video_analytics_detail_reviewed)
                    else stringResource(R.string.lbl_video_analytics_detail_pending),
                    color = if (reviewed) LocalCustomColors.current.successGreen
                    else MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            // The capture is held in a fixed 140 dp frame with rounded clipping and a secondary
            // colour behind the image, cropped to fill the width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.secondary)
            ) {
                GifImage(
                    modifier = Modifier.fillMaxSize(),
                    url = alert.photoAforo,
                    contentScale = ContentScale.Crop
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = `ComposableSingletons$BranchDetailScreenKt`.tapToSeeDetailsLabel
            )
        }
    }
}

/**
 * Camera card: its last screenshot with the live badge. A tap opens the live stream; the history
 * button opens the saved videos.
 */
@Composable
fun BranchCameraItem(
    modifier: Modifier = Modifier,
    item: DetailBranchModel.DetailBranchVideoModel,
    onSelectedCameraItem: (DetailBranchModel.DetailBranchVideoModel) -> Unit,
    onHistoricalCheckout: (DetailBranchModel.DetailBranchVideoModel) -> Unit
) {
    // The 180 dp height is chained after the caller's modifier, so every camera card has the same
    // height; the card's own click opens the live stream.
    Card(
        onClick = { onSelectedCameraItem(item) },
        modifier = modifier.height(180.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Coil loads the screenshot asynchronously and shows the branch background drawable
            // both while loading and when the load fails, cropped to fill the card.
            AsyncImage(
                model = item.screenshot,
                contentDescription = item.location,
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.background_branches_analytics),
                error = painterResource(R.drawable.background_branches_analytics),
                contentScale = ContentScale.Crop
            )
            // Darkens the screenshot so the white texts stay readable.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
            // The play icon is centred over the image, and its content description gives screen
            // readers the live label.
            Icon(
                imageVector = Icons.Rounded.PlayArrow,
                contentDescription = stringResource(R.string.lbl_video_analytics_details_camera_live),
                tint = Color.White,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(45.dp)
            )
            // Location and operation sit at the top start in white, readable over the dark
            // overlay.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(12.dp)
            ) {
                Text(
                    text = item.location,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = item.operation,
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The red badge with the live label is pinned to the top end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Red)
            ) {
                Text(
                    text = stringResource(R.string.lbl_video_analytics_details_camera_live),
                    modifier = Modifier.padding(6.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // The history button is its own clickable inside the card, so a tap on it opens the
            // saved videos and does not also start the card's live-stream click.
            FilledTonalIconButton(
                onClick = { onHistoricalCheckout(item) },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp)
            ) {
                Icon(imageVector = Icons.Filled.History, contentDescription = null)
            }
        }
    }
}

/**
 * Renders a light and a dark preview inside the app theme.
 */
@PreviewLightDark
@Composable
private fun BranchDetailScreenPreview() {
    RetailTheme(content = `ComposableSingletons$BranchDetailScreenKt`.previewContent)
}
