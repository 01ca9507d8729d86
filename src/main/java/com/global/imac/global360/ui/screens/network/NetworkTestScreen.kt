/*
 * Shows the network diagnostic screen. The view model's state flows one way into a stateless
 * screen, and user actions flow back as intents. NetworkTestRoute collects NetworkTestUiState,
 * shows any pending message in a dialog, and passes StartTest and ClearMessage intents to the view
 * model. NetworkTestScreen only reads the state to draw the connection, the overall quality and
 * metrics, the download progress, a card per server and the start button. The private helpers map
 * enum values to string resources and theme colours, and format measured numbers with one decimal.
 */
package com.global.imac.global360.ui.screens.network

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.global.imac.global360.R
import com.global.imac.global360.core.viewmodels.network.NetworkTestIntent
import com.global.imac.global360.core.viewmodels.network.NetworkTestStatus
import com.global.imac.global360.core.viewmodels.network.NetworkTestUiState
import com.global.imac.global360.core.viewmodels.network.NetworkTestViewModel
import com.global.imac.global360.domain.models.network.NetworkConnectionType
import com.global.imac.global360.domain.models.network.NetworkQuality
import com.global.imac.global360.domain.models.network.ServerStatus
import com.global.imac.global360.domain.models.network.ServerTestResult
import com.global.imac.global360.ui.dialogs.common.AlertDialogAndroid
import com.global.imac.global360.ui.theme.LocalCustomColors
import java.util.Locale

/**
 * Connects the network test screen to its view model. A message the view model raises (no
 * connection, partial result) is shown in a dialog and cleared when dismissed.
 */
@Composable
fun NetworkTestRoute(
    viewModel: NetworkTestViewModel,
    navigateBack: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is read while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The dialog is composed alongside the screen, not instead of it. It stays visible while
    // messageRes is non-null, and closing it sends ClearMessage back to the view model.
    state.messageRes?.let { messageRes ->
        AlertDialogAndroid(
            title = stringResource(R.string.network_test_title),
            message = stringResource(messageRes),
            onDismiss = { viewModel.onIntent(NetworkTestIntent.ClearMessage) }
        )
    }

    // The route passes the whole state down unchanged. The screen itself keeps no state apart from
    // its scroll position.
    NetworkTestScreen(
        state = state,
        onStartTest = { viewModel.onIntent(NetworkTestIntent.StartTest) },
        navigateBack = navigateBack
    )
}

/**
 * Shows the connection in use and the work center, the overall quality, the latency and download
 * speed measured, and the result of each server. The button starts the test; it is disabled while
 * the test runs.
 */
