package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.PropsRoleDao
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clase PropRolesLocalRepository con el proposito de ser el repositorio que actua como fachada
 * para acceder al dao correspondiente a los permisos dentro de la persistencia
 */
class PropRolesLocalRepository(private val propsRoleDao: PropsRoleDao) {

    /**
     * Metodo getAllProps con el proposito de retornar de una manera asincrona todos los permisos almacenados
     */
    suspend fun getAllProps(): List<PropsRolesEntity> = withContext(Dispatchers.IO){ propsRoleDao.getAllProps() }

    /**
     *  Metodo getPropsByRoleId con el proposito de obtener de una manera asincrona
     *  los permisos por el roleId
     */
    suspend fun getPropsByRoleId(roleId: String): PropsRolesEntity? = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO, so a caller on the main thread is not blocked by the query.
        propsRoleDao.getPropsByRoleId(roleId)
    }

    /**
     *  Metodo updatePropRole con el proposito de actualizar de una manera asincrona
     *  un permiso
     */
    suspend fun updatePropRole(propRoleEntity: PropsRolesEntity): PropsRolesEntity? {
        withContext(Dispatchers.IO){ propsRoleDao.updatePropRole(propRoleEntity) }
        // Returns the argument as given, never null despite the return type; the DAO result is not
        // used.
        return propRoleEntity
    }

    /**
     *  Metodo updateAll con el proposito de actualizar de una manera asincrona
     *  un lote de permisos
     */
    suspend fun updateAll(props: List<PropsRolesEntity>): List<PropsRolesEntity>? {
        withContext(Dispatchers.IO){ propsRoleDao.updateAll(props) }
        // Returns the same list that was passed in, not a reread of the stored rows.
        return props
    }

    /**
     *  Metodo insert con el proposito de insertar de una manera asincrona
     *  un permiso
     */
    suspend fun insert(propRoleEntity: PropsRolesEntity): PropsRolesEntity {
        withContext(Dispatchers.IO){ propsRoleDao.insert(propRoleEntity) }
        // Returns the argument unchanged; the DAO result is not read back into it.
        return propRoleEntity
    }

    /**
     *  Metodo insert con el proposito de insertar de una manera asincrona
     *  una lista de permisos
     */
    suspend fun insert(props: List<PropsRolesEntity>): List<PropsRolesEntity> {
        withContext(Dispatchers.IO){ propsRoleDao.insertAll(props) }
        // Returns the input list as is, including when it is empty.
        return props
    }

    /**
     *  Metodo truncateTable con el proposito de vaciar de una manera asincrona
     *  la tabla de permisos
     */
    suspend fun truncateTable(): Int = withContext(Dispatchers.IO){propsRoleDao.truncateTable()}
}
