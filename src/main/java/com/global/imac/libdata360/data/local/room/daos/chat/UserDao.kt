/*
 * Declares Room access to the users_chats table. It provides inserts that keep or replace stored
 * users, an update by primary key, and reads of one user by user_id or of all users sorted by name
 * without regard to case. Each read comes as a one-shot call or as a flow that reruns when
 * users_chats changes.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(userChatEntity: UserChatEntity) : Long


    /**
     * Takes any number of users and returns one id per user, with -1 for each user skipped by
     * IGNORE.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg userChatEntity: UserChatEntity) : List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(vararg userChatEntity: UserChatEntity) : List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(userChatEntity: UserChatEntity) : Int

    @Query("SELECT * FROM users_chats WHERE user_id =:userId")
    fun observeUser(userId: String) : Flow<UserChatEntity?>

    @Query("SELECT * FROM users_chats ORDER BY name COLLATE NOCASE")
    fun observerAll( ) : Flow<List<UserChatEntity>>

    @Query("SELECT * FROM users_chats ORDER BY name COLLATE NOCASE")
    suspend fun getAll( ) : List<UserChatEntity>

    @Query("SELECT * FROM users_chats WHERE user_id =:userId")
    suspend fun getUserById(userId: String) : UserChatEntity?


}
