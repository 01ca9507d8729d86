/*
 * Implements a STOMP 1.2 client over an OkHttp WebSocket and reports connection, subscription,
 * message, receipt and error events to a WebSocketStompListener. initialConnection resets state
 * and opens a socket. onOpen sends CONNECT, and the CONNECTED frame marks the session ready,
 * applies the negotiated heartbeats and starts the heartbeat loop. Each socket attempt gets a
 * generation number, and callbacks and delayed tasks do nothing once that number has moved on, so
 * events from discarded sockets are ignored. All timers share one main-looper Handler, state
 * changes run under connectionLock, and losses are retried with growing attempt indices until
 * offSocket stops everything.
 */
package com.global.imac.libdata360.data.socket.stomp

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log

import com.google.gson.Gson

import java.io.IOException

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

/**
 * Cliente STOMP sobre WebSocket (initialConnection, subscribe, unsubscribe,
 * sendMessage/sendJson, offSocket) con heartbeats, reintentos de conexión
 * y manejo de frames RECEIPT/ERROR.
 */

class WebSocketStomp(
    private val urlSocket: String,
    private val webSocketListener: WebSocketStompListener,
    private val connectHeaders: Map<String, String> = emptyMap(),
    private val socketFactory: WebSocket.Factory = SocketConnectionPolicy.client
) : WebSocketListener() {

    companion object {
        /**
         * Terminates every outgoing frame; incoming text is split on it to separate frames.
         */
        private const val NULL_CHAR = "\u0000"
        private const val REASON_SOCKET_DISCONNECT_MANUAL = "manual disconnect for offSocket function"
    }


    /**
     * Socket of the current attempt. It is never reused, and isCurrentSocket compares against it
     * by identity to reject callbacks from older sockets.
     */
    @Volatile private var _webSocket: WebSocket? = null
    val webSocket: WebSocket? get() = _webSocket

    /**
     * Set after an established session is lost and cleared on the next CONNECTED. While it is set,
     * sends are refused and further losses schedule another retry without notifying
     * trySocketReconnect again.
     */
    @Volatile private var tryReconnectSocket = false
    /**
     * Set only by offSocket and cleared only by initialConnection. While it is set, no socket is
     * opened, no scheduled task acts and the per-socket listener drops every event.
     */
    @Volatile private var sendRequestForOffSocket = false
    /**
     * Retry indices passed to SocketConnectionPolicy.retryDelayMillis. They are reset by
     * initialConnection or after 30 s of a stable STOMP session.
     */
    @Volatile private var attemptsOfFirstConnection = 0
    @Volatile private var attemptsOfReconnection = 0
    /**
     * Becomes true on the first CONNECTED and stays true until initialConnection. It decides
     * whether a loss is a first-connection failure or a reconnection.
     */
    @Volatile private var connectionSuccess = false

    /**
     * True only from a CONNECTED frame until loss, close or offSocket; isConnected reports this
     * value, not the raw socket state.
     */
    @Volatile private var stompConnected = false

    /**
     * Holds the default until the CONNECTED frame replaces it with the negotiated intervals.
     */
    private var heartbeats = SocketConnectionPolicy.Heartbeats()

    /**
     * Monotonic elapsedRealtime stamps. lastSentAt drives outgoing heartbeats, and lastReceivedAt
     * drives the incoming timeout.
     */
    @Volatile private var lastSentAt = 0L
    @Volatile private var lastReceivedAt = 0L

    /**
     * Incremented whenever the current socket is discarded; every runnable and per-socket listener
     * captures it and acts only while it is unchanged.
     */
    private var generation = 0L

    /**
     * Rebuilt by initialConnection; its host is sent in the CONNECT frame.
     */
    private var request: Request = Request.Builder().url(urlSocket).build()
    private val connectionLock = Any()


    /**
     * Runs every delayed task on the main thread: open and handshake timeouts, retries, the
     * stability reset and heartbeat ticks.
     */
    private val reconnectHandler = Handler(Looper.getMainLooper())


    /**
     * Starts from scratch and also works after offSocket. It drops pending timers and any socket,
     * bumping the generation so late callbacks are ignored, then clears all counters and flags
     * before opening a new socket.
     */
    fun initialConnection() {
        synchronized(connectionLock) {
            cancelPendingSchedules()
            discardCurrentSocket()

            attemptsOfFirstConnection = 0
            attemptsOfReconnection = 0
            connectionSuccess = false
            stompConnected = false
            sendRequestForOffSocket = false
            tryReconnectSocket = false

            request = Request.Builder().url(urlSocket).build()
            openNewSocket()
        }
    }


    /**
     * Shared gate for every outgoing frame: it refuses unless a STOMP session is up, no
     * reconnection is running and a socket exists. lastSentAt is stamped only if the socket is
     * still current after send, so a send racing with a socket swap does not delay the new
     * socket's heartbeat.
     */
    private fun sendMessageForSocket(messageToSend: String): Boolean {
        if (!connectionSuccess || !stompConnected) {
            Log.w("WebSocketStomp", "El socket no está listo para enviar mensajes")
            return false
        }

        if (tryReconnectSocket) {
            Log.w("WebSocketStomp", "El socket está en proceso de reconexión")
            return false
        }

        val socket = webSocket
        if (socket == null) {
            Log.w("WebSocketStomp", "El socket está desconectado...")
            return false
        }

        // OkHttp's send returns false when the socket is closing, closed or cancelled, or when its
        // outgoing buffer is full.
        val sent = socket.send(messageToSend)
        if (sent && webSocket === socket) lastSentAt = SystemClock.elapsedRealtime()
        return sent
    }

    /**
     * Serializes with a fresh Gson instance and sends the JSON as an application/json SEND frame.
     */
    fun sendJson(objectClass: Any, destination: String): Boolean {
        val json = Gson().toJson(objectClass)
        Log.d("WebSocketStomp", "sendMessageForSocket> $json")
        return sendMessage(destination, json, "application/json")
    }

    fun sendMessage(
        destination: String,
        body: String,
        contentType: String = "text/plain"
    ): Boolean {
        // The layout is command line, headers, blank line, body, NUL. No content-length is
        // written, so the body ends at the first NUL.
        val frame = "SEND\n" +
                "destination:$destination\n" +
                "content-type:$contentType\n" +
                "\n" +
                body +
                NULL_CHAR

        return sendMessageForSocket(frame)
    }

    /**
     * Example: subscribe("/topic/a", "s1", receipt = "r1") sends
     * "SUBSCRIBE\nid:s1\ndestination:/topic/a\nreceipt:r1\n\n" plus NUL. subscribedSuccess fires
     * once the frame is queued; the server only confirms through a RECEIPT, and only when a
     * receipt was asked for.
     */
    fun subscribe(
        destination: String,
        id: String,
        headers: Map<String, String> = emptyMap(),
        receipt: String? = null
    ): Boolean {
        val frame = StringBuilder()
            .append("SUBSCRIBE\n")
            .append("id:${escapeHeader(id)}\n")
            .append("destination:${escapeHeader(destination)}\n")
        receipt?.let { frame.append("receipt:${escapeHeader(it)}\n") }
        // Extra headers come after the fixed ones. Empty keys, destination and receipt are
        // skipped, so callers cannot replace those values.
        headers
            .filterKeys { it !in listOf("", "destination", "receipt") }
            .forEach { (key, value) ->
                frame.append("${escapeHeader(key)}:${escapeHeader(value)}\n")
            }
        frame.append("\n").append(NULL_CHAR)

        if (!sendMessageForSocket(frame.toString())) {
            Log.w("WebSocketStomp", "subscribe> no se pudo enviar SUBSCRIBE a $destination")
            return false
        }

        Log.d("WebSocketStomp", "subscribe> SUBSCRIBE enviado a $destination$id")
        webSocketListener.subscribedSuccess(id)
        return true
    }


    /**
     * As with subscribe, unsubscribedSuccess means only that the frame was queued.
     */
    fun unsubscribe(subscriptionId: String): Boolean {
        val frame = "UNSUBSCRIBE\n" +
                "id:${escapeHeader(subscriptionId)}\n" +
                "\n" +
                NULL_CHAR

        if (!sendMessageForSocket(frame)) {
            Log.w(
                "WebSocketStomp",
                "unsubscribe> no se pudo enviar UNSUBSCRIBE con id: $subscriptionId"
            )
            return false
        }

        Log.d("WebSocketStomp", "unsubscribe> Enviado frame UNSUBSCRIBE con id: $subscriptionId")
        webSocketListener.unsubscribedSuccess(subscriptionId)
        return true
    }


    /**
     * Sets the shutdown flag first, so any timer or callback waiting on the lock sees it and
     * stops. It bumps the generation and nulls the socket before closing, so this socket's close
     * callbacks are dropped. For that reason, socketDisconnect is reported here rather than from
     * onClosed.
     */
    fun offSocket() {
        synchronized(connectionLock) {
            sendRequestForOffSocket = true
            tryReconnectSocket = false
            cancelPendingSchedules()

            val socketToClose = webSocket
            if (stompConnected && socketToClose != null) {
                socketToClose.send("")
            }
            stompConnected = false
            generation++
            _webSocket = null

            // close returns false when a close was already started or the socket was cancelled;
            // cancel then tears it down at once.
            if (socketToClose != null &&
                !socketToClose.close(1000, REASON_SOCKET_DISCONNECT_MANUAL)
            ) {
                socketToClose.cancel()
            }

            webSocketListener.socketDisconnect()
        }
    }

    fun isConnected(): Boolean = stompConnected
    fun hasDisconnected(): Boolean = !isConnected()


    /**
     * Does nothing after offSocket. The 20 s timeout covers only the opening: onOpen clears it and
     * arms the shorter handshake timeout.
     */
    private fun openNewSocket() {
        if (sendRequestForOffSocket) return
        discardCurrentSocket()
        val attemptGeneration = generation
        scheduleTimeout(
            delay = 20_000L,
            reason = "WebSocket opening timeout",
            expectedGeneration = attemptGeneration
        )
        // Each socket gets its own forwarding listener. It calls this object's handlers only while
        // its captured generation is current and no shutdown was requested, and runs them under
        // connectionLock so they never interleave with the Handler tasks.
        _webSocket = socketFactory.newWebSocket(request, object : WebSocketListener() {
            // Ignora los eventos de sockets anteriores o posteriores a offSocket
            private inline fun current(action: () -> Unit) {
                synchronized(connectionLock) {
                    if (generation == attemptGeneration && !sendRequestForOffSocket) action()
                }
            }

            override fun onOpen(webSocket: WebSocket, response: Response) =
                current { this@WebSocketStomp.onOpen(webSocket, response) }

            override fun onMessage(webSocket: WebSocket, text: String) =
                current { this@WebSocketStomp.onMessage(webSocket, text) }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) =
                current { this@WebSocketStomp.onMessage(webSocket, bytes) }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) =
                current { this@WebSocketStomp.onClosing(webSocket, code, reason) }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                current { this@WebSocketStomp.onClosed(webSocket, code, reason) }

            override fun onFailure(
                webSocket: WebSocket,
                t: Throwable,
                response: Response?
            ) = current { this@WebSocketStomp.onFailure(webSocket, t, response) }
        })
    }

    /**
     * The generation is bumped before cancel, so the onFailure that cancel may trigger fails the
     * generation check.
     */
    private fun discardCurrentSocket() {
        val old = webSocket
        generation++
        _webSocket = null
        old?.cancel()
    }

    private fun isCurrentSocket(webSocket: WebSocket) =
        this.webSocket === webSocket

    /**
     * When it fires, it treats the attempt as lost unless a newer attempt began, shutdown was
     * requested or STOMP is already connected.
     */
    private fun scheduleTimeout(delay: Long, reason: String, expectedGeneration: Long = generation) {
        reconnectHandler.postDelayed({
            synchronized(connectionLock) {
                if (generation != expectedGeneration || sendRequestForOffSocket || stompConnected) return@postDelayed
                Log.w("WebSocketStomp", reason)
                discardCurrentSocket()
                handleConnectionLost(IOException(reason))
            }
        }, delay)
    }


    /**
     * Handles the first loss after an established session: it notifies trySocketReconnect once,
     * and later failures only reschedule.
     */
    private fun initReconnectionSocket() {
        tryReconnectSocket = true
        webSocketListener.trySocketReconnect()
        scheduleReconnection()
    }


    private fun scheduleReconnection() {
        scheduleRetry(attemptsOfReconnection)
        // The delay uses the count before the increment, so the first retry uses index 0. The
        // count saturates at Int.MAX_VALUE instead of overflowing to a negative index.
        attemptsOfReconnection = (attemptsOfReconnection + 1L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    private fun scheduleFirstConnectionAttempt(throwable: Throwable) {
        Log.d("WebSocketStomp", "Apertura fallida: ${throwable.message}")
        scheduleRetry(attemptsOfFirstConnection)
        attemptsOfFirstConnection = (attemptsOfFirstConnection + 1L).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }

    /**
     * Clears every pending task, including heartbeat ticks and timeouts, so at most one retry is
     * pending. The retry is skipped if another attempt changed the generation in the meantime.
     */
    private fun scheduleRetry(attempt: Int) {
        cancelPendingSchedules()
        if (sendRequestForOffSocket) return
        val delay = SocketConnectionPolicy.retryDelayMillis(attempt)
        val expectedGeneration = generation
        Log.d("WebSocketStomp", "Reintento ${attempt + 1L}$delay")
        reconnectHandler.postDelayed({
            synchronized(connectionLock) {
                if (!sendRequestForOffSocket && generation == expectedGeneration) openNewSocket()
            }
        }, delay)
    }

    private fun cancelPendingSchedules() {
        reconnectHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Chooses the path: nothing after offSocket, a first-connection retry if never connected, a
     * notified reconnection on the first loss, otherwise another reconnection with a higher index.
     * Callers discard the socket first, so the retry captures the new generation.
     */
    private fun handleConnectionLost(throwable: Throwable) {
        cancelPendingSchedules()
        stompConnected = false

        if (sendRequestForOffSocket) return
        if (!connectionSuccess) {
            scheduleFirstConnectionAttempt(throwable)
            return
        }

        if (!tryReconnectSocket) {
            initReconnectionSocket()
            return
        }

        Log.d("WebSocketStomp", "Intento de reconexión fallido")
        scheduleReconnection()
    }

    private fun notifySocketConnectedOrReconnected(webSocket: WebSocket) {
        // Read before connectionSuccess is set, so the very first CONNECTED is reported as
        // socketConnect and later ones as socketReconnectSuccess.
        val isReconnection = connectionSuccess
        connectionSuccess = true
        tryReconnectSocket = false

        val expectedGeneration = generation
        // Retry counters reset only if the same session is still connected 30 s later. Any
        // cancelPendingSchedules before then drops this task, so a flapping link keeps its growing
        // delays.
        reconnectHandler.postDelayed({
            synchronized(connectionLock) {
                if (generation == expectedGeneration && stompConnected) {
                    attemptsOfFirstConnection = 0
                    attemptsOfReconnection = 0
                    Log.d("WebSocketStomp", "Conexión estable; espera de reintentos reiniciada")
                }
            }
        }, 30_000L)

        if (isReconnection) {
            webSocketListener.socketReconnectSuccess(webSocket)
        } else {
            webSocketListener.socketConnect(webSocket)
        }
    }

    /**
     * The first tick comes at the shorter non-zero interval; for example, outgoing 20000 and
     * incoming 10000 give 10000 ms. No loop starts when both are zero.
     */
    private fun scheduleHeartbeat(expectedGeneration: Long = generation) {
        val delays = listOf(heartbeats.outgoingMs, heartbeats.incomingMs).filter { it > 0L }
        if (delays.isEmpty()) return
        reconnectHandler.postDelayed({ heartbeatTick(expectedGeneration) }, delays.min())
    }

    /**
     * Checks the incoming timeout first, sends a newline heartbeat if nothing has been sent for
     * outgoingMs, and then reschedules itself. It stops once the generation changes, the session
     * drops or offSocket is called.
     */
    private fun heartbeatTick(expectedGeneration: Long) {
        synchronized(connectionLock) {
            if (generation != expectedGeneration || !stompConnected || sendRequestForOffSocket) return

            val now = SystemClock.elapsedRealtime()
            val idleMs = now - lastReceivedAt
            // Silence must strictly exceed incomingTimeoutMs; any received text, including a bare
            // heartbeat newline, resets lastReceivedAt.
            if (heartbeats.incomingMs > 0L && idleMs > heartbeats.incomingTimeoutMs) {
                discardCurrentSocket()
                handleConnectionLost(IOException("STOMP heartbeat timeout"))
                return
            }

            if (heartbeats.outgoingMs > 0L &&
                now - lastSentAt >= heartbeats.outgoingMs
            ) {
                if (!sendMessageForSocket("\n")) {
                    discardCurrentSocket()
                    handleConnectionLost(IOException("Cannot send STOMP heartbeat"))
                    return
                }
            }

            // The next tick is whichever comes first: the next outgoing heartbeat or the first
            // moment the silence would exceed the timeout, hence the +1. For example, outgoingMs
            // 20000 with 5000 ms since the last send, and timeout 25000 with 3000 ms idle, give
            // min(15000, 22001) = 15000, floored at 1000.
            val candidates = mutableListOf<Long>()
            if (heartbeats.outgoingMs > 0L) {
                candidates += heartbeats.outgoingMs - (now - lastSentAt)
            }
            if (heartbeats.incomingMs > 0L) {
                candidates += heartbeats.incomingTimeoutMs - idleMs + 1L
            }

            val nextMs = candidates
                .min()
                .coerceAtLeast(1_000L)
            reconnectHandler.postDelayed({ heartbeatTick(expectedGeneration) }, nextMs)
        }
    }


    /**
     * Clears the open timeout and sends CONNECT with version 1.2, the URL host and an offered
     * heart-beat of 20000,20000. Caller headers are appended, except any heart-beat header in any
     * letter case, so the offer cannot be overridden.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (!isCurrentSocket(webSocket)) return
        Log.d("WebSocketStomp", "onOpen> conexión del socket abierta \n$response")
        cancelPendingSchedules()

        val frame = StringBuilder()
            .append("CONNECT\n")
            .append("accept-version:1.2\n")
            .append("host:${request.url.host}\n")
            .append("heart-beat:20000,20000\n")
        connectHeaders.filterKeys { !it.equals("heart-beat", ignoreCase = true) }
            .forEach { (key, value) -> frame.append("$key:$value\n") }
        frame.append("\n").append(NULL_CHAR)

        if (!webSocket.send(frame.toString())) {
            discardCurrentSocket()
            handleConnectionLost(IOException("Cannot send STOMP CONNECT"))
            return
        }

        // Both stamps start now, so the heartbeat math begins from the handshake. CONNECTED must
        // arrive within 10 s or the attempt counts as lost.
        lastSentAt = SystemClock.elapsedRealtime()
        lastReceivedAt = lastSentAt
        scheduleTimeout(
            delay = 10_000L,
            reason = "STOMP handshake timeout"
        )
    }

    /**
     * One WebSocket message may carry several frames and heartbeat newlines. For example,
     * "\nMESSAGE…" + NUL + "\n" splits into "\nMESSAGE…" and "\n", and after trimming and the
     * blank filter only "MESSAGE…" is handled.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        if (!isCurrentSocket(webSocket)) return

        lastReceivedAt = SystemClock.elapsedRealtime()
        Log.d("WebSocketStomp", "onMessage> STOMP Frame: \n$text")

        text.split(NULL_CHAR)
            .map { it.trimStart('\r', '\n') }
            .filter { it.isNotBlank() }
            .forEach { handleStompFrame(webSocket, it) }
    }

    private fun handleStompFrame(webSocket: WebSocket, rawFrame: String) {
        val frame = parseStompFrame(rawFrame) ?: run {
            Log.w("WebSocketStomp", "Frame STOMP ilegible: $rawFrame")
            return
        }

        when (frame.command) {
            "CONNECTED" -> {
                // A duplicate CONNECTED is ignored, so the heartbeat loop and connect notification
                // run only once per session. cancelPendingSchedules also removes the handshake
                // timeout.
                if (stompConnected) return
                cancelPendingSchedules()
                stompConnected = true
                heartbeats = SocketConnectionPolicy.negotiateHeartbeats(frame.headers["heart-beat"])
                Log.d(
                    "WebSocketStomp",
                    "Heartbeats STOMP: salida=${heartbeats.outgoingMs}ms, entrada=${heartbeats.incomingMs}"
                )
                Log.i("WebSocketStomp", "STOMP conectado exitosamente")
                notifySocketConnectedOrReconnected(webSocket)
                scheduleHeartbeat()
            }

            "MESSAGE" -> {
                // A MESSAGE without a subscription header is still delivered, with an empty id.
                val subscriptionId = frame.headers["subscription"].orEmpty()
                if (subscriptionId.isEmpty()) {
                    Log.w("WebSocketStomp", "MESSAGE sin cabecera 'subscription': no se podrá enrutar")
                }
                val message = StompMessage(
                    subscriptionId,
                    frame.headers["destination"].orEmpty(),
                    frame.body,
                    frame.headers
                )
                // Listener exceptions are caught so that one failing callback does not stop the
                // remaining frames of the same WebSocket message.
                try {
                    webSocketListener.socketMessageReceived(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "RECEIPT" -> {
                val receiptId = frame.headers["receipt-id"].orEmpty()
                Log.d("WebSocketStomp", "RECEIPT recibido: $receiptId")
                // Only RECEIPT frames with a non-empty receipt-id reach the listener.
                if (receiptId.isNotEmpty()) webSocketListener.receiptReceived(receiptId)
            }

            "ERROR" -> {
                Log.e("WebSocketStomp", "STOMP error: $rawFrame")
                val receiptId = frame.headers["receipt-id"]
                val message = frame.headers["message"]
                // The message header is preferred over the body. Connection state is left
                // untouched here, and any close that follows arrives through onClosed or
                // onFailure.
                webSocketListener.stompFrameError(receiptId, message ?: frame.body)
            }

            else -> Log.w("WebSocketStomp", "Frame STOMP desconocido: ${frame.command}")
        }
    }

    /**
     * Headers end at the first blank line, with the LF form checked before CRLF. Without a blank
     * line the whole text is headers and the body is empty. Returns null only when the command
     * line is empty. Example: "MESSAGE\nsubscription:s1\n\nhi" gives MESSAGE, {subscription=s1},
     * "hi".
     */
    private fun parseStompFrame(rawFrame: String): StompFrame? {
        val headerEnd = rawFrame.indexOf("\n\n")
            .takeIf { it >= 0 }
            ?.let { it to 2 }
            ?: rawFrame.indexOf("\r\n\r\n").takeIf { it >= 0 }?.let { it to 4 }

        val headersBlock = headerEnd?.let { rawFrame.substring(0, it.first) } ?: rawFrame
        val body = headerEnd?.let { rawFrame.substring(it.first + it.second) }.orEmpty()
        val lines = headersBlock.split("\n").map { it.trimEnd('\r') }
        val command = lines.firstOrNull()?.trim().orEmpty()
        if (command.isEmpty()) return null

        // Si una cabecera se repite, se conserva el primer valor
        val headers = LinkedHashMap<String, String>()
        for (line in lines.drop(1)) {
            val separator = line.indexOf(':')
            // Lines without a colon, or starting with one, are skipped; the value is everything
            // after the first colon.
            if (separator > 0) {
                val key = unescapeHeader(line.substring(0, separator))
                if (!headers.containsKey(key)) {
                    headers[key] = unescapeHeader(line.substring(separator + 1))
                }
            }
        }

        return StompFrame(command, headers, body)
    }

    /**
     * Backslashes are escaped first so the backslashes added by later replacements are not
     * doubled; for example, "a:b" becomes "a\cb".
     */
    private fun escapeHeader(value: String): String =
        value.replace("\\", "\\\\")
            .replace("\r", "\\r")
            .replace("\n", "\\n")
            .replace(":", "\\c")

    /**
     * Reverses escapeHeader, so "a\cb" gives "a:b". Unknown sequences such as "\t", and a lone
     * trailing backslash, are kept literally.
     */
    private fun unescapeHeader(value: String): String = when {
        !value.contains('\\') -> value
        else -> buildString(value.length) {
            var index = 0
            while (index < value.length) {
                val char = value[index]
                if (char == '\\' && index != value.lastIndex) {
                    when (value[++index]) {
                        '\\' -> append('\\')
                        'n' -> append('\n')
                        'r' -> append('\r')
                        'c' -> append(':')
                        else -> { append(char); append(value[index]) }
                    }
                } else append(char)
                index++
            }
        }
    }

    /**
     * Binary messages only count as traffic for the incoming timeout; their content is ignored.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        if (!isCurrentSocket(webSocket)) return
        lastReceivedAt = SystemClock.elapsedRealtime()
        Log.d("WebSocketStomp", "onMessage> bytes \n$bytes")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        if (!isCurrentSocket(webSocket)) return
        Log.d("WebSocketStomp", "onClosing> $code $reason")
        // Answers the server's close with 1000 to complete the close handshake; onClosed then does
        // the cleanup.
        webSocket.close(1000, null)
    }

    /**
     * The socket is discarded before retryClose decides whether this close code is retried. If it
     * is not, retries stop and socketError is reported; otherwise the loss follows the normal
     * retry path.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (!isCurrentSocket(webSocket)) return

        Log.d("WebSocketStomp", "onClosed> $code $reason")
        stompConnected = false

        webSocketListener.socketDisconnect()
        cancelPendingSchedules()
        discardCurrentSocket()

        val throwable = IOException("Socket closed by server: $code $reason")
        if (!SocketConnectionPolicy.retryClose(code)) {
            tryReconnectSocket = false
            webSocketListener.socketError(throwable)
            return
        }

        handleConnectionLost(throwable)
    }

    /**
     * response is null when no HTTP response was received, and retryHttp then gets null. A status
     * it rejects ends retries with socketError; otherwise the failure is retried.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (!isCurrentSocket(webSocket)) return

        cancelPendingSchedules()
        discardCurrentSocket()
        stompConnected = false

        if (!SocketConnectionPolicy.retryHttp(response?.code)) {
            tryReconnectSocket = false
            webSocketListener.socketError(t)
            return
        }

        Log.w("WebSocketStomp", "El socket falló: ${t.message}", t)
        handleConnectionLost(t)
    }


    /**
     * Parsed frame; for repeated headers only the first value is kept.
     */
    private data class StompFrame(
        val command: String,
        val headers: Map<String, String>,
        val body: String
    )
}
