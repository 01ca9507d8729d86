package com.global.imac.global360.ui.screens.apolo.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.global.imac.global360.R
import com.global.imac.libdata360.data.socket.stomp.StompConnectionState
import com.global.imac.libdata360.di.LibData360Provider

/**
 * Draws a 12dp circular dot whose color and spoken label follow the socket connection state,
 * recomposing on each state change.
 */
@Composable
fun ApoloSocketStatusIndicator(
    modifier: Modifier = Modifier,
) {
    // remember keeps one manager across recompositions, so the provider runs once each time the
    // indicator enters composition.
    val apoloSocketManager = remember { LibData360Provider.provideApoloSocketManager() }

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // dot stops tracking changes in the background.
    val socketState by apoloSocketManager.connectionStateFlow
        .collectAsStateWithLifecycle()

    // Maps the connection state to the indicator color and its accessibility label
    val (color, labelRes) = when (socketState) {
        StompConnectionState.Connected -> Color(0xFF22C55E) to R.string.apolo_socket_connected
        // Connecting and Reconnecting share yellow and one label, so a first connection attempt
        // reads as reconnecting.
        StompConnectionState.Connecting,
        StompConnectionState.Reconnecting -> Color(0xFFFACC15) to R.string.apolo_socket_reconnecting
        // Failed is matched by type, so any data it carries is ignored and it looks the same as
        // Disconnected.
        StompConnectionState.Disconnected,
        is StompConnectionState.Failed -> Color(0xFFEF4444) to R.string.apolo_socket_disconnected
    }
    val description = stringResource(labelRes)

    // The surface-colored border is drawn after the fill, outlining the dot against similar
    // backgrounds.
    Box(
        modifier = modifier
            .size(12.dp)
            .semantics { contentDescription = description }
            .background(color, CircleShape)
            .border(1.dp, MaterialTheme.colorScheme.surface, CircleShape),
    )
}
