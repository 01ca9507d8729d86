/*
 * Shows the update screen for a newer app version and drives its download or store hand-off from a
 * view model's state. UpdateVersionRoute collects two state flows and turns the single "download"
 * callback into install-or-download based on the status at click time. UpdateVersionScreen picks
 * one of three views: searching, no update, or the update details. In the details view,
 * downloadButton and DownloadStateCard read the same source and DownloadStatus, so the button
 * label and the card always describe the same step. The list of other sources is toggled by local
 * saveable state, and picking a source both closes the list and reports the choice upward.
 */
package com.global.imac.global360.ui.screens.account

import android.text.format.Formatter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material.icons.filled.PauseCircle
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.isSameAs
import com.global.imac.global360.core.extensions.isStore
import com.global.imac.global360.core.viewmodels.account.UpdateVersionUi
import com.global.imac.global360.core.viewmodels.account.UpdateVersionViewModel
import com.global.imac.libdata360.domain.managers.common.DownloadManagerAndroid.DownloadStatus
import com.global.imac.libdata360.domain.models.platform.StoreType
import com.global.imac.libdata360.utils.RemoteFileInfo

/**
 * Connects the update screen to its view model. A download from the file server, once finished,
 * is installed by the same button; a store update opens the store.
 */
@Composable
fun UpdateVersionRoute(
    viewModel: UpdateVersionViewModel,
    navigateBack: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // screen stops following the flows while it is in the background and catches up when it
    // returns.
    val uiState by viewModel.updateVersionUi.collectAsStateWithLifecycle()
    val downloadInfo by viewModel.downloadInfo.collectAsStateWithLifecycle()

    // The onDownload lambda reads uiState through the delegated state when it is clicked, not when
    // it is built. A tap therefore installs only if the status is Successful at that moment; any
    // other status, including null or Failed, starts downloadFile again.
    UpdateVersionScreen(
        uiState = uiState,
        actualVersion = downloadInfo,
        checkVersionAvailable = viewModel::getInfoNewVersion,
        onDownload = {
            if (uiState.downloadStatus is DownloadStatus.Successful) {
                viewModel.installApk()
            } else {
                viewModel.downloadFile()
            }
        },
        onNavigateBack = navigateBack,
        onSourceSelected = viewModel::selectStoreType
    )
}

