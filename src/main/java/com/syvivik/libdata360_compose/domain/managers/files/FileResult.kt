package com.syvivik.libdata360_compose.domain.managers.files

import android.net.Uri

/**
 * Representa los posibles resultados de una operación relacionada con archivos.
 * Esta sealed class sirve para encapsular el éxito, error o ausencia de selección
 * al trabajar con archivos.
 *
 * Casos posibles:
 * - [Success]: Se seleccionó un archivo correctamente.
 * - [SuccessMulti]: Se seleccionaron múltiples archivos correctamente.
 * - [Error]: Ocurrió un error al intentar obtener o procesar el archivo.
 * - [NoSelectFile]: No se seleccionó ningún archivo.
 */
sealed class FileResult {

    /**
     * Resultado exitoso cuando se ha seleccionado un solo archivo.
     *
     * @param uri La URI del archivo seleccionado.
     */
    data class Success(val uri: Uri) : FileResult()

    /**
     * Resultado exitoso cuando se han seleccionado múltiples archivos.
     *
     * @param uris Lista de URIs de los archivos seleccionados.
     */
    data class SuccessMulti(val uris: List<Uri>) : FileResult()

    /**
     * Resultado de error cuando hubo un fallo al intentar procesar el archivo.
     *
     * @param message Mensaje de error describiendo lo que salió mal.
     */
    data class Error(val message: String) : FileResult()

    /**
     * Resultado que indica que no se seleccionó ningún archivo.
     */
    class NoSelectFile : FileResult()
}
