package com.syvivik.libdata360_compose.domain.managers.files

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.syvivik.libdata360_compose.core.extensions.checkGrantedPermissions
import com.syvivik.libdata360_compose.domain.managers.permission.PermissionRequester
import com.syvivik.libdata360_compose.domain.models.files.FileType
import com.syvivik.libdata360_compose.domain.models.permission.TypePermission

/**
 * Composable que gestiona la solicitud de archivos según el [FileType] indicado
 * y solicita permisos si son necesarios.
 *
 * **Funcionamiento**:
 * - Recibe un [FileType] que especifica qué tipo de archivo se desea obtener.
 * - Verifica si se han concedido los permisos necesarios y, si no, los solicita automáticamente.
 * - Una vez se tiene el permiso, llama al [FileRequester] para obtener el archivo.
 * - Devuelve el resultado mediante el callback [onCallback].
 *
 * **Casos especiales**:
 * - Si se utiliza la cámara (fotos o videos), se requiere el permiso [TypePermission.Camera].
 *
 * @param fileType Tipo de archivo que se quiere obtener ([FileType]).
 * @param multiple Si se permite seleccionar múltiples archivos.
 * @param onPermissionDenied Función que recibe el [TypePermission] denegado por el usuario.
 * @param onCallback Función de retorno que devuelve el resultado de la operación ([FileResult]).
 */
@Composable
fun FileRequesterManager(
    fileType: FileType,
    multiple: Boolean = false,
    onPermissionDenied: (TypePermission) -> Unit = {},
    onCallback: (FileResult) -> Unit
) {
    // Estado para manejar la solicitud de archivos.
    var requestFile by rememberSaveable { mutableStateOf<FileType?>(null) }
    // Estado para manejar la solicitud de permisos.
    var requestPermission by rememberSaveable { mutableStateOf<TypePermission?>(null) }
    // Contexto actual del entorno Composable.
    val context = LocalContext.current

    // Verifica los permisos necesarios al iniciar.
    LaunchedEffect(fileType) {
        // Determina el permiso necesario según el tipo de archivo.
        val permission = when (fileType) {
            // Only camera capture types need a runtime permission. Every other type goes straight
            // to the picker.
            FileType.PICTURE_CAMERA, FileType.RECORD_CAMERA -> TypePermission.Camera
            else -> null // Caso general: no se necesita permiso especial.
        }

        // Si el permiso es nulo, se asume que no es obligatorio.
        if (permission == null) {
            // Setting requestFile composes FileRequester below.
            requestFile = fileType
        } else {
            // Si ya tiene el permiso concedido, continúa la ejecución.
            if (context.checkGrantedPermissions(permission.permissions.toList())) {
                requestFile = fileType
            } else {
                // Si no tiene el permiso, lo solicita al usuario.
                requestPermission = permission
            }
        }
    }

    // Solicita los permisos cuando `requestPermission` está definido.
    requestPermission?.let {
        // This is composed only while requestPermission is non-null. The callback clears it, so
        // the request is not launched again on recomposition.
        PermissionRequester(it) { result ->
            if (!result) {
                // The non-null assertion holds because requestPermission is cleared only after
                // this branch runs.
                onPermissionDenied(requestPermission!!)
            } else {
                // This uses the current fileType parameter, not a saved copy.
                requestFile = fileType
            }
            // Limpia el estado para evitar múltiples solicitudes.
            requestPermission = null
        }
    }

    // Solicita el archivo cuando `requestFile` está definido.
    requestFile?.let {
        // requestFile is cleared after the result, which removes FileRequester from composition. A
        // new request needs the LaunchedEffect to run again, for example when fileType changes.
        FileRequester(it, multiple) { fileResult ->
            onCallback(fileResult)
            // Limpia el estado para finalizar la solicitud.
            requestFile = null
        }
    }
}
