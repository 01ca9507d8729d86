package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavBackStackEntry
import com.global.imac.libdata360.di.LibData360Provider
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Identidad de la observación auxiliar, una por proceso.
 */
private val reconnectObservationSession: String = UUID.randomUUID().toString()

/**
 * Recarga una vista de detalle cuando el socket se reconecta.
 *
 * Es un wrapper fino de [RefreshOnSocketReconnect] con etiqueta de detalle.
 */
@Composable
fun RefreshDetailOnReconnect(
    entry: NavBackStackEntry,
    activityId: Long,
    confirmedSessions: StateFlow<Long> = LibData360Provider.provideApoloSocketManager().subscriptionGeneration,
    reload: suspend () -> Unit,
) {
    RefreshOnSocketReconnect(
        entry = entry,
        screen = "detalle activityId=$activityId",
        confirmedSessions = confirmedSessions,
        reload = reload,
    )
}

/**
 * Recarga la vista de la entry cuando el socket publica una sesión confirmada que
 * supera la última registrada en el `savedStateHandle` de la entry.
 *
 * Junto a la generación se guarda un identificador por proceso: si no coincide con
 * el del proceso actual, la generación guardada se reinicia con la sesión confirmada
 * vigente (mínimo 1) en lugar de reutilizar números de otra observación.
 */
@Composable
fun RefreshOnSocketReconnect(
    entry: NavBackStackEntry,
    screen: String,
    confirmedSessions: StateFlow<Long> = LibData360Provider.provideApoloSocketManager().subscriptionGeneration,
    reload: suspend () -> Unit,
) {
    // Keeps the effect from restarting when the caller passes a new lambda, while still calling
    // the latest one.
    val currentReload by rememberUpdatedState(reload)
    val sessionKey = "detail_socket_observation_session"
    val generationKey = "detail_socket_generation"

    LaunchedEffect(entry, screen, confirmedSessions) {
        // The saved state can outlive the process. An identifier from another process means the
        // stored generation is stale.
        if (entry.savedStateHandle.get<String>(sessionKey) !=
            reconnectObservationSession
        ) {
            entry.savedStateHandle[sessionKey] = reconnectObservationSession
            // Seeding with the current value skips the session already confirmed. For example,
            // with 3 confirmed at start it reloads only on 4.
            entry.savedStateHandle[generationKey] = confirmedSessions.value.coerceAtLeast(1L)
        }

        // StateFlow replays its latest value on every resume, so a reconnect missed while paused
        // still triggers a reload.
        entry.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            confirmedSessions.collect { confirmed ->
                val last = entry.savedStateHandle.get<Long>(generationKey) ?: 1L
                if (confirmed > last) {
                    Timber.tag("ApoloReconnect").d("Recuperando %s tras sesión socket=%s", screen, confirmed)
                    currentReload()
                    // This is stored only after reload returns, so a reload cancelled by pausing
                    // runs again on resume.
                    entry.savedStateHandle[generationKey] = confirmed
                }
            }
        }
    }
}
