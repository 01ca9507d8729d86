package com.global.imac.global360.framework.broadcast.compose

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * A composable function that registers and unregisters a [BroadcastReceiver], when entering and
 * exiting the composition.
 *
 * @param systemAction the (string value) of the intent to listen to.
 * @param isExported Whether or not the receiver should be exported. Defaults to `false`.
 * @param onSystemEvent callback invoked when the broadcast is received.
 */
@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    isExported: Boolean = false,
    onSystemEvent: (intent: Intent) -> Unit,
) {
    // Grab the current context in this part of the UI tree
    val context = LocalContext.current
    // Safely use the latest onSystemEvent lambda passed to the function
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)

    // If either context or systemAction changes, unregister and register again
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        // A fresh receiver is made each time the effect runs; the callback is read through the
        // updated state, so a new lambda needs no re-registration.
        val broadcast = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                currentOnSystemEvent(intent)
            }
        }

        // isExported is not an effect key, so changing it alone keeps the earlier registration.
        ContextCompat.registerReceiver(
            context,
            broadcast,
            intentFilter,
            if (isExported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED,
        )

        // When the effect leaves the Composition, remove the callback
        onDispose {
            // Unregisters from the same context that registered it.
            context.unregisterReceiver(broadcast)
        }
    }
}
