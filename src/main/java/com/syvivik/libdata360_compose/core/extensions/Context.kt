package com.syvivik.libdata360_compose.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.syvivik.libdata360_compose.domain.models.permission.TypePermission
import java.io.File

/**
 * Extensión para [Context] que permite verificar si un permiso específico ha sido otorgado.
 *
 * @param permission El nombre del permiso a verificar (por ejemplo, [Manifest.permission.CAMERA]).
 * @return `true` si el permiso fue concedido, `false` en caso contrario.
 */
fun Context.checkPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Verifica si todos los permisos de una lista han sido concedidos.
 *
 * @param permissions Lista de permisos a verificar (por ejemplo, [Manifest.permission.CAMERA]).
 * @return `true` si todos los permisos han sido otorgados, `false` en caso contrario.
 */
fun Context.checkGrantedPermissions(permissions: List<String>): Boolean =
    permissions.all { checkPermission(it) }

/**
 * Verifica el estado de múltiples permisos específicos.
 *
 * @param permissions Lista de nombres de permisos a verificar (por ejemplo, [Manifest.permission.CAMERA]).
 * @return Un [Map] que asocia cada permiso con un [Boolean], donde `true` indica que el permiso fue concedido
 * y `false` indica que no lo fue.
 *
 * Ejemplo de uso:
 * ```
 * val permisosVerificados = checkPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION))
 * if (permisosVerificados[Manifest.permission.CAMERA] == true) {
 *     // Permiso de cámara concedido
 * }
 * ```
 *
 * Esta función es útil para obtener el estado detallado de varios permisos en un solo paso.
 */
fun Context.checkPermissions(permissions: List<String>): Map<String, Boolean> =
    permissions.associateWith { checkPermission(it) }

/**
 * Verifica si todos los permisos definidos en un [TypePermission] han sido concedidos.
 *
 * @param permissionType El tipo de permiso predefinido (por ejemplo, [TypePermission.Camera]).
 * @return `true` si todos los permisos están concedidos, `false` en caso contrario.
 */
fun Context.checkPermissionType(permissionType: TypePermission): Boolean =
    checkGrantedPermissions(permissionType.permissions.toList())

/**
 * Verifica el estado de múltiples [TypePermission].
 *
 * @param permissionTypes Lista de tipos de permisos predefinidos a verificar.
 * @return Un [Map] que asocia cada [TypePermission] con un [Boolean], donde `true` indica que todos los permisos
 * para ese tipo fueron concedidos y `false` indica que al menos uno no lo fue.
 *
 * Ejemplo de uso:
 * ```
 * val estados = checkPermissionsType(listOf(TypePermission.Camera))
 * if (estados[TypePermission.Camera] == true) {
 *     // Se concedieron todos los permisos relacionados con la cámara
 * }
 * ```
 *
 * Esto es útil para verificar múltiples conjuntos de permisos al mismo tiempo.
 */
fun Context.checkPermissionsType(permissionTypes: List<TypePermission>): Map<TypePermission, Boolean> =
    permissionTypes.associateWith { checkPermissionType(it) }

// Obtiene la URI de un archivo mediante el FileProvider "<paquete>.fileprovider"
internal fun Context.fileToUriWithFileProvider(file: File): Uri {
    // The authority is built from the host app's packageName, so for package "com.example.app" it
    // becomes "com.example.app.fileprovider". A FileProvider with exactly that authority must be
    // declared in the app manifest, or no provider info is found and the call fails. FileProvider
    // also rejects files outside the paths configured for that provider with an
    // IllegalArgumentException, so callers should only pass files inside those configured
    // directories.
    return FileProvider.getUriForFile(
        this,
        "${packageName}.fileprovider",
        file
    )
}
