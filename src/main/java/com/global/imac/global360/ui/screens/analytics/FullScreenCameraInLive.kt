/*
 * Shows a live camera stream full screen in landscape, with a back button, the camera name and its
 * location laid over the video. Callers open it through startActivityUrl, which stores the three
 * strings as intent extras under the companion keys. onCreate reads them back and passes them to
 * the composable, which draws the VLCPlayer first and the top bar on top of it.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.global.imac.global360.ui.components.multimedia.player.VLCPlayer

/**
 * Kept as a top-level lambda and invoked inside the back button's content slot.
 */
private val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onSecondary,
        modifier = Modifier
    )
}

class FullScreenCameraInLive : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Both a missing extras bundle and a missing key end up as an empty string, so url, name
        // and location are never null. An empty url still goes to the player unchanged.
        val url = intent.extras?.getString(EXTRA_URL, "") ?: ""
        val name = intent.extras?.getString(EXTRA_NAME, "") ?: ""
        val location = intent.extras?.getString(EXTRA_LOCATION, "") ?: ""

        setContent {
            Scaffold { paddingValues ->
                FullScreenCameraInLive(
                    modifier = Modifier.padding(paddingValues),
                    url = url,
                    nameCamera = name,
                    locationCamera = location
                )
            }
        }

        // Set after setContent. A change of requested orientation can make the system recreate the
        // activity, and onCreate then reads the same intent extras again.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * onCreate always passes all three strings, so these defaults are not used on that path.
     */
    @Composable
    fun FullScreenCameraInLive(
        modifier: Modifier = Modifier,
        url: String = "",
        nameCamera: String = "Sample Camera",
        locationCamera: String = "Sample Location",
    ) {

        // The Box stacks its children in order, so the bar drawn after the player lies over the
        // video. Only the bar uses the passed modifier with the Scaffold padding, so the player
        // still fills the whole black Box.
        Box(
            Modifier.fillMaxSize().background(Color.Black)
        ) {

            VLCPlayer(
                modifier = Modifier.fillMaxSize(),
                urlPlayer = url,
                null,
                autoPlay = true,
                isLive = true,
            )

            // Top bar: back button on the left, camera name and location on the right
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // finish() ends this activity and returns to whichever screen started it.
                FilledIconButton(
                    onClick = { finish() },
                    modifier = Modifier.padding(8.dp)
                ) {
                    backIcon()
                }

                // weight(1f) gives the column the width left after the button, so Alignment.End
                // puts both texts at the right edge, 16dp in from it.
                Column(
                    modifier = Modifier.weight(1f).padding(end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = nameCamera,
                        modifier = Modifier.padding(vertical = 2.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Companion.SemiBold,
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = locationCamera,
                        modifier = Modifier.padding(vertical = 2.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Companion.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_LOCATION = "extra_location"

        /**
         * Writes the extras under the same keys that onCreate reads. Renaming a key on only one
         * side would leave that value empty.
         */
        fun startActivityUrl(context: Context, url: String, name: String, location: String) {
            Intent(context, FullScreenCameraInLive::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_LOCATION, location)
            }.let(context::startActivity)
        }
    }
}
