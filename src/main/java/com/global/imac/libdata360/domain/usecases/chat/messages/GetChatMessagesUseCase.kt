package com.global.imac.libdata360.domain.usecases.chat.messages

import androidx.paging.PagingData
import androidx.paging.map

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.chat.message.ChatMessageLocalRepository
import com.global.imac.libdata360.domain.models.chat.ChatMessageModel
import com.global.imac.libdata360.domain.models.chat.toChatMessageModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Devuelve un Flow que al recolectar emite, **en silencio, en live y para SIEMPRE**, una NUEVA
 * instancia de PagingData siempre que la sesión del usuario esté lista (id360 disponible). Si el
 * usuario cierra sesión y luego vuelve a entrar, [flatMapLatest] desmonta el lector anterior,
 * crea un pager fresco y vuelve a emitir una nueva PagingData lista para seguir pidiendo
 * margenes(scroll)
 */
class GetChatMessagesUseCase(private val chatMessageLocalRepository: ChatMessageLocalRepository) {
    /**
     * Because distinctUntilChanged runs before the blank filter, logging out and back in as the
     * same id360 still builds a fresh pager: the blank value in between counts as a change. Blank
     * ids never reach flatMapLatest, so nothing is emitted without a session. Each message is
     * mapped with the current id360.
     */
    operator fun invoke(roomId: String): Flow<PagingData<ChatMessageModel>> =
        Datastore360.dataUser
            .map { it.id360 }
            .distinctUntilChanged() // Solo se reacciona cuando cambia el id360
            .filter { it.isNotBlank() } // Se ignoran los id360 vacíos (sin sesión): no se emite nada hasta tener usuario
            .flatMapLatest { id360 ->// Operador que vacía el lector del usuario anterior y crea un nuevo flujo de datos con el nuevo pager encendido
                chatMessageLocalRepository.messagesPager(roomId).map { pagingData ->
                    pagingData.map { entity -> entity.toChatMessageModel(id360) }
                }
            }
}
