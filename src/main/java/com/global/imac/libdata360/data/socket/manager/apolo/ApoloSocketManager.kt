/*
 * Keeps one authenticated STOMP session to the Apolo realtime endpoint and turns the JSON signals
 * that arrive on the personal queue into local writes and screen events. connect() builds the
 * session under a mutex: it reads the auth token, rebuilds the socket if the token changed,
 * subscribes once to the personal queue and, on every subscription confirmation, bumps a
 * generation counter and forces a reload of today's summary. Each message goes through
 * onMessageReceived, which reads its "type", deserializes it with Gson and hands it to a handler
 * that saves through SaveActivityApoloUseCase, may fetch the activity detail, and then emits an
 * ActionApolo. All collectors run in one SupervisorJob scope that disconnect() cancels and
 * connect() recreates, so connect() must be called again after disconnect().
 */
package com.global.imac.libdata360.data.socket.manager.apolo

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.SubactivityApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.EvidenceResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivityStateChangedApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivityStateChangedDataApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.ActivitySummaryApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.CashRegisterSupportRequestedApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.NewActivityApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.SubactivityApprovalEvidenceApoloSocketResponse
import com.global.imac.libdata360.data.socket.responses.apolo.SubactivityStateChangedApoloSocketResponse
import com.global.imac.libdata360.data.socket.stomp.StompConnectionState
import com.global.imac.libdata360.data.socket.stomp.StompSocketManager
import com.global.imac.libdata360.data.socket.stomp.StompSubscription
import com.global.imac.libdata360.data.socket.stomp.StompSubscriptionState
import com.global.imac.libdata360.domain.models.apolo.ApoloSyncConfig
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlSocketCoordinator
import com.global.imac.libdata360.domain.usecases.apolo.ApoloSummaryCoordinator
import com.global.imac.libdata360.domain.usecases.apolo.SaveActivityApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.SyncActivitiesApoloUseCase
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Socket de Apolo sobre STOMP.
 *
 * Este gestor solo conoce el socket. La fuente de la verdad de las actividades
 * se actualiza mediante [SaveActivityApoloUseCase]; la pantalla se entera a
 * través de [actionApoloFlow].
 */
