package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.domain.models.user.RoleModel
import com.global.imac.libdata360.domain.models.user.toRoleModel
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("unused")
class GetUserRolesUseCase(
    private val rolesLocalRepository: RolesLocalRepository,
    private val propRolesLocalRepository: PropRolesLocalRepository
) {

    /** Obtiene todos los roles de la tabla de roles global **/
    suspend fun getAll() = rolesLocalRepository.getAllRoles().map { it.toRoleModel() }

    /** Obtiene los roles marcados como web view de la tabla de roles global **/
    suspend fun getWebViewRoles() =
        rolesLocalRepository.getAllRoles().map { it.toRoleModel() }.filter { it.isWebView() }

    /** Obtiene el rol de acuerdo al id del mismo **/
    suspend fun getByRoleId(roleId: String) =
        rolesLocalRepository.getRoleById(roleId)?.toRoleModel()

    /**
     * Obtiene el Rol de acuerdo al Id asignado a la enumeración
     * @param roleType Enumeración de Tipo de rol
     * **/
    suspend fun getByRoleTypeEnum(roleType: RoleTypeEnum): RoleModel? {
        // Any failure of the lookup, cancellation included, yields null, so callers cannot tell a
        // failed read from a role that does not exist.
        return try {
            rolesLocalRepository.getRoleByLocalRoleTypeId(roleType)?.toRoleModel()
        } catch (e: Throwable) {
            return null
        }
    }

    /** Obtiene todos los roles de la tabla de roles global en un callback **/
    fun getAll(callback: (List<RoleModel>) -> Unit) {
        // The read runs on the IO pool in a fresh scope that no caller holds, so it cannot be
        // cancelled and the callback fires even if the caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val list = getAll()
            // The callback is always delivered on the main thread.
            withContext(Dispatchers.Main) {
                callback(list)
            }
        }
    }

    /** Obtiene el rol de acuerdo al id del mismo **/
    fun getByRoleId(roleId: String, callback: (RoleModel?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // This resolves to the suspend overload, not to this method.
            val role = getByRoleId(roleId)
            withContext(Dispatchers.Main) {
                callback(role)
            }
        }
    }
}
