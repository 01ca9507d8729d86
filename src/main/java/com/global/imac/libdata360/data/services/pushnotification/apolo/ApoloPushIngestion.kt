@file:OptIn(KoinInternalApi::class)

package com.global.imac.libdata360.data.services.pushnotification.apolo

import org.koin.core.annotation.KoinInternalApi
import android.util.Log
import com.global.imac.libdata360.data.socket.responses.apolo.ApoloPushType
import com.global.imac.libdata360.domain.models.apolo.ApoloSyncConfig
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.SyncActivitiesApoloUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.java.KoinJavaComponent

/**
 * Guarda en room las actividades que llegan en las notificaciones push del bundle Apolo
 * y carga después su detalle.
 *
 * Si koin aún no está iniciado, no se guarda nada y solo se deja constancia en el log.
 */
internal object ApoloPushIngestion {

    private const val TAG = "ApoloPush"

    /**
     * Tope para guardar la actividad del push: pasado este tiempo se abandona
     * y se avisa en el log.
     */
    private const val SAVE_TIMEOUT_MILLIS = 5_000L
    /**
     * SupervisorJob keeps one failed background launch from cancelling this shared scope, so later
     * pushes can still launch work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun ingest(data: Map<String, String>) {
        if (!ApoloPushType.isApolo(data)) return
        /*
         * Feature flag al inicio: con [ApoloSyncConfig.pushSyncEnabled] en
         * `false` esta ingesta no es más que un return y no se toca room.
         */
        if (!ApoloSyncConfig.pushSyncEnabled) {
            Log.d(TAG, "sincronización por push desactivada: la notificación se entrega sin tocar room")
            return
        }
        // Any exception from the lookup becomes null, so the push is only logged and never saved.
        val saauc = runCatching {
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<SyncActivitiesApoloUseCase>()
        }.getOrNull() ?: run {
            Log.w(TAG, "koin aún no está iniciado, no se pudo guardar la actividad del push")
            return
        }

        // Los cambios de estado de una subactividad se procesan en segundo plano;
        // el resto se guarda bloqueando hasta el resultado, con un tope de tiempo.
        if (ApoloPushType.of(data) == ApoloPushType.SubactivityStateChanged) {
            // ingest returns without waiting, so any outcome of fromPush never reaches the caller.
            scope.launch { saauc.fromPush(data) }
            return
        }

        // runBlocking blocks the calling thread for at most SAVE_TIMEOUT_MILLIS; on timeout
        // withTimeoutOrNull yields null.
        val saved = runBlocking {
            withTimeoutOrNull(SAVE_TIMEOUT_MILLIS) { saauc.savePush(data) }
        }

        when (saved) {
            null -> Log.e(TAG, "no se pudo guardar la actividad del push (sin resultado o agotó el tiempo)")
            is Result.Error -> Log.e(TAG, "no se pudo guardar la actividad del push: ${saved.message}")
            is Result.Success -> {
                // The detail is requested only after a successful save, using the id that save
                // returned.
                val noveltyActivityId = saved.data
                Log.d(TAG, "actividad $noveltyActivityId guardada desde el push")
                // El detalle se carga en segundo plano, sin esperar su resultado.
                scope.launch { saauc.detail(noveltyActivityId) }
            }
        }
    }
}