@Composable
fun NetworkTestScreen(
    state: NetworkTestUiState,
    onStartTest: () -> Unit,
    navigateBack: () -> Unit
) {
    // Inside the Scaffold, the Scaffold padding is applied before verticalScroll and the 16dp
    // padding after it. The content therefore scrolls inside the system bars, and the inner margin
    // scrolls with the content.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.network_test_title),
                        color = MaterialTheme.colorScheme.primary
                    )
                },
                navigationIcon = {
                    IconButton(onClick = navigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back)
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Static heading and description. Neither depends on the state.
            Column {
                Text(
                    text = stringResource(R.string.network_test_subtitle),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.network_test_description),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            SectionCard {
                val connection = state.connection
                // The connection value is the type label, plus the Wi-Fi name in parentheses when
                // there is one. For example, WIFI with wifiName "Lab" gives "<wifi label> (Lab)".
                // A null or blank name leaves only the label.
                MetricRow(
                    icon = Icons.Default.Wifi,
                    label = stringResource(R.string.network_test_connection),
                    value = connectionLabel(connection.type) +
                            (connection.wifiName?.takeIf { it.isNotBlank() }?.let { " ($it)" } ?: "")
                )
                // A blank work center, including one made only of whitespace, shows the shared
                // empty-value placeholder.
                MetricRow(
                    icon = Icons.Default.Store,
                    label = stringResource(R.string.network_test_work_center),
                    value = state.workCenter.ifBlank { stringResource(R.string.network_test_empty_value) }
                )
            }

            SectionCard {
                Text(
                    text = stringResource(R.string.network_test_quality),
                    style = MaterialTheme.typography.labelLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // isRunning is checked before overallQuality, so a quality left from an earlier
                // run is not shown as the label during a new run. The colour below follows
                // overallQuality alone, whether or not a run is in progress.
                Text(
                    text = when {
                        state.isRunning -> stringResource(R.string.network_test_evaluating)
                        state.overallQuality == null -> stringResource(R.string.network_test_not_evaluated)
                        else -> qualityLabel(state.overallQuality)
                    },
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = state.overallQuality?.let { qualityColor(it) } ?: MaterialTheme.colorScheme.onSurface
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.outlineVariant
                )
                // Latency is shown with one decimal and the ping unit. For example, 42.36 gives
                // "42.4 <unit>", and a comma replaces the point in locales that use one. Its
                // colour comes from latencyQuality; when that is null, MetricRow's onSurface
                // colour is used.
                MetricRow(
                    icon = Icons.Default.Speed,
                    label = stringResource(R.string.network_test_ping),
                    value = state.latencyMs?.let { "${formatNumber(it)} ${stringResource(R.string.network_test_ping_unit)}" }
                        ?: stringResource(R.string.network_test_empty_value),
                    valueColor = state.latencyQuality?.let { qualityColor(it) }
                )
                // Download speed uses the same formatting, but it has no quality colour, so it
                // always uses the default value colour.
                MetricRow(
                    icon = Icons.Default.Download,
                    label = stringResource(R.string.network_test_download_speed),
                    value = state.downloadSpeedMbps?.let { "${formatNumber(it)} ${stringResource(R.string.network_test_speed_unit)}" }
                        ?: stringResource(R.string.network_test_empty_value)
                )
                // The bar is shown only while isDownloading is true. A null downloadFraction gives
                // an indeterminate bar. A known fraction is clamped to 0..1, so 1.2 draws a full
                // bar and -0.1 draws an empty one.
                if (state.isDownloading) {
                    val fraction = state.downloadFraction
                    if (fraction == null) {
                        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    } else {
                        LinearProgressIndicator(
                            progress = { fraction.coerceIn(0f, 1f) },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            Text(
                text = stringResource(R.string.network_test_servers),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
            // Servers are drawn with a plain forEach, not a lazy list, because they sit inside a
            // Column that already scrolls. Every server card is composed at once.
            state.servers.forEach { server ->
                ServerCard(server)
            }

            // The button is disabled while isRunning is true, so a second test cannot start from
            // here until the current one ends.
            Button(
                onClick = onStartTest,
                enabled = !state.isRunning,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(20)
            ) {
                // The spinner takes LocalContentColor, so it matches the button's text colour,
                // including the disabled tint while running.
                if (state.isRunning) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = LocalContentColor.current,
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.width(8.dp))
                }
                // The when covers every status, so the compiler rejects a new NetworkTestStatus
                // until it gets a label here. SUCCESS, PARTIAL_SUCCESS and ERROR all share the
                // retry text.
                Text(
                    text = stringResource(
                        when (state.status) {
                            NetworkTestStatus.IDLE -> R.string.network_test_button_start
                            NetworkTestStatus.RUNNING -> R.string.network_test_button_running
                            NetworkTestStatus.SUCCESS,
                            NetworkTestStatus.PARTIAL_SUCCESS,
                            NetworkTestStatus.ERROR -> R.string.network_test_button_retry
                        }
                    )
                )
            }
            // Footer hint, shown whatever the state.
            Text(
                text = stringResource(R.string.network_test_hint),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Result of one server: its state or quality, latency and response time.
 */
@Composable
private fun ServerCard(result: ServerTestResult) {
    // Each server gets the same card container as the other sections. The name row comes first,
    // then three metric rows.
    SectionCard {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.Dns,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(12.dp))
            // The name takes the remaining width, so the testing spinner stays pinned to the right
            // edge.
            Text(
                text = result.server.name,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold
            )
            // The small spinner appears only while this server's status is TESTING.
            if (result.status == ServerStatus.TESTING) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            }
        }
        // A known quality wins over the status. Without one, TESTING shows "evaluating" and every
        // other status shows "not evaluated". The value is coloured only when a quality exists.
        MetricRow(
            icon = Icons.Default.NetworkCheck,
            label = stringResource(R.string.network_test_status),
            value = result.quality?.let { qualityLabel(it) } ?: when (result.status) {
                ServerStatus.TESTING -> stringResource(R.string.network_test_evaluating)
                else -> stringResource(R.string.network_test_not_evaluated)
            },
            valueColor = result.quality?.let { qualityColor(it) }
        )
        // Average latency uses the milliseconds resource, not the ping unit of the overall row. A
        // null value shows the placeholder.
        MetricRow(
            icon = Icons.Default.Speed,
            label = stringResource(R.string.network_test_ping),
            value = result.averageLatencyMs?.let { "${formatNumber(it)} ${stringResource(R.string.network_test_milliseconds)}" }
                ?: stringResource(R.string.network_test_empty_value)
        )
        // Response time is formatted the same way, also with one decimal.
        MetricRow(
            icon = Icons.Default.Speed,
            label = stringResource(R.string.network_test_response),
            value = result.responseTimeMs?.let { "${formatNumber(it)} ${stringResource(R.string.network_test_milliseconds)}" }
                ?: stringResource(R.string.network_test_empty_value)
        )
    }
}

/**
 * Shared card wrapper for the sections. It stacks its content in a full-width column with 16dp
 * padding and 8dp between children.
 */
@Composable
private fun SectionCard(content: @Composable () -> Unit) {
    // The container colour is the theme's surface colour, so every section card matches in light
    // and dark mode.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The content lambda runs inside the Column, so several children passed at once are
            // spaced 8dp apart.
            content()
        }
    }
}

/**
 * One labelled metric: an icon, a label and a value on the right. When valueColor is null, the
 * value uses onSurface.
 */
@Composable
private fun MetricRow(
    icon: ImageVector,
    label: String,
    value: String,
    valueColor: Color? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, because the label text next to it already names the
        // metric.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the label fill the middle, which pushes the value to the row's right
        // end.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.SemiBold,
            color = valueColor ?: MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Maps each connection type to its string resource. As an expression over an enum, the when must
 * be exhaustive, so a new type does not compile without a label.
 */
@Composable
private fun connectionLabel(type: NetworkConnectionType): String = stringResource(
    when (type) {
        NetworkConnectionType.NONE -> R.string.network_test_connection_none
        NetworkConnectionType.WIFI -> R.string.network_test_connection_wifi
        NetworkConnectionType.CELLULAR -> R.string.network_test_connection_cellular
        NetworkConnectionType.ETHERNET -> R.string.network_test_connection_ethernet
        NetworkConnectionType.VPN -> R.string.network_test_connection_vpn
        NetworkConnectionType.OTHER -> R.string.network_test_connection_other
        NetworkConnectionType.UNKNOWN -> R.string.network_test_connection_unknown
    }
)

/**
 * Quality labels are resolved the same way, with one resource per NetworkQuality value.
 */
@Composable
private fun qualityLabel(quality: NetworkQuality): String = stringResource(
    when (quality) {
        NetworkQuality.EXCELLENT -> R.string.network_test_quality_excellent
        NetworkQuality.GOOD -> R.string.network_test_quality_good
        NetworkQuality.STABLE -> R.string.network_test_quality_stable
        NetworkQuality.POOR -> R.string.network_test_quality_poor
        NetworkQuality.UNAVAILABLE -> R.string.network_test_quality_unavailable
    }
)

/**
 * EXCELLENT and GOOD share the custom success green, STABLE uses tertiary, and POOR and
 * UNAVAILABLE share the error colour.
 */
@Composable
private fun qualityColor(quality: NetworkQuality): Color = when (quality) {
    NetworkQuality.EXCELLENT, NetworkQuality.GOOD -> LocalCustomColors.current.successGreen
    NetworkQuality.STABLE -> MaterialTheme.colorScheme.tertiary
    NetworkQuality.POOR, NetworkQuality.UNAVAILABLE -> MaterialTheme.colorScheme.error
}

/**
 * Formats with exactly one decimal in the device's default locale. For example, 3.14159 gives
 * "3.1", or "3,1" where the decimal separator is a comma.
 */
private fun formatNumber(value: Double): String = String.format(Locale.getDefault(), "%.1f", value)
