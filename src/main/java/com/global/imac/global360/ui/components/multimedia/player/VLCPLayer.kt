/*
 * Wraps an ExoPlayer in Compose. remember builds and prepares a player per url, one
 * DisposableEffect mirrors its listener callbacks into Compose state and releases it, and a second
 * ties pause and resume to the host lifecycle. An AndroidView hosts the SurfaceView the player
 * draws on. One overlay chosen from that state sits above the video: error with retry, spinner, or
 * play/pause. The live badge and full-screen button are drawn independently of that choice.
 */
package com.global.imac.global360.ui.components.multimedia.player

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import timber.log.Timber

/**
 * Video player for camera streams and recorded videos, built on the media3 ExoPlayer. The player
 * lives as long as this composable and the url: a new url builds a new player, and leaving the
 * composition releases it. It pauses while the screen is in the background. A tap on the video
 * shows or hides the play/pause control (not for live streams); a failed stream shows a retry
 * button. The full-screen button is shown only when onFullScreenClick is given.
 */
@Composable
fun VLCPlayer(
    modifier: Modifier = Modifier,
    urlPlayer: String,
    onFullScreenClick: (() -> Unit)? = null,
    autoPlay: Boolean = true,
    isMuted: Boolean = false,
    isLive: Boolean = false,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // These flags are keyed by url like the player, so a new url starts again buffering, not
    // playing, error-free and with controls hidden.
    var isBuffering by remember(urlPlayer) { mutableStateOf(true) }
    var isPlaying by remember(urlPlayer) { mutableStateOf(false) }
    var hasError by remember(urlPlayer) { mutableStateOf(false) }
    var showControls by remember(urlPlayer) { mutableStateOf(false) }

    // autoPlay and isMuted are applied only while the player is being built. A later change to
    // them with the same url does not reach this player.
    val player = remember(urlPlayer) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(urlPlayer))
            playWhenReady = autoPlay
            volume = if (isMuted) 0f else 1f
            prepare()
        }
    }

    // Keyed by the player, so on a url change the old player's listener is removed and the player
    // released before the new one is observed.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Only STATE_BUFFERING sets the spinner; ready, ended and idle all clear it.
                isBuffering = playbackState == Player.STATE_BUFFERING
            }

            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }

            // Besides the retry view, hasError also disables the tap toggle and stops ON_RESUME
            // from restarting playback.
            override fun onPlayerError(error: PlaybackException) {
                Timber.e(error, "Error playing $urlPlayer")
                isBuffering = false
                hasError = true
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }

    // Keyed by the player as well, so the observer always controls the current player, never a
    // released one.
    DisposableEffect(lifecycleOwner, player) {
        // Only pauses what was playing; coming back resumes it if autoPlay asked for it.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                // With autoPlay on, resume starts playback even if the user had paused it before
                // leaving. hasError is read when the event arrives, not when the observer was
                // made.
                Lifecycle.Event.ON_RESUME -> if (autoPlay && !hasError) player.play()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The tap is off for live streams and after an error, so showControls can only become true for
    // a recorded video that is playing normally.
    Box(
        modifier = modifier
            .background(Color.Black)
            .clickable(enabled = !isLive && !hasError) { showControls = !showControls },
        contentAlignment = Alignment.Center
    ) {
        // The factory runs once per view. update reattaches the surface to whichever player is
        // current, so a player built for a new url draws on the existing view. onRelease detaches
        // it when the view goes away.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { ctx -> SurfaceView(ctx).also { player.setVideoSurfaceView(it) } },
            update = { player.setVideoSurfaceView(it) },
            onRelease = { player.clearVideoSurfaceView(it) }
        )

        // The branches are checked in order, so an error hides the spinner and the spinner hides
        // the controls; at most one of them shows.
        when {
            hasError -> Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = "No se pudo reproducir el video",
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
                // After an error the player needs prepare() again before play() can do anything.
                // The flags are reset first so the spinner replaces the error view at once.
                Button(
                    onClick = {
                        hasError = false
                        isBuffering = true
                        // A live stream starts again from its live edge.
                        if (isLive) player.seekToDefaultPosition()
                        player.prepare()
                        player.play()
                    },
                    content = ComposableSingletonsVLCPLayerKt.retryButtonLabel
                )
            }

            isBuffering -> CircularProgressIndicator(color = Color.White)

            // The button stays up until the video is tapped again; nothing hides it on a timer.
            showControls -> IconButton(
                onClick = { if (isPlaying) player.pause() else player.play() }
            ) {
                Icon(
                    imageVector = if (isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow,
                    contentDescription = if (isPlaying) "Pausar" else "Reproducir",
                    tint = Color.White
                )
            }
        }

        // The badge is aligned to the top-left and drawn after the overlays, so it stays over the
        // video in every state.
        if (isLive) {
            Text(
                text = "EN VIVO",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(12.dp)
                    .background(Color.Red, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall
            )
        }

        // The button is aligned bottom-right and shown in every state, including error and
        // buffering.
        onFullScreenClick?.let {
            IconButton(
                onClick = it,
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                Icon(imageVector = Icons.Default.Fullscreen, contentDescription = "Pantalla completa", tint = Color.White)
            }
        }
    }
}
