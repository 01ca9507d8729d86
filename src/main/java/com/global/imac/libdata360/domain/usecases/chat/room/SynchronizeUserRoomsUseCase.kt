/*
 * Syncs the current user's chat rooms from the remote repository into the local database. It
 * fetches every room for the stored id360 and saves the rooms with replace semantics. It then
 * upserts each room's participants as room members, leaving out the current user. A remote failure
 * or a failed room insert yields Error, and a null or empty response yields EmptyRooms.
 * Participant failures are only logged and never change the Result.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.toRoomMembersEntity
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.CommuteRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.chat.GetAllRoomsRequest

class SynchronizeUserRoomsUseCase(
    private val commuteRepository: CommuteRepository,
    private val roomLocalRepository: RoomLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository
) {
    /**
     * These are the three outcomes callers branch on; only Error carries a message.
     */
    sealed class Result {
        class Success : Result()  //HAY SALAS
        class EmptyRooms : Result()  //NO HAY SALAS
        data class Error(val message: String) : Result()  //OCURRIO UN ERROR
    }

    suspend operator fun invoke(replaceRoomsDataBase: Boolean = true): Result {

        val request = GetAllRoomsRequest(
            id360 = Datastore360.getId360()
        )
        // Any throwable from the remote call ends the sync at once, before anything is written
        // locally.
        val getAllRoomsResponse = try {
            commuteRepository.getAllRooms(
                getAllRoomsRequest = request
            )
        } catch (exception: Throwable) {
            //pasa error
            return Result.Error(message = exception.message.toString())
        }

        // Returning here happens before any write, so the existing local rooms stay untouched.
        if (getAllRoomsResponse.isNullOrEmpty()) return Result.EmptyRooms()

        try {
            // Rooms are stored before members, and a failure here returns Error and skips member
            // sync entirely.
            roomLocalRepository.insertRoomsReplace(
                *getAllRoomsResponse.map {
                    it.toRoomEntity()
                }.toTypedArray()
            )

        } catch (exception: Throwable) {
            return Result.Error(message = exception.message.toString())
        }
        // se guardaron las salas; ahora se registran los participantes de cada sala
        val myUs = Datastore360.getId360()
        for (room in getAllRoomsResponse) {
            // Rooms whose participants list is null get no member rows.
            room.participants?.let { participants ->
                try {

                    // Filtering out the current user's id360 means that user is never stored as a
                    // member of their own rooms.
                    val missingParticipants = participants.filter { item ->
                        item.id360 != myUs
                    }.mapNotNull { participant ->
                        try {
                            participant.toRoomMembersEntity()
                        } catch (exe: Throwable) {
                            Log.e(
                                "sync_user_to_room",
                                " error al mapper toRoomMembersEntity ${exe.message}"
                            )
                            null
                        }

                    }
                    for (member in missingParticipants) {
                        roomMembersLocalRepository.upsert(member)
                    }
                } catch (exception: Throwable) {
                    Log.e(
                        "sync_user_to_room",
                        "No fue posible ligar los participantes a la sala ${room.id} \n error:${exception.message}"
                    )

                }


            }
        }


        // Success is returned even if some member steps logged errors.
        return Result.Success()
    }

}
