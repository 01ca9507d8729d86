/*
 * Shows one video full screen in landscape, with a back button and the file name laid over it.
 * Callers open it through startActivityUrl, which stores the URL and the name as intent extras.
 * onCreate reads them back with the same keys and hands them to FullScreenVideo. That composable
 * stacks the title bar over a VLCPlayer on a black background, and the back button closes the
 * activity.
 */
package com.global.imac.global360.ui.components.multimedia.player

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

//Clase que se encarga de lanzar una vista completa del reproductor de video
class FullPlayerScreen : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A missing value becomes an empty string: the getString default covers an absent key, and
        // orEmpty covers a null extras bundle.
        val url = intent.extras?.getString(EXTRA_URL, "").orEmpty()
        val name = intent.extras?.getString(EXTRA_NAME, "").orEmpty()

        setContent {
            // Edge-to-edge drawing is enabled above, so innerpadding keeps the video and the bar
            // out from under the system bars.
            Scaffold { innerpadding ->
                FullScreenVideo(
                    modifier = Modifier.padding(innerpadding),
                    url = url,
                    nameFile = name
                )
            }
        }
        // If the screen is in portrait when landscape is requested, the system may recreate the
        // activity; onCreate then reads the extras again from the same intent.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    /**
     * Declared inside the activity so the back button can call the activity's own finish().
     */
    @Composable
    fun FullScreenVideo(modifier: Modifier = Modifier, url: String, nameFile: String) {
        // Box draws its children in order, so the Row declared after VLCPlayer sits on top of the
        // video.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            //Reproductor VLC
            VLCPlayer(
                modifier = Modifier.fillMaxSize(),
                urlPlayer = url,
                onFullScreenClick = null,
                autoPlay = true,
                isMuted = false
            )

            //Barra superior
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Botón atrás
                FilledIconButton(
                    onClick = { finish() },
                    modifier = Modifier.padding(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                        contentDescription = "Atrás",
                        tint = Color.White,
                    )
                }

                // Nombre del archivo
                Column(
                    modifier = Modifier.weight(1f).padding(start = 0.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // The Column's weight(1f) takes the row width left after the button, and End
                    // alignment pushes this name to the right edge.
                    Text(
                        text = nameFile,
                        style = MaterialTheme.typography.titleLarge,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(vertical = 2.dp)
                    )
                }
            }
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val EXTRA_NAME = "extra_name"

        /**
         * The extras written here use the same constants that onCreate reads, so both sides must
         * keep using these keys.
         */
        fun startActivityUrl(context: Context, url: String, name: String) {
            val intent = Intent(context, FullPlayerScreen::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_NAME, name)
            }
            context.startActivity(intent)
        }
    }
}
