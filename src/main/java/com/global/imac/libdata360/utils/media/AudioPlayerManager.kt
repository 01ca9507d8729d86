/*
 * Drives one ExoPlayer that plays one audio item at a time, keyed by a caller-chosen id, and
 * publishes its status as an AudioPlayerState StateFlow. play either loads a new item or toggles
 * the current one. A listener reacts to ready, ended and error events. Positions are saved per id
 * in progressMap, so returning to an earlier id resumes where it stopped. While playing, a
 * coroutine in the supplied scope emits Playing every 250 ms, and release stops it before freeing
 * the player.
 */
package com.global.imac.libdata360.utils.media

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AudioPlayerManager(
    context: Context,
    private val scope: CoroutineScope
) {

    private val player: ExoPlayer = ExoPlayer.Builder(context).build()

    /**
     * Holds the last saved position in milliseconds for each id. It is written on pause and on
     * switching items, and an entry is removed when that item ends.
     */
    private val progressMap = mutableMapOf<String, Long>()
    /**
     * The id of the loaded item. When it is null, the listener ignores state changes and the
     * progress loop exits.
     */
    private var currentAudioId: String? = null

    private val _state = MutableStateFlow<AudioPlayerState>(AudioPlayerState.Idle)
    val state: StateFlow<AudioPlayerState> = _state.asStateFlow()

    private var progressJob: Job? = null

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val id = currentAudioId ?: return

            when (playbackState) {
                // The loop only runs while isPlaying holds when checked, so a READY event while
                // paused emits nothing.
                Player.STATE_READY -> startProgressUpdates()
                Player.STATE_ENDED -> {
                    // A finished item drops its saved position, so playing that id again starts at
                    // 0.
                    progressMap.remove(id)
                    currentAudioId = null
                    stopProgressUpdates()
                    _state.value = AudioPlayerState.Idle
                }
            }
        }

        // The saved position is kept on error, so retrying the same id reloads it and seeks back.
        override fun onPlayerError(error: PlaybackException) {
            currentAudioId = null
            stopProgressUpdates()
            _state.value = AudioPlayerState.Idle
        }
    }

    init {
        player.addListener(playerListener)
    }

    fun play(audioId: String, source: AudioSource) {
        // Passing the same id acts as a toggle: if it is playing it pauses, otherwise it resumes.
        if (audioId == currentAudioId) {
            if (player.isPlaying) pause() else resume()
            return
        }

        // This must run before currentAudioId changes, so the previous id's position is saved
        // under the right key.
        stopCurrent()

        currentAudioId = audioId
        val mediaItem = buildMediaItem(source)
        player.setMediaItem(mediaItem)
        player.seekTo(progressMap[audioId] ?: 0L)
        player.prepare()
        player.play()
        // Buffering is published at once. Playing follows from the ticker started by the READY
        // handler.
        _state.value = AudioPlayerState.Buffering(audioId)
    }

    fun pause() {
        // This does nothing unless the player is playing, for example while buffering.
        if (player.isPlaying) {
            player.pause()
            saveProgress()
            currentAudioId?.let {
                // Duration is clamped because ExoPlayer reports a negative C.TIME_UNSET while the
                // length is unknown.
                _state.value = AudioPlayerState.Paused(
                    it,
                    player.currentPosition,
                    player.duration.coerceAtLeast(0)
                )
            }
        }
    }

    /**
     * This changes neither the state nor progressMap. The next tick reports the new position.
     */
    fun seekTo(position: Long) {
        player.seekTo(position)
    }

    fun release() {
        stopProgressUpdates()
        player.release()
    }

    private fun resume() {
        player.play()
        startProgressUpdates()
    }

    private fun stopCurrent() {
        saveProgress()
        stopProgressUpdates()
        player.stop()
    }

    private fun saveProgress() {
        currentAudioId?.let {
            progressMap[it] = player.currentPosition
        }
    }

    /**
     * Remote URLs get an explicit MPEG audio MIME type, while local URIs leave the format for
     * ExoPlayer to detect.
     */
    private fun buildMediaItem(source: AudioSource): MediaItem {
        return when (source) {
            is AudioSource.Local -> MediaItem.fromUri(source.uri)
            is AudioSource.Remote -> MediaItem.Builder()
                .setUri(source.url)
                .setMimeType(MimeTypes.AUDIO_MPEG)
                .build()
        }
    }

    private fun startProgressUpdates() {
        // Any earlier loop is cancelled first, so only one ticker emits at a time.
        stopProgressUpdates()
        progressJob = scope.launch {
            while (player.isPlaying) {
                val id = currentAudioId ?: break
                _state.emit(
                    AudioPlayerState.Playing(
                        id,
                        player.currentPosition,
                        player.duration.coerceAtLeast(0)
                    )
                )
                // A 250 ms delay gives about four position updates per second.
                delay(250)
            }
        }
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }
}