/**
 * Shows the available version, where it comes from (a store or the file server), the progress of
 * its download and what is new in it. While the search is running only the search screen is
 * shown. actualVersion is the file on the server (name and size), null until it is known.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateVersionScreen(
    uiState: UpdateVersionUi,
    actualVersion: RemoteFileInfo?,
    checkVersionAvailable: () -> Unit,
    onDownload: () -> Unit,
    onNavigateBack: () -> Unit,
    onPause: () -> Unit = {},
    onSourceSelected: (StoreType) -> Unit = {}
) {
    // rememberSaveable keeps the open or closed state of the source list across configuration
    // changes. It lives here rather than in UpdateAvailable so it also survives a pass through the
    // loading view.
    var showStores by rememberSaveable { mutableStateOf(false) }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "Actualización", color = MaterialTheme.colorScheme.primary) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues ->
        val storeType = uiState.storeType
        // storeType is copied to a local val above so the null check in the second branch
        // smart-casts it to non-null for UpdateAvailable. Order matters: loading wins over
        // everything, and an empty version or unknown source is treated as no update even when
        // other fields are set.
        when {
            uiState.isLoading -> SearchVersionScreen(paddingValues = paddingValues)
            uiState.version.isEmpty() || storeType == null ->
                NoUpdateAvailable(paddingValues, checkVersionAvailable, onNavigateBack)
            else -> UpdateAvailable(
                paddingValues = paddingValues,
                uiState = uiState,
                storeType = storeType,
                actualVersion = actualVersion,
                showStores = showStores,
                onShowStores = { showStores = it },
                onDownload = onDownload,
                onPause = onPause,
                onSourceSelected = onSourceSelected
            )
        }
    }
}

@Composable
private fun UpdateAvailable(
    paddingValues: PaddingValues,
    uiState: UpdateVersionUi,
    storeType: StoreType,
    actualVersion: RemoteFileInfo?,
    showStores: Boolean,
    onShowStores: (Boolean) -> Unit,
    onDownload: () -> Unit,
    onPause: () -> Unit,
    onSourceSelected: (StoreType) -> Unit
) {
    // Rebuilt on every recomposition, so the label, enabled flag and action follow each status
    // change without extra state.
    val button = downloadButton(uiState, storeType, onDownload, onPause)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        contentPadding = PaddingValues(16.dp)
    ) {
        item {
            Text(
                text = "Nueva version disponible",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            Text(
                text = "Versión ${uiState.version}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(16.dp))
            // The selector's button only toggles the list of sources; the actual selection happens
            // in StoreOption below. The source currently in use is the one shown here.
            UpdateSourceSelector(
                storeType,
                uiState.canChangeStore,
                onSourceSelected = { onShowStores(!showStores) }
            )
            Spacer(Modifier.height(12.dp))
        }
        // Each available source gets its own lazy item. isSameAs marks the current one so its card
        // gets the selected border and radio.
        if (showStores) {
            uiState.availableStores.forEach { store ->
                item {
                    StoreOption(store, store.isSameAs(storeType)) {
                        // The list is closed before the choice is reported, so the new source
                        // appears in the selector and not in a list that is still open.
                        onShowStores(false)
                        onSourceSelected(store)
                    }
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
        item {
            DownloadStateCard(uiState, storeType, actualVersion)
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = button.action,
                enabled = button.enable,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = button.text)
            }
            Spacer(Modifier.height(24.dp))
            // The heading is added only when there are features. With an empty list, the items
            // call below has count 0 and adds no rows, so neither the heading nor any rows appear.
            if (uiState.newFeatures.isNotEmpty()) {
                Text(
                    text = "Novedades",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(12.dp))
            }
        }
        // One entry is produced per index of newFeatures, with the content type derived from the
        // same list. Changing the list means changing both calls together.
        val itemContent = ItemContent(uiState.newFeatures)
        items(
            count = uiState.newFeatures.size,
            contentType = ItemContentTypeAdapter(DefaultContentType, uiState.newFeatures)
        ) { index ->
            itemContent(this, index)
        }
    }
}

/**
 * What the main button does for the current state: open the store, start the download, wait while
 * it runs or install the finished file.
 */
private fun downloadButton(
    uiState: UpdateVersionUi,
    storeType: StoreType,
    onDownload: () -> Unit,
    onPause: () -> Unit
): ButtonDownload = when {
    // Store sources ignore the download status completely and always get an enabled button bound
    // to onDownload.
    storeType.isStore -> ButtonDownload(enable = true, text = "Ir a la tienda", action = onDownload)
    else -> when (uiState.downloadStatus) {
        // No status yet, or a failed download, both allow a new attempt through onDownload. The
        // label comes from ButtonDownload's default text because none is passed. Pending and
        // Running set only the text and rely on ButtonDownload's defaults for enable and action.
        // Paused routes the tap to onPause.
        null, is DownloadStatus.Failed -> ButtonDownload(enable = true, action = onDownload)
        is DownloadStatus.Pending, is DownloadStatus.Running -> ButtonDownload(text = "Descargando")
        is DownloadStatus.Paused -> ButtonDownload(text = "En pausa", action = onPause)
        is DownloadStatus.Successful -> ButtonDownload(enable = true, text = "Instalar", action = onDownload)
    }
}

