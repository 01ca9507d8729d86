package com.global.imac.libdata360.data.local.room.repositories.chat.room

import com.global.imac.libdata360.data.local.room.daos.chat.UserDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity
import kotlinx.coroutines.flow.Flow

/**
 * User repository
 * Operations for [UserChatEntity]
 *
 * @property userDao
 */
class UserChatLocalRepository(
    private val userDao: UserDao
) {

    /**
     * Gets all
     *
     * @return all stored users
     */
    suspend fun getAllUsers(): List<UserChatEntity> {
        return userDao.getAll()
    }

    /**
     * Observer all
     *
     * @return flow of all stored users
     */
    fun observerAll(): Flow<List<UserChatEntity>> {
        return userDao.observerAll()
    }


    /**
     * Gets a user based on their Id
     *
     * @param userId
     * @return the user, or null if not found
     */
    suspend fun getUserById(userId: String): UserChatEntity?{
        return userDao.getUserById(userId)
    }

    /**
     * Observer a user based on their Id
     *
     * @param userId
     * @return flow of the user
     */
    fun observerUser(userId: String):Flow<UserChatEntity?>{
        return userDao.observeUser(userId)
    }

    /**
     * Update the contact data sending the new entity
     *
     * @param userChatEntity of contact
     * @return true if contact was updated
     */
    suspend fun updateUser(userChatEntity: UserChatEntity): Boolean{
        val result = userDao.update(userChatEntity)
        // The result is treated as a count of changed rows, so zero, when no stored row matches,
        // gives false.
        return result > 0
    }


    /**
     * Insert all users into the Room database.
     *
     * @param userChatEntities
     */
    suspend fun insertUsers(userChatEntities: Array<UserChatEntity>) {
        // The spread operator passes the array elements as varargs.
        userDao.insertAll(*userChatEntities)
    }

    /**
     * Insert
     *
     * @param userChatEntities
     */
    suspend fun insertAllReplace(vararg userChatEntities: UserChatEntity){
        userDao.insertAllReplace(*userChatEntities)
    }
    /**
     * Insert user into the Room database.
     *
     * @param userChatEntity
     * @throws Exception If the user already exists
     */
    suspend fun insert(userChatEntity: UserChatEntity){
        val result = userDao.insert(userChatEntity)
        // -1 is read as the row already existing; the stored user is then left unchanged and the
        // caller gets an exception naming the user.
        if (result == -1L)
            throw Exception("The user ${userChatEntity.name} with id ${userChatEntity.userId} already exist")
    }

    /**
     * Upsert user
     * If the user already exist, it will be updated, otherwise it will be created
     *
     * @param userChatEntity
     */
    suspend fun upsertUser(userChatEntity: UserChatEntity) {
        val longValue = userDao.insert(userChatEntity)
        // A -1 insert result falls through to an update; the update's true/false result is
        // discarded, so callers cannot tell whether it changed a row.
        if (longValue == -1L){
            updateUser(userChatEntity)
        }
    }
}
