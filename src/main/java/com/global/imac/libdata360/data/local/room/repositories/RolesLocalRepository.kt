/*
 * Runs RolesDao role reads and writes on the IO dispatcher, so callers can suspend from any
 * coroutine context. The write methods return the entities they were given rather than rows read
 * back from the database.
 */
package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.RolesDao
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RolesLocalRepository(
    private val rolesDao: RolesDao
) {
    suspend fun getAllRoles() : List<RolesEntity> = withContext(Dispatchers.IO){
        return@withContext rolesDao.getAllRoles()
    }

    suspend fun getRoleById(roleId: String) : RolesEntity? = withContext(Dispatchers.IO){
       return@withContext rolesDao.getRoleById(roleId)
    }

    suspend fun getRoleByLocalRoleTypeId(roleTypeEnum: RoleTypeEnum): RolesEntity? = withContext(Dispatchers.IO){
        // Looks up by the enum's roleId, so a role type finds a row only through that mapped id.
        return@withContext rolesDao.getRoleByLocalRoleTypeId(roleTypeEnum.roleId)
    }

    /**
     * Updates roles
     * */
    suspend fun updateRole(roleEntity: RolesEntity) : RolesEntity? = withContext(Dispatchers.IO){
        rolesDao.updateRole(roleEntity)
        return@withContext roleEntity
    }

    suspend fun insert(roleEntity : RolesEntity, replace : Boolean = false): RolesEntity? = withContext(Dispatchers.IO){
        // The replace flag selects insertReplace over insertIgnore. Its default of false calls
        // insertIgnore.
        if(replace){
            rolesDao.insertReplace(roleEntity)
        }else{
            rolesDao.insertIgnore(roleEntity)
        }
        // Returns the argument itself, not a stored row, so the result may differ from what the
        // table holds.
        return@withContext roleEntity
    }

    suspend fun updateRole(roleEntityList: List<RolesEntity>) : List<RolesEntity> = withContext(Dispatchers.IO){ //Update Roles
        rolesDao.updateRole(roleEntityList)
        return@withContext roleEntityList
    }

    /**
     * Inserts roles
     * */
    suspend fun insert(roles: List<RolesEntity>) : List<RolesEntity> = withContext(Dispatchers.IO){
        rolesDao.insert(roles)
        return@withContext  roles
    }

    /**
     * Deletes all data from Roles table
     * */
    suspend fun truncateTable() : Int = withContext(Dispatchers.IO){
        // Passes through the Int that the DAO's truncateTable returns.
        return@withContext rolesDao.truncateTable()
    }
}
