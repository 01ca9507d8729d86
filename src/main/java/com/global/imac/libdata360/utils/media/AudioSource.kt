/*
 * Where audio comes from: a local Uri, or a remote url played as MPEG audio.
 */
package com.global.imac.libdata360.utils.media

import android.net.Uri

sealed class AudioSource {
    data class Local(val uri: Uri) : AudioSource()
    data class Remote(val url: String) : AudioSource()
}