@Composable
private fun DownloadStateCard(
    uiState: UpdateVersionUi,
    storeType: StoreType,
    actualVersion: RemoteFileInfo?
) {
    val context = LocalContext.current
    // This is used only by the Failed card. It falls back to "-" when the file info or its size is
    // unknown, and otherwise becomes a short size string built by Formatter for the current
    // locale.
    val size = actualVersion?.fileSize?.let { Formatter.formatShortFileSize(context, it) } ?: "-"
    // A store source shows only the store card and returns early, so no download status is read
    // for it.
    if (storeType.isStore) {
        CardDownloadStore(store = storeType, version = uiState.version)
        return
    }
    when (val status = uiState.downloadStatus) {
        // With no status, nothing has started yet. Without file info, the preparing card is shown.
        // Once the name and size are known, an idle card shows 0 bytes of fileSize at 0%. A
        // missing size becomes 0, and a missing file name is replaced by the version string.
        null -> if (actualVersion == null) {
            CardPreparingDownload()
        } else {
            // Example: with fileSize 10_485_760 and fileName null, the card shows the version,
            // "0%", and a line of 0 bytes out of about 10 MB.
            CardDownloading(0L, actualVersion.fileSize ?: 0L, actualVersion.fileName ?: uiState.version, 0, false)
        }
        is DownloadStatus.Pending -> CardPreparingDownload()
        is DownloadStatus.Running -> CardDownloading(
            status.currentBytes,
            status.totalBytes,
            uiState.stateDescription(),
            status.progressPercentage,
            false
        )
        is DownloadStatus.Paused -> CardDownloadPaused("${status.progressPercentage}%")
        is DownloadStatus.Successful -> CardDownloading(
            actualVersion?.fileSize ?: 0L,
            actualVersion?.fileSize ?: 0L,
            uiState.stateDescription(),
            100,
            true
        )
        is DownloadStatus.Failed -> CardDownloadError(uiState.version, size)
    }
}

@Composable
private fun NoUpdateAvailable(
    paddingValues: PaddingValues,
    checkVersionAvailable: () -> Unit,
    onNavigateBack: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = "Tu aplicación está actualizada",
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        // This restarts the version lookup. UpdateVersionScreen then shows the search view for as
        // long as the state reports loading.
        Button(onClick = checkVersionAvailable) {
            Text(text = "Buscar actualizaciones")
        }
        TextButton(onClick = onNavigateBack, content = UpdateVersionScreenComposableSingletons.backLabel)
    }
}

/**
 * Full screen shown while the new version is being looked up.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun SearchVersionScreen(paddingValues: PaddingValues) {
    // The layout centers the spinner and its text in the space left by the top bar, with 16dp
    // between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularWavyProgressIndicator(modifier = Modifier.size(56.dp))
        Text(
            text = "Buscando actualizaciones...",
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Where the update comes from, with a button to show the other sources when there is more than
 * one.
 */
@Composable
fun UpdateSourceSelector(
    store: StoreType,
    canChange: Boolean,
    onSourceSelected: () -> Unit
) {
    // The Card spans the full width; the text column below takes all remaining width through
    // weight so the change button stays at the end of the row.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StoreIcon(store)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Origen de la actualización",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = storeName(store),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The change button appears only when canChange is true; otherwise the source is shown
            // as fixed.
            if (canChange) {
                TextButton(onClick = onSourceSelected, content = UpdateVersionScreenComposableSingletons.changeLabel)
            }
        }
    }
}

/**
 * One selectable source in the list of sources.
 */
@Composable
fun StoreOption(
    store: StoreType,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The whole card and its RadioButton call the same onClick, so tapping either one selects the
    // source. Only the selected card gets a 2dp primary border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StoreIcon(store)
            Spacer(Modifier.width(12.dp))
            Text(
                text = storeName(store),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge
            )
            RadioButton(selected = selected, onClick = onClick)
        }
    }
}

/**
 * Update published in a store: the store opens to install it.
 */
