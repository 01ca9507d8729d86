package com.global.imac.libdata360.domain.managers.common

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import com.global.imac.libdata360.domain.models.common.FileDirectory
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Manager encargado de descargar archivos a disco.
 *
 * Emite un Flow con estados del proceso de descarga (Started/Progress/Success/Error).
 * No realiza I/O en el hilo principal: usa Dispatchers.IO con flowOn.
 *
 * Dependencia:
 * - `Context` de aplicación (o activity) para resolver los directorios de salida y para el escaneo de medios.
 *
 * Consideraciones:
 * - Cancelación: si la coroutine se cancela, se borra el archivo parcial para evitar basura.
 * - Conectividad lenta: ajusta timeouts si el backend en ocasiones demora.
 */
class DownloadsManager(
    private val context: Context
) {

    /**
     * Estados de descarga emitidos por el Flow.
     */
    sealed class DownloadStatus {
        data object Started : DownloadStatus()
        data class Progress(
            val bytesDownloaded: Long,
            val totalBytes: Long,     // -1 si el servidor no envía content-length
            val percent: Int,         // 0..100, -1 si total desconocido
            val speedBytesPerSec: Long
        ) : DownloadStatus()
        data class Success(val uri: Uri, val totalBytes: Long) : DownloadStatus()
        data class Error(val throwable: Throwable) : DownloadStatus()
    }

    /**
     * Descarga un archivo desde una [url] HTTP/HTTPS y lo guarda en disco.
     *
     * @param url URL pública/presignada del recurso a descargar (debe ser accesible por el cliente).
     * @param fileDirectory directorio de salida; si es `null` (o no tiene archivo) se usa el directorio por defecto.
     * @param subDirPath subcarpeta (relativa) bajo el directorio por defecto; solo se usa si [fileDirectory] no da un directorio.
     *
     * @return flujo de estados de la operación:
     *  - [DownloadStatus.Started]
     *  - [DownloadStatus.Progress] múltiples veces
     *  - [DownloadStatus.Success]
     *  - [DownloadStatus.Error] si falla la descarga (por ejemplo, respuesta HTTP no 2xx)
     */
    fun download(
        url: String,
        fileDirectory : FileDirectory? = null,
        subDirPath : String? = null,
    ): Flow<DownloadStatus> = flow {
        // Started is emitted before any network I/O, so the collector sees it even if the
        // connection fails.
        emit(DownloadStatus.Started)

        var connection: HttpURLConnection? = null
        // Lo declaramos fuera para poder borrarlo en caso de cancelación/error
        var outFile : File ?= null
        var outUri : Uri ?= null
        try {
            val conn = (URL(url).openConnection() as HttpURLConnection)
                .also { connection = it }
                .apply {
                    // HttpURLConnection does not follow redirects that switch between HTTP and
                    // HTTPS, so such a 3xx ends up as an HTTP error.
                    instanceFollowRedirects = true
                    connectTimeout = 15_000 // 15s
                    readTimeout = 30_000    // 30s
                    requestMethod = "GET"
                }

            conn.connect()
            val code = conn.responseCode
            if (code !in 200..299) {
                // The error body is optional and capped at 512 chars so the exception message
                // stays short.
                val body = conn.errorStream?.buffered()?.use { it.readBytes().toString(Charsets.UTF_8).take(512) }
                throw RuntimeException("HTTP $code".let { if (body.isNullOrBlank()) it else "$it - $body" })
            }

            val total = conn.contentLengthLong // -1 si desconocido
            val mime = conn.contentType?.takeIf { it.isNotBlank() } // puede ser null
            val displayName = guessDisplayName(url, mime)

            // Abrir el Uri y el stream de salida de usuario
            val out = openOutputFile(displayName = displayName, mime = mime, saveDirPath = fileDirectory, subDirPath = subDirPath)
            // These are assigned before the copy starts, so the catch blocks can delete a
            // partially written file.
            outUri = out.uri
            outFile = out.file

            conn.inputStream.buffered().use { input ->
                out.stream.use { os ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    var downloaded = 0L

                    // Ventana de velocidad (simple y suave)
                    var windowStartNs = System.nanoTime()
                    var windowStartBytes = 0L
                    var speed = 0L
                    var lastPct = -1

                    while (input.read(buffer).also { read = it } != -1) {
                        os.write(buffer, 0, read)
                        downloaded += read

                        val now = System.nanoTime()
                        val dtNs = now - windowStartNs
                        if (dtNs >= 250_000_000L) { // refrescar cada ~250ms
                            val dSec = dtNs / 1_000_000_000.0
                            // Speed is recomputed only after a window of at least 250 ms. Until
                            // then it stays 0. Example: 262144 bytes in 0.25 s gives 1048576 B/s.
                            speed = ((downloaded - windowStartBytes) / dSec).toLong()
                            windowStartNs = now
                            windowStartBytes = downloaded
                        }

                        // The total > 0 guard avoids dividing by zero. Progress is emitted only
                        // when the whole percent changes. Example: 512 of 2048 bytes gives 25.
                        val pct = if (total > 0L) ((downloaded * 100L) / total).toInt() else -1
                        if (pct != lastPct) {
                            emit(DownloadStatus.Progress(downloaded, total.coerceAtLeast(-1L), pct, speed))
                            lastPct = pct
                        }
                    }
                    // The flush happens inside use, before the stream closes, so the length check
                    // below sees all bytes.
                    os.flush()
                }
            }

            // Sanity check post escritura
            val f = outFile ?: throw IllegalArgumentException("outFile null")
            // A zero-byte body also fails here. The IllegalStateException lands in the Throwable
            // handler, which deletes the file and emits Error.
            check(f.exists() && f.length() > 0L) {
                "Archivo no existe o está vacío: ${f.absolutePath} size=${f.length()}"
            }

            // Indexar en MediaStore para que aparezca en galería/explorer
            MediaScannerConnection.scanFile(context,
                arrayOf(f.absolutePath),
                arrayOf(mime ?: guessMimeFromName(f.name) ?: "application/octet-stream")
            ) { path, uri ->
                android.util.Log.d("MediaScannerConnection", "Scanned $path -> $uri")
            }

            // outUri is always set by this point; it was assigned right after opening the output.
            emit(DownloadStatus.Success(requireNotNull(outUri), f.length()))

        } catch (ce: CancellationException) {
            // Si se cancela, limpiamos el archivo parcial
            outFile?.let { runCatching { it.delete() } }
            // Rethrowing keeps coroutine cancellation propagating. Emitting Error here instead
            // would try to emit from a cancelled collector.
            throw ce
        } catch (t: Throwable) {
            // Failures reach the collector as an Error value, not as an exception, so the flow
            // still completes normally. The partial file is removed first.
            outFile?.let { runCatching { it.delete() } }
            emit(DownloadStatus.Error(t))
        } finally {
            connection?.disconnect()
        }
    }.flowOn(Dispatchers.IO)

    // ---------------------- Helpers ----------------------

    private data class OutputTarget(
        val uri: Uri,
        val file: File,
        val stream: OutputStream
    )

    /**
     * Crea el archivo de salida y devuelve su `Uri`, `File`, y `OutputStream`.
     *
     * Reglas:
     * - Si [saveDirPath] no es nulo y tiene archivo, se usa `saveDirPath.file` como destino.
     * - Si no, se usa el directorio por defecto con la subcarpeta [subDirPath] (ver [resolveSaveDir]).
     * - Nombre del archivo: garantiza extensión; si ya tiene punto, no la modifica.
     *
     * @throws FileNotFoundException si no se pudo abrir el archivo de salida.
     */
    @Throws(FileNotFoundException::class)
    private fun openOutputFile(
        displayName: String,
        mime: String?,
        saveDirPath : FileDirectory ?= null,
        subDirPath: String?
    ): OutputTarget {

        // 1) Resolver carpeta base:
        //    - Si viene un FileDirectory, lo usamos como base directa.
        //    - Si no, usamos lugar default (externalMediaDirs o filesDir).
        val baseDir = saveDirPath?.file ?: resolveSaveDir(subDirPath)

        // 2) Asegurar carpeta base
        if (!baseDir.exists()) baseDir.mkdirs()

        // 3) Construir archivo final (respetando extensión)
        val name = ensureExtension(displayName, mime)
        // An existing file with this name is truncated and overwritten when the stream opens.
        val outFile = File(baseDir, name)

        // 4) Log útil para depurar
        Log.d("DM_PATH", "saveDirPath=$saveDirPath subDirPath=$subDirPath -> dir=${baseDir.absolutePath}")
        Log.d("DM_PATH", "finalFile=${outFile.absolutePath}")

        // 5) Abrir stream y construir Uri
        val stream = outFile.outputStream()
        val uri = Uri.fromFile(outFile)

        return OutputTarget(uri, outFile, stream)
    }

    /**
     * Devuelve el directorio base de salida cuando no se especifica un `FileDirectory`.
     *
     * Criterio:
     * - Si hay `externalMediaDirs`, usa `<externalMediaDir>/media[/subDir]`.
     * - Si no, cae a `externalFilesDir/media[/subDir]` o, en último caso, `filesDir/media[/subDir]`.
     */
    private fun resolveSaveDir(subDir: String? = null): File {
        // Backslashes become '/', outer slashes are trimmed and every ".." is dropped. Example:
        // "\fotos\viaje\" becomes "fotos/viaje", and "a/../b" becomes "a//b". A blank result means
        // no subfolder.
        val safeSub = subDir?.trim()?.takeIf { it.isNotEmpty() }?.replace("\\", "/")?.trim('/')?.replace("..", "")?.takeIf { it.isNotEmpty() }

        // Tried in order: first external media dir, then app external files dir, then internal
        // filesDir, each with a "media" child.
        val base = context.externalMediaDirs.firstOrNull()?.let { File(it, "media") }
            ?: context.getExternalFilesDir(null)?.let { File(it, "media") }
            ?: File(context.filesDir, "media")

        return safeSub?.let { File(base, it) } ?: base
    }

    private fun guessMimeFromName(name: String): String? {
        val ext = name.substringAfterLast('.', "")
            .lowercase(Locale.ROOT)
        if (ext.isBlank()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    /**
     * Intenta inferir un nombre de archivo legible a partir de la URL y/o del `Content-Type`.
     *
     * Reglas:
     * - Toma el último segmento del path en la URL; si no hay, usa `download_<timestamp>`.
     * - Decodifica `%20`, evita caracteres inválidos, compacta espacios.
     * - Si el nombre no tiene extensión, intenta mapearla desde el `Content-Type`.
     * - Si no se conoce el mime, usa `.bin` como fallback.
     * - Limita el largo del “stem” del archivo a ~60 chars para evitar rutas excesivas.
     */
    private fun guessDisplayName(url: String, mimeFromHeader: String?): String {
        val fromPath = runCatching {
            val urlPath = URL(url).path
            urlPath.substringAfterLast('/')
        }.getOrNull().orEmpty().ifBlank {
            "download_${System.currentTimeMillis()}"
        }

        // URLDecoder also turns '+' into a space. If decoding fails, the raw segment is kept.
        val decoded = runCatching { URLDecoder.decode(fromPath, "UTF-8") }.getOrDefault(fromPath)
        // Characters that are invalid in file names become '_'. Example: "a:b" becomes "a_b".
        val cleaned = decoded
            .replace('\u202F', ' ') // narrow no-break space
            .replace(Regex("""[\\/:*?"<>|]"""), "_")
            .replace(Regex("""\s+"""), " ")
            .trim()

        val ext = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeFromHeader?.substringBefore(';')?.trim() ?: "application/octet-stream")

        val (stem, e) = splitNameAndExt(cleaned)
        // Si ya viene con extensión, NO la sobreescribimos con .bin
        val finalExt = (e ?: ext ?: "bin").lowercase(Locale.US)
        // Only the stem is cut to 60 chars; the extension is kept whole.
        val safeStem = stem.take(60).ifBlank { "download_${System.currentTimeMillis()}" }
        return "$safeStem.$finalExt"
    }

    private fun splitNameAndExt(name: String): Pair<String, String?> {
        val i = name.lastIndexOf('.')
        // The i > 0 check treats a leading dot as part of the stem, and a trailing dot yields no
        // extension. Example: ".env" becomes stem ".env" with a null extension, so the final name
        // becomes ".env.bin" when the MIME type is unknown.
        return if (i > 0 && i != name.length - 1) {
            name.substring(0, i) to name.substring(i + 1)
        } else name to null
    }

    /**
     * Garantiza que [name] tenga una extensión válida.
     * - Si ya contiene un punto, se asume que tiene extensión y se retorna tal cual.
     * - Si no, intenta obtener la extensión por [mime]; si no existe, usa `.bin`.
     *
     * @param name nombre base del archivo (puede venir sin extensión).
     * @param mime `Content-Type` inferido del servidor (puede ser `null`).
     * @return nombre con extensión garantizada.
     */
    private fun ensureExtension(name: String, mime: String?): String {
        // guessDisplayName always returns "stem.ext", so its output passes through here unchanged.
        if (name.contains('.')) return name
        val ext = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mime ?: "")
        return if (ext != null) "$name.$ext" else "$name.bin"
    }
}
