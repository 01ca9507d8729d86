package com.global.imac.global360.framework.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.chat.ChatManager
import com.global.imac.libdata360.domain.managers.chat.SocketChatManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.hilt.work.HiltWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Worker encargado de enviar un mensaje de texto a una sala.
 *
 * Obtiene el [ChatManager] y el [SocketChatManager] desde [LibData360Provider].
 *
 * @param context Contexto de la aplicación.
 * @param params Parámetros de configuración del trabajo de WorkManager.
 */
@HiltWorker
class SendMessageWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters
) : CoroutineWorker(context, params) {

    val chatManager: ChatManager = LibData360Provider.provideChatManager()
    val socketManager: SocketChatManager = LibData360Provider.provideSocketChatManager()

    /**
     * Conecta el socket y, en cuanto su estado es conectado, envía el mensaje una vez.
     *
     * @return Result.failure si faltan datos críticos o si ocurre un error.
     */
    override suspend fun doWork(): Result {
        // Missing input ends the work as failed before any socket connection is requested.
        val roomId = inputData.getString(KEY_DATA_ROOM_ID) ?: return Result.failure()
        val message = inputData.getString(KEY_DATA_MESSAGE) ?: return Result.failure()

        socketManager.connectSocket()
        try {
            // La recolección de un StateFlow no termina por sí sola
            // por lo que solo se espera el primer estado Connected: el mensaje se envía una vez y el
            // trabajo termina.
            socketManager.getStatusSocket().first { status -> status is WebSocketStatus.Connected }
            chatManager.sendMessageText(roomId, message)
            return Result.success()
        } catch(e: CancellationException) {
            throw e
        } catch(e: Exception) {
            // Any exception while collecting or sending is reported, and the work fails without a
            // retry.
            reportException(e)
            return Result.failure()
        }
    }


    companion object {
        /**
         * These are the input data keys that enqueued work must set for this worker.
         */
        private const val KEY_DATA_MESSAGE = "message"
        private const val KEY_DATA_ROOM_ID = "roomId"
    }

}