@Composable
fun CardDownloadStore(store: StoreType, version: String) {
    // This reuses the shared DownloadCard frame so store and download states have the same shape
    // and padding.
    DownloadCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            StoreIcon(store)
            Spacer(Modifier.width(15.dp))
            Column {
                Text(
                    text = "Versión $version disponible en ${storeName(store)}",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "Se abrirá la tienda para instalarla",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun CardPreparingDownload() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        content = UpdateVersionScreenComposableSingletons.preparingDownloadContent
    )
}

/**
 * Progress of the download in bytes and percent; finished shows a check in place of the bar.
 */
@Composable
fun CardDownloading(
    currentBytes: Long,
    totalBytes: Long,
    text: String,
    progress: Int,
    finished: Boolean
) {
    // The context is needed by Formatter to produce the localized byte strings at the bottom of
    // the card.
    val context = LocalContext.current
    DownloadCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = if (finished) Icons.Default.CheckCircle else Icons.Default.CloudDownload,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(15.dp))
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold
            )
            Text(text = "$progress%", style = MaterialTheme.typography.labelLarge)
        }
        // The bar is drawn only while the download is not finished; the finished state relies on
        // the check icon instead.
        if (!finished) {
            Spacer(Modifier.height(12.dp))
            // progress is clamped before scaling, so values outside 0..100 still give a valid
            // fraction: 45 gives 0.45, 120 gives 1.0 and -5 gives 0.0. The percentage text above
            // is not clamped.
            LinearProgressIndicator(
                progress = { progress.coerceIn(0, 100) / 100f },
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = "${Formatter.formatShortFileSize(context, currentBytes)} / " +
                    Formatter.formatShortFileSize(context, totalBytes),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun CardDownloadPaused(progress: String) {
    // The text says the download continues when the connection returns. The card itself offers no
    // control for resuming.
    DownloadCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.PauseCircle,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.tertiary
            )
            Spacer(Modifier.width(15.dp))
            Column {
                Text(text = "Descarga pausada", fontWeight = FontWeight.SemiBold)
                Text(
                    text = "Descargado: $progress. Continuará al recuperar la conexión.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun CardDownloadError(version: String, size: String) {
    // The version and the formatted size come from DownloadStateCard, where an unknown size is
    // shown as "-".
    DownloadCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.ErrorOutline,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error
            )
            Spacer(Modifier.width(15.dp))
            Column {
                Text(
                    text = "Error al descargar archivo",
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = "Versión $version ($size). Intenta de nuevo.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * One line of the list of what is new in the version.
 */
@Composable
fun NewFeatureAdded(feature: String) {
    // Top alignment keeps the star beside the first line when a feature wraps onto several lines.
    Row(verticalAlignment = Alignment.Top) {
        Icon(
            imageVector = Icons.Default.Star,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(8.dp))
        Text(text = feature, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun DownloadCard(content: @Composable () -> Unit) {
    // This is the common frame for all download cards: full width, 12dp rounded corners and 15dp
    // inner padding around the content.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp)
    ) {
        Column(modifier = Modifier.padding(15.dp)) {
            content()
        }
    }
}

@Composable
private fun StoreIcon(store: StoreType) {
    // The two store logos are drawable images shown in their own colors. The company server uses a
    // vector icon tinted with the theme's primary color, all at 32dp.
    when (store) {
        is StoreType.PlayStore -> Image(
            painter = painterResource(R.drawable.playstore_logo),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        is StoreType.AppGallery -> Image(
            painter = painterResource(R.drawable.appgallery_logo),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        is StoreType.Bucket -> Icon(
            imageVector = Icons.Default.NewReleases,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * This is a when expression without an else branch, so any new StoreType subtype must be given a
 * name here before the code compiles.
 */
private fun storeName(store: StoreType): String = when (store) {
    is StoreType.PlayStore -> "Play Store"
    is StoreType.AppGallery -> "AppGallery"
    is StoreType.Bucket -> "Servidor de la empresa"
}

// Sample values for the previews in UpdateVersionScreenComposableSingletons.
internal val playStore = StoreType.PlayStore("")
internal val appGallery = StoreType.AppGallery("")
internal val bucket = StoreType.Bucket("")
internal val pending = DownloadStatus.Pending(0L)
