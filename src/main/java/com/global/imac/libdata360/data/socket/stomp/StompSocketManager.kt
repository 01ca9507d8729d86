package com.global.imac.libdata360.data.socket.stomp

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.WebSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Owns the subscription table and tracks one RECEIPT per SUBSCRIBE frame, which gives each
 * subscription its own state apart from the socket's connection state.
 */
class StompSocketManager(
    urlSocket: String,
    connectHeaders: Map<String, String> = emptyMap(),
    private val messageBufferCapacity: Int = DEFAULT_MESSAGE_BUFFER,
) : WebSocketStompListener {

    private val socket = WebSocketStomp(urlSocket, this, connectHeaders)
    private val subscriptions = ConcurrentHashMap<String, ActiveSubscription>()
    private val idGenerator = AtomicInteger(0)
    /**
     * Receipt id to subscription id. An entry lives from the SUBSCRIBE until its RECEIPT, its
     * ERROR, its timeout, or the end of the session.
     */
    private val pendingReceipts = ConcurrentHashMap<String, String>()
    /**
     * Receipt id to its scheduled timeout, kept so the callback can be removed from the handler.
     */
    private val receiptTimeouts = ConcurrentHashMap<String, Runnable>()
    private val receiptGenerator = AtomicInteger(0)
    /**
     * Timeouts run on the main looper, so the move to Unconfirmed happens on the main thread.
     */
    private val receiptHandler = Handler(Looper.getMainLooper())

    // Todas las mutaciones del mapa de suscripciones, y su reaplicación al reconectar, pasan por
    // este lock.
    private val subscriptionsLock = Any()

    private val _connectionState = MutableStateFlow<StompConnectionState>(StompConnectionState.Disconnected)
    val connectionState: StateFlow<StompConnectionState> = _connectionState.asStateFlow()

    companion object {
        private const val TAG = "StompSocketManager"
        private const val DEFAULT_MESSAGE_BUFFER = 64

        // Tiempo máximo de espera del RECEIPT de un SUBSCRIBE; si vence, la suscripción pasa a
        // Unconfirmed.
        private const val MILLIS_FOR_RECEIPT = 10000L
    }

    private class ActiveSubscription(
        val id: String,
        val destination: String,
        val headers: Map<String, String>,
        val messages: MutableSharedFlow<String>,
        val state: MutableStateFlow<StompSubscriptionState>,
    )

    fun connect() {
        _connectionState.value = StompConnectionState.Connecting
        socket.initialConnection()
    }

    fun disconnect() = socket.offSocket()

    fun isConnected() = socket.isConnected()

    /**
     * Registra una suscripción y devuelve su handle reactivo.
     *
     * Si la sesión ya está activa, el SUBSCRIBE se envía enseguida. Si todavía no, la intención queda
     * registrada igual (con estado Pending): se aplica sola en [socketConnect] o en
     * [socketReconnectSuccess] cuando llegue la sesión. Esto cubre tanto una llamada que gana la
     * carrera contra `connect()` como una caída en plena operación.
     */
    fun subscribe(
        destination: String,
        headers: Map<String, String> = emptyMap(),
    ): StompSubscription {
        // Ids run "sub-1", "sub-2", and so on, and never repeat within this manager. Two
        // subscriptions to the same destination stay distinct.
        val id = "sub-${idGenerator.incrementAndGet()}"
        val active = ActiveSubscription(
            id = id,
            destination = destination,
            headers = headers,
            messages = MutableSharedFlow(
                replay = 0,
                extraBufferCapacity = messageBufferCapacity,
                onBufferOverflow = BufferOverflow.DROP_OLDEST,
            ),
            state = MutableStateFlow(StompSubscriptionState.Pending),
        )
        // Registration and the connected check share the lock with resubscribeAll. A session that
        // comes up in between therefore still replays this entry.
        synchronized(subscriptionsLock) {
            subscriptions[id] = active
            if (socket.isConnected()) sendSubscribeFrame(active) else Log.d(TAG,
                "Suscripción $id a $destination queda pendiente hasta que haya sesión")
        }
        return StompSubscription(
            id = id,
            destination = destination,
            messages = active.messages.asSharedFlow(),
            state = active.state.asStateFlow(),
            onUnsubscribe = ::unsubscribe,
        )
    }

    /**
     * También se puede cancelar desde el [StompSubscription] que devolvió el subscribe;
     * esto queda como respaldo para cuando se conserva el id únicamente.
     */
    fun unsubscribe(subscriptionId: String) {
        synchronized(subscriptionsLock) {
            // An unknown or already removed id, such as one the broker rejected, sends no
            // UNSUBSCRIBE. A repeated call only logs.
            if (subscriptions.remove(subscriptionId) == null) {
                Log.d(TAG, "unsubscribe> $subscriptionId no está registrada")
                return
            }
            // Cancelling its receipt keeps a later timeout from marking a removed entry.
            forgetPendingReceiptOf(subscriptionId)
            // Offline, removing the entry is enough, because a reconnect only replays the table.
            if (socket.isConnected()) socket.unsubscribe(subscriptionId)
        }
    }

    fun unsubscribeAll() {
        synchronized(subscriptionsLock) {
            // Iterates over a copy of the keys because entries are removed inside the loop.
            subscriptions.keys.toList().forEach { id ->
                subscriptions.remove(id)
                forgetPendingReceiptOf(id)
                if (socket.isConnected()) socket.unsubscribe(id)
            }
        }
    }

    fun send(destination: String, body: String, contentType: String = "text/plain") =
        socket.sendMessage(destination, body, contentType)

    fun sendJson(objectClass: Any, destination: String) =
        socket.sendJson(objectClass, destination)

    /**
     * Reaplica toda la tabla de suscripciones contra una sesión nueva.
     *
     * Cada reenvío vuelve a pedir RECEIPT, así que el estado confirmado refleja lo que el broker
     * acaba de aceptar.
     */
    private fun resubscribeAll() {
        synchronized(subscriptionsLock) {
            // Los receipts pendientes apuntaban a sesiones que ya no existen.
            forgetAllPendingReceipts()
            // Receipts are cleared even when the table is empty.
            if (subscriptions.isEmpty()) return
            Log.d(TAG, "Reaplicando ${subscriptions.size} suscripciones")
            subscriptions.values.forEach(::sendSubscribeFrame)
        }
    }

    private fun sendSubscribeFrame(active: ActiveSubscription) {
        // Each send gets a fresh id, such as "rcpt-7". A RECEIPT for an id from an earlier session
        // finds no entry.
        val receiptId = "rcpt-${receiptGenerator.incrementAndGet()}"
        active.state.value = StompSubscriptionState.Pending
        // The entry is recorded before the frame goes out, so a fast RECEIPT or ERROR can be
        // matched.
        pendingReceipts[receiptId] = active.id
        scheduleReceiptTimeout(receiptId)
        if (!socket.subscribe(active.destination, active.id, active.headers, receiptId)) {
            Log.w(TAG, "No se pudo enviar el SUBSCRIBE de ${active.id}, queda pendiente")
            // The subscription stays Pending until the next connect or reconnect replays it.
            cancelReceiptTimeout(receiptId)
        }
    }

    private fun scheduleReceiptTimeout(receiptId: String) {
        val timeout = Runnable {
            // This is null if the receipt was already answered or cancelled, and then the timeout
            // does nothing.
            val subscriptionId = pendingReceipts.remove(receiptId) ?: return@Runnable
            receiptTimeouts.remove(receiptId)
            Log.w(TAG, "Sin RECEIPT para $subscriptionId tras ${MILLIS_FOR_RECEIPT}ms")
            subscriptions[subscriptionId]?.state?.value =
                StompSubscriptionState.Unconfirmed("El broker no respondió el RECEIPT en ${MILLIS_FOR_RECEIPT}ms")
        }
        receiptTimeouts[receiptId] = timeout
        receiptHandler.postDelayed(timeout, MILLIS_FOR_RECEIPT)
    }

    private fun forgetPendingReceiptOf(subscriptionId: String) {
        pendingReceipts.filterValues { it == subscriptionId }.keys
            .forEach(::cancelReceiptTimeout)
    }

    private fun forgetAllPendingReceipts() {
        pendingReceipts.keys.toList().forEach(::cancelReceiptTimeout)
    }

    private fun cancelReceiptTimeout(receiptId: String) {
        pendingReceipts.remove(receiptId)
        // Removing the callback keeps it from firing later.
        receiptTimeouts.remove(receiptId)?.let(receiptHandler::removeCallbacks)
    }

    override fun socketConnect(webSocket: WebSocket) {
        _connectionState.value = StompConnectionState.Connected
        // The initial connect and every reconnect both replay the whole table. This is where
        // subscriptions registered offline get sent.
        resubscribeAll()
    }

    override fun socketReconnectSuccess(webSocket: WebSocket) {
        _connectionState.value = StompConnectionState.Connected
        resubscribeAll()
    }

    override fun socketMessageReceived(message: StompMessage) {
        // Se busca por id de suscripción, no por destino: dos suscripciones al mismo tópico deben
        // recibir cada una su copia del mensaje.
        val subscription = subscriptions[message.subscriptionId]
        if (subscription == null) {
            // Puede ser de una suscripción que ya se canceló. No es un error: se descarta y se deja
            // registro.
            Log.d(TAG, "Mensaje sin suscripción activa (${message.subscriptionId} -> ${message.destination})")
            return
        }
        // Si el colector es lento descarta los más viejos; la conexión no se afecta.
        subscription.messages.tryEmit(message.body)
    }

    override fun receiptReceived(receiptId: String) {
        // Once a timeout has removed a receipt, a late RECEIPT lands here and the state stays
        // Unconfirmed.
        val subscriptionId = pendingReceipts[receiptId] ?: run {
            Log.d(TAG, "RECEIPT $receiptId sin operación pendiente (probablemente de una sesión anterior)")
            return
        }
        cancelReceiptTimeout(receiptId)
        subscriptions[subscriptionId]?.state?.value = StompSubscriptionState.Confirmed
        Log.d(TAG, "Suscripción $subscriptionId confirmada por el broker")
    }

    override fun stompFrameError(receiptId: String?, message: String) {
        val pendingSubscriptionId = receiptId?.let(pendingReceipts::get)
        // An ERROR whose receipt already timed out or was cancelled is also reported at connection
        // level as Failed.
        if (receiptId == null || pendingSubscriptionId == null) {
            // Sin receipt-id, o sin operación pendiente asociada, no se puede atribuir a una
            // suscripción en particular, así que se informa a nivel de conexión.
            Log.e(TAG, "ERROR del broker sin receipt-id: $message")
            _connectionState.value = StompConnectionState.Failed(Throwable("STOMP ERROR $message"))
            return
        }
        cancelReceiptTimeout(receiptId)
        // Un ERROR contra un SUBSCRIBE implica que esa suscripción no quedó registrada. No se
        // desconecta ni se reintenta; se retira la intención para que no se reaplique en cada
        // reconnect. Los demás destinos no se ven afectados.
        val rejected = synchronized(subscriptionsLock) { subscriptions.remove(pendingSubscriptionId) }
        // Holders of the handle still see Rejected after the entry leaves the table.
        rejected?.state?.value = StompSubscriptionState.Rejected(message)
        Log.e(TAG, "Suscripción $pendingSubscriptionId rechazada por el broker: $message")
    }

    override fun trySocketReconnect() {
        _connectionState.value = StompConnectionState.Reconnecting
        // Las suscripciones ya no están vigentes hasta que se reaplique la tabla al reconectar.
        markAllPending()
    }

    override fun socketDisconnect() {
        _connectionState.value = StompConnectionState.Disconnected
        markAllPending()
    }

    private fun markAllPending() {
        // Receipts are dropped first so that a stale timeout cannot mark a reset subscription
        // Unconfirmed.
        forgetAllPendingReceipts()
        subscriptions.values.forEach { it.state.value = StompSubscriptionState.Pending }
    }

    override fun socketError(throwable: Throwable?) {
        Log.e(TAG, "socketError> ${throwable?.message}")
        // Failed leaves the subscription states untouched.
        _connectionState.value = StompConnectionState.Failed(throwable)
    }

    override fun subscribedSuccess(subscriptionId: String) {
        // Estrictamente, esto significa que el SUBSCRIBE *salió* por el socket — no que el broker lo
        // aceptó. La confirmación real llega por el RECEIPT que dispara receiptReceived. No se marca
        // la suscripción como activa desde acá.
        Log.d(TAG, "SUBSCRIBE enviado para $subscriptionId, esperando RECEIPT")
    }

    override fun unsubscribedSuccess(subscriptionId: String) {
        Log.d(TAG, "unsubscribedSuccess> $subscriptionId")
    }
}