class ApoloSocketManager(
    private val saveActivityApoloUseCase: SaveActivityApoloUseCase,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase,
    private val controlSocketCoordinator: ActivityControlSocketCoordinator
){

    /**
     * Endpoint, auth header parts, STOMP destinations and the ping wait; the bearer header is
     * built once, when the StompSocketManager is created.
     */
    companion object{
        private const val URL_SOCKET = "wss://realtime.example/ws"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val BEARER_PREFIX = "Bearer "

        /**
         * ping() sends to PING_DESTINATION and waits for any message on PONG_DESTINATION;
         * PERSONAL_DESTINATION is the single long-lived subscription that carries every Apolo
         * signal.
         */
        private const val PING_DESTINATION = "/app/ping"
        private const val PONG_DESTINATION = "/topic/pong"
        private const val PERSONAL_DESTINATION = "/user/queue/notifications"
        /**
         * ping() gives up and returns false after 5000 ms without a pong.
         */
        private const val PING_TIMEOUT_MILLIS = 5_000L
    }

    /**
     * Serializes connect() so two concurrent calls cannot both create a socket or a subscription;
     * disconnect() does not take this lock.
     */
    private val connectMutex = Mutex()
    /**
     * Mutable because disconnect() cancels it and connect() replaces it together with
     * coroutineScope.
     */
    private var job = SupervisorJob()
    private var coroutineScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Token that went into the current socket's Authorization header; connect() compares it with
     * the stored token to decide whether to rebuild the session.
     */
    private var connectedToken: String? = null
    internal var stompSocketManager: StompSocketManager? = null
    /**
     * Non-null while the personal queue subscription is live; connect() uses it to avoid
     * subscribing twice.
     */
    private var subscription: StompSubscription? = null
    /**
     * Created lazily by connect() with the current scope and reset by disconnect(), so it is
     * always bound to a live scope after a successful connect().
     */
    private var summaryCoordinator: ApoloSummaryCoordinator? = null
    private val gson = Gson()

    /**
     * tryEmit never suspends; while a collector is slow, up to 32 events wait, and beyond that
     * tryEmit returns false and the event is dropped, since callers ignore the result. With no
     * collectors, events are not kept.
     */
    private val _actionApolo = MutableSharedFlow<ActionApolo>(
        extraBufferCapacity = 32
    )

    /**
     * Screen-facing stream of ActionApolo events, emitted only after the corresponding local write
     * succeeded.
     */
    val actionApoloFlow: SharedFlow<ActionApolo> = _actionApolo.asSharedFlow()

    /**
     * Mirrors the manager's state while one exists and is forced to Disconnected on disconnect()
     * or on a missing token, so it stays valid when there is no manager.
     */
    internal val _connectionStatus = MutableStateFlow<StompConnectionState>(StompConnectionState.Disconnected)
    val connectionStateFlow: StateFlow<StompConnectionState> = _connectionStatus.asStateFlow()

    /**
     * Unlike connectionStateFlow, this is null whenever no StompSocketManager exists, e.g. before
     * the first connect() or after disconnect().
     */
    val connectionState : StateFlow<StompConnectionState>?
        get() = stompSocketManager?.connectionState

    /**
     * Starts at 0 and increases by one on each confirmation of the personal subscription, e.g. 1
     * after the first confirm and 2 after a reconnect is confirmed again.
     */
    internal val _subscriptionGeneration = MutableStateFlow(0L)
    val subscriptionGeneration: StateFlow<Long> = _subscriptionGeneration.asStateFlow()

    // Cuando no hay token no tiene sentido ni conectar, ni reintentar ni refrescar nada.
    internal val _authError = MutableStateFlow<ApoloSocketAuthError?>(null)

    /**
     * Razón por la que el socket no tiene sesión, o null.
     *
     * [connect] lo limpia cuando encuentra un token.
     */
    val authErrorFlow: StateFlow<ApoloSocketAuthError?> = _authError.asStateFlow()

    /**
     * Idempotent: if a subscription exists and the socket is connected, connecting or
     * reconnecting, it returns without touching anything. Otherwise it ensures a scope, a summary
     * coordinator, a socket and a single subscription, in that order.
     */
    suspend fun connect() {
        connectMutex.withLock {
            // Any failure reading the token is treated the same as a missing token.
            val token = runCatching { Datastore360.getAuthToken() }.getOrNull()
            if (token.isNullOrBlank()) {
                Log.e("ApoloSocket", "no hay token de sesión, no se intenta la conexión")
                _authError.value = ApoloSocketAuthError.TokenMissing
                _connectionStatus.value = StompConnectionState.Disconnected
                return
            }

            // Si cambió el token, el socket abierto sigue autenticado con el
            // viejo: hay que rehacerlo, no reutilizarlo en silencio.
            if (stompSocketManager != null && connectedToken != token) {
                // disconnect() nulls the manager, subscription and coordinator, so the rest of
                // this call rebuilds all of them with the new token.
                Log.d("ApoloSocket", "el token cambió, se rehace la sesión")
                disconnect()
            }

            // disconnect() cancela el job: se recrea el scope si hace falta.
            if (!job.isActive) {
                // Must run before the coordinator is created below; otherwise a recreated
                // coordinator would get a cancelled scope and its work would never start.
                job = SupervisorJob()
                coroutineScope = CoroutineScope(job + Dispatchers.IO)
            }
            _authError.value = null

            // The lambda is the only way the coordinator fetches data; it is invoked with a date
            // string such as "2024-05-01" produced by LocalDate.toString().
            if (summaryCoordinator == null) {
                summaryCoordinator = ApoloSummaryCoordinator(coroutineScope, { date ->
                    Log.d("ApoloSocket", "Consultando resumen coordinado para $date")
                    syncActivitiesApoloUseCase.summary(date = date)
                })
            }

            // A subscription with the socket in another state (e.g. disconnected or failed) falls
            // through, so manager.connect() is retried while the existing subscription is reused.
            if (subscription != null) {
                when (stompSocketManager?.connectionState?.value) {
                    is StompConnectionState.Connected,
                    is StompConnectionState.Connecting,
                    is StompConnectionState.Reconnecting -> return
                    else -> Unit
                }
            }

            // An existing manager is reused with its original header; the token check above
            // guarantees that header still matches the stored token.
            val manager = stompSocketManager ?: StompSocketManager(
                URL_SOCKET,
                mapOf(HEADER_AUTHORIZATION to BEARER_PREFIX + token)
            ).also {
                stompSocketManager = it
                connectedToken = token
                // Started only when the manager is created, so each manager has exactly one state
                // collector in the scope.
                observeConnectionState(it)
            }
            manager.connect()

            if (subscription == null) {
                // Subscribing happens after manager.connect() returns; the confirmation collector
                // below is what signals that the queue is really active.
                val personalSubscription = manager.subscribe(PERSONAL_DESTINATION)
                subscription = personalSubscription
                coroutineScope.launch {
                    personalSubscription.messages.collect { message -> onMessageReceived(message) }
                }
                // Safe to require here because the coordinator was created earlier in this same
                // locked call.
                val coordinator = requireNotNull(summaryCoordinator)
                coroutineScope.launch {
                    personalSubscription.state.filter { it is StompSubscriptionState.Confirmed }.collect {
                        // Each confirmation bumps the generation, so observers can tell it
                        // changed, and forces a reload of today's summary.
                        coordinator.subscriptionConfirmed()
                        _subscriptionGeneration.value += 1
                        // Passing true forces today's summary to be reloaded even if it was loaded
                        // before, since signals may have been missed while unsubscribed.
                        coordinator.load(LocalDate.now().toString(), true)
                    }
                }
            }

        }
    }

    /**
     * Cierre de sesión (limpieza de estado).
     */
    fun disconnect() {
        // Order matters: the subscription is closed before the socket, and the scope is cancelled
        // last, which also stops the message and confirmation collectors.
        subscription?.unsubscribe()
        subscription = null
        stompSocketManager?.disconnect()
        stompSocketManager = null
        connectedToken = null
        // Dropping the coordinator ensures connect() builds a new one on the new scope instead of
        // keeping one bound to the cancelled scope.
        summaryCoordinator = null
        _connectionStatus.value = StompConnectionState.Disconnected
        job.cancel()
    }

    /**
     * Goes through connect() first so the session exists; with no token, connect() returns early
     * and, when no coordinator was ever created or disconnect() cleared it, an error Result is
     * returned instead of loading.
     */
    suspend fun syncSummary(
        date: String = LocalDate.now().toString(),
        force: Boolean = false
    ): Result<Int>{
        connect()
        val coordinator = summaryCoordinator ?: return Result.Error("No hay una sesión de Apolo disponible")
        return coordinator.load(date, force)
    }

    /**
     * False when no manager exists.
     */
    fun isConnected() : Boolean = stompSocketManager?.isConnected() == true

    /**
     * @return true si obtuvo el eco esperado del servidor antes del timeout.
     */
    suspend fun ping(): Boolean {
        // Returns false at once when there is no socket, without subscribing or sending.
        val manager = stompSocketManager ?: return false
        // The pong subscription is opened before the ping is sent so a fast reply cannot be
        // missed.
        val pongSubscription = manager.subscribe(PONG_DESTINATION)

        return try {
            // withTimeoutOrNull yields null on timeout, which the elvis turns into false; any pong
            // message counts, its content is not checked.
            withTimeoutOrNull(PING_TIMEOUT_MILLIS) {
                manager.send(PING_DESTINATION, "ping")
                pongSubscription.messages.first()
                true
            } ?: false
        } finally {
            // Runs on success, timeout and cancellation alike, so each ping leaves no extra
            // subscription behind.
            pongSubscription.unsubscribe()
        }
    }

    private fun observeConnectionState(manager: StompSocketManager) {
        coroutineScope.launch {
            // Runs until the scope is cancelled by disconnect().
            manager.connectionState.collect { state -> _connectionStatus.value = state }
        }
    }

    internal suspend fun onMessageReceived(message: String) {
        // Logcat truncates long lines, so the message is logged in 2000-character pieces; a
        // 4500-character message logs as parts 1/3, 2/3 and 3/3 with 2000, 2000 and 500
        // characters.
        message.chunked(2000).forEachIndexed { index, chunk ->
            Log.i("ApoloSocket", "mensaje parte ${index + 1}/${message.chunked(2000).size}: $chunk")
        }
        // Invalid JSON, a non-object root, a missing "type" or a non-string "type" all end in null
        // and the message is discarded with a warning.
        val type = runCatching {
            JsonParser.parseString(message).asJsonObject.get("type")?.asString
        }.getOrNull() ?: run {
            Log.w("ApoloSocket", "no se pudo interpretar el mensaje")
            return
        }

        // The whole message is deserialized again into the type-specific response; for most
        // signals a Gson failure becomes null and the handler logs and returns.
        when (ApoloSignalType.getByCode(type)) {

            ApoloSignalType.NewActivity -> {
                val response = runCatching {
                    gson.fromJson(message, NewActivityApoloSocketResponse::class.java)
                }.getOrNull()
                onNewActivity(response?.data?.activity)
            }

            ApoloSignalType.ActivityStateChanged -> {
                // Unlike the other branches, the exception is logged here, and a null result from
                // Gson also returns before the handler runs.
                val response = runCatching {
                    gson.fromJson(message, ActivityStateChangedApoloSocketResponse::class.java)
                }.getOrElse {
                    Log.e("ApoloSocket", "No se pudo deserializar USER_ACTIVITIES_CHANGE_STATE", it)
                    return
                } ?: return
                onActivityStateChanged(response.data)
            }

            ApoloSignalType.SubactivityStateChanged -> {
                val response = runCatching {
                    gson.fromJson(message, SubactivityStateChangedApoloSocketResponse::class.java)
                }.getOrNull()
                onSubactivityStateChanged(response?.data?.subactivity)
            }

            ApoloSignalType.SubactivityApprovalEvidence -> {
                val response = runCatching {
                    gson.fromJson(message, SubactivityApprovalEvidenceApoloSocketResponse::class.java)
                }.getOrNull()
                onEvidenceApproved(response?.data?.evidence)
            }

            ApoloSignalType.CashRegisterSupportRequested -> {
                val response = runCatching {
                    gson.fromJson(message, CashRegisterSupportRequestedApoloSocketResponse::class.java)
                }.getOrNull()
                onCashRegisterSupportRequested(response)
            }

            ApoloSignalType.Unknown -> {
                Log.w("ApoloSocket", "señal no reconocida $type")
            }
        }
    }

    /**
     * Recibir nueva actividad
     */

    private suspend fun onNewActivity(activity: ActivitySummaryApoloSocketResponse?){
        // Saves the summary first; only the id returned by the use case is used afterwards.
        if (activity == null) {
            Log.w("ApoloSocket", "la señal de nueva actividad llegó sin actividad")
            return
        }

        val activityId = when (val result = saveActivityApoloUseCase.fromSocket(activity)){
            is Result.Error -> {
                Log.e("ApoloSocket", "no se pudo guardar la actividad ${result.message}")
                return
            }
            is Result.Success -> result.data
        }

        // La señal trae un resumen de la actividad, no su detalle.
        requestDetailIfNeeded(activityId, "actividad nueva")

        // Emitted after requestDetailIfNeeded has finished or been skipped, so observers see the
        // activity once its detail sync has been attempted.
        _actionApolo.tryEmit(ActionApolo.NewActivity(activityId))
    }

    /**
     * A missing detail or a failure saving it does not stop the state change: the event below is
     * emitted whenever the activity itself was saved.
     */
    internal suspend fun onActivityStateChanged(data: ActivityStateChangedDataApoloSocketResponse?){
        val activity = data?.activity
        if (data == null || activity == null) {
            Log.w("ApoloSocket", "el cambio de estado llegó sin actividad")
            return
        }

        val activityId = when (val result = saveActivityApoloUseCase.fromSocket(activity)){
            is Result.Error -> {
                Log.e("ApoloSocket","no se pudo guardar el cambio de estado: ${result.message}")
                return
            }
            is Result.Success -> result.data
        }

        // El detalle solo se guarda si vino en la señal y corresponde a la actividad.
        data.detailActivity?.let { detail ->
            if (detail.id != null && detail.id != activityId) {
                Log.e("ApoloSocket", "El detalle del socket no corresponde a la actividad $activityId")
                return@let
            }
            // Entries whose activityId is null or matches are kept, and those without an id or
            // status are dropped; e.g. (5, status 2, same activity), (6, no status) and (7, status
            // 3, other activity) give [(5, 2)].
            when (val detailResult = saveActivityApoloUseCase.fromDetail(detail, activityId,false)) {
                is Result.Error -> Log.e("ApoloSocket", "No se pudo guardar el detalle del socket: ${detailResult.message}")
                is Result.Success -> {
                    // Pares (subactividad, estado) de la traceability del detalle.
                    val traceabilityStatuses = detail.traceability.orEmpty()
                        .filter { it.activityId == null || it.activityId == activityId }
                        .mapNotNull { entry ->
                            val subactivityId = entry.id ?: return@mapNotNull null
                            val stateId = entry.statusId ?: return@mapNotNull null
                            subactivityId to stateId
                        }
                    // The detail's status wins over the summary's status when both exist.
                    controlSocketCoordinator.detailApplied(activityId, detail.statusId ?: activity.statusId, traceabilityStatuses)
                }
            }
        }
        // A missing status is reported as 0.
        _actionApolo.tryEmit(ActionApolo.ActivityStateChanged(activityId, activity.statusId ?: 0L))

    }

    private suspend fun onSubactivityStateChanged(subactivity: SubactivityApoloResponse?){
        val activitySocketId = subactivity?.activityId
        if (subactivity == null || activitySocketId == null) {
            Log.w("ApoloSocket", "el cambio de estado de subactividad llegó incompleto")
            return
        }

        // Sin la actividad en local se pide su detalle, si la configuración lo permite.
        if (!saveActivityApoloUseCase.activityExists(activitySocketId) && ApoloSyncConfig.socketRequestsDetail){
            Log.d("ApoloSocket", "la actividad $activitySocketId aún no está en local, se pide su detalle")
            syncActivitiesApoloUseCase.detail(activitySocketId)
            return
        }

        // Only the first returned id is used, since the page holds just this one subactivity.
        val subactivityId = when (val result = saveActivityApoloUseCase.fromSubactivitiesPage(activitySocketId, listOf(subactivity))) {
            is Result.Error -> {
                Log.w("ApoloSocket", "no se pudo guardar la subactividad: ${result.message}")
                requestDetailIfNeeded(activitySocketId, "falló guardar la subactividad")
                return
            }
            is Result.Success -> result.data.firstOrNull()
        }
        // A successful save that yields no id is handled like a failure: detail is requested if
        // allowed and nothing is emitted.
        if (subactivityId == null) {
            Log.w("ApoloSocket", "la señal de $activitySocketId no trajo una subactividad utilizable")
            requestDetailIfNeeded(activitySocketId, "subactividad no utilizable")
            return
        }

        _actionApolo.tryEmit(
            ActionApolo.SubactivityStateChanged(
                subactivityId = subactivityId,
                activityId = activitySocketId,
                statusId = subactivity.statusId ?: 0L
            )
        )
    }

    private suspend fun onEvidenceApproved(evidences: List<EvidenceResponse>?){
        if (evidences.isNullOrEmpty()) {
            Log.w("ApoloSocket", "la señal de validación IA llegó sin evidencias")
            return
        }

        // Solo se actualizan las evidencias que ya están en local.
        when (val result = saveActivityApoloUseCase.fromEvidenceApproval(evidences)) {
            is Result.Error -> {
                Log.e("ApoloSocket","no se pudo aplicar la validación IA: ${result.message}")
                return
            }
            is Result.Success -> {
                if (result.data.isEmpty()) {
                    Log.d("ApoloSocket","validación IA de evidencias que no están en local")
                    return
                }
                Log.d("ApoloSocket", "validación IA aplicada a ${result.data.size} evidencias")
                _actionApolo.tryEmit(ActionApolo.EvidenceApproved(result.data))
            }
        }

    }

    /**
     * Nothing is stored locally for this signal; it only becomes a screen event.
     */
    private fun onCashRegisterSupportRequested(response: CashRegisterSupportRequestedApoloSocketResponse?){
        val request = response?.data?.request
        val requestId = request?.id
        if (request == null || requestId == null) {
            Log.w("ApoloSocket", "la señal de apoyo en caja llegó sin solicitud")
            return
        }
        _actionApolo.tryEmit(
            ActionApolo.CashRegisterSupportRequested(
                requestId = requestId,
                requesterId360 = response.data?.requesterId360 ?: request.id360 ?: 0,
                branchId = request.branchId ?: "",
            )
        )
    }

    /**
     * Pide el detalle de una actividad cuando la fuente de verdad no alcanza
     * para actualizarla localmente.
     *
     * Con [ApoloSyncConfig.socketRequestsDetail] apagado el socket escribe solo
     * lo que la propia señal manda y este método retorna sin llamar a la API.
     */
    private suspend fun requestDetailIfNeeded(activityId: Long, motivo: String) {
        // motivo is used only in the log lines; it does not change the request.
        if (!ApoloSyncConfig.socketRequestsDetail) {
            Log.d("ApoloSocket", "no se pide el detalle de $activityId ($motivo): el socket solo escribe lo que la señal manda")
            return
        }

        // The sync result is only logged, so a failed detail fetch never stops the caller from
        // continuing or emitting its event.
        when (val result = syncActivitiesApoloUseCase.detail(activityId)) {
            is Result.Error -> Log.w("ApoloSocket", "detalle de $activityId no sincronizado: ${result.message}")
            is Result.Success -> Log.d("ApoloSocket", "detalle de $activityId sincronizado ($motivo)")
        }
    }

}
