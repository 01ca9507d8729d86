/*
 * Shows a static permission card and reports the permission's grant state to the caller. A
 * DisposableEffect keyed on the lifecycle owner and the permission attaches one lifecycle
 * observer. On each ON_RESUME it checks the permission, logs under screenName and calls onResult.
 * Disposing the effect detaches the observer. The observer keeps the context and onResult captured
 * when the effect started, until a key changes. The card's text depends only on whether the
 * permission is the camera one.
 */
package com.global.imac.global360.ui.components.android

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.global.imac.global360.R
import timber.log.Timber

/**
 * Card shown while a permission is denied. It explains what is missing and offers one action
 * button (the caller decides what it does, usually opening the app's system settings). Each time
 * the screen resumes, for example on coming back from the settings page, the permission is checked
 * again and the result is passed to onResult.
 */
@Composable
fun RequestPermission(
    permission: String,
    screenName: String,
    onResult: (Boolean) -> Unit,
    onActionButtonClick: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // A new lifecycle owner or permission disposes the old observer and registers a fresh one, so
    // it never checks a stale permission.
    DisposableEffect(lifecycleOwner, permission) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val granted = ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
                Timber.tag(screenName).d("Permission $permission granted: $granted")
                // Called on every resume, so onResult can receive the same value many times in a
                // row.
                onResult(granted)
            }
        }
        // A new observer is brought up to the lifecycle's current state. If the screen is already
        // resumed, it gets ON_RESUME at once, and the first check runs without waiting for a later
        // resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the card leaves the composition stops onResult from firing
        // for a screen that no longer shows it.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Only the camera permission has a string resource; any other permission shows the
            // fixed text below.
            Text(
                text = if (permission == Manifest.permission.CAMERA) {
                    stringResource(R.string.scanner_no_camera_permission)
                } else {
                    "Se requiere un permiso para continuar"
                },
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            // The button is always labelled as settings, whatever onActionButtonClick actually
            // does.
            Button(onClick = onActionButtonClick) {
                Text(text = stringResource(R.string.settings))
            }
        }
    }
}
