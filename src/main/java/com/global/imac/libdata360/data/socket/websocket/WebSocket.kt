package com.global.imac.libdata360.data.socket.websocket

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.global.imac.libdata360.utils.ChronometerUtil
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.ByteString

/**
 * Objeto con la conexion del socket que se utilizara al realizar comunicacion con los servicios
 * @param urlSocket : url de conexion del socket
 * @param webSocketListener : instancia de la interface con la ctual se comunicara el socket con sus repositorios
 */
class WebSocket(private val urlSocket : String , private val webSocketListener: WebSocketListener) : okhttp3.WebSocketListener() {

    /**
     * Starts as Disconnected so collectors have a value before the first connection attempt.
     */
    private val _statusSocket = MutableStateFlow<WebSocketStatus>(WebSocketStatus.Disconnected("Not connected yet"))
    val statusSocket : StateFlow<WebSocketStatus>  get() = _statusSocket

    private val client = OkHttpClient()
    private var connectionSuccess = false
    private var tryReconnectSocket = false
    private var sendRequestForOffSocket = false
    private var chronometer : ChronometerUtil? = null
    private var attemptsOfFirstConnection = 0
    private var _webSocket : okhttp3.WebSocket? = null

    val webSocket get() = _webSocket
    private lateinit var request : Request


    /**
     * Conexion inicial del socket
     */
    fun initialConnection(){
        // Resetting these flags lets a socket closed with offSocket be opened again with a fresh
        // first-connection retry budget.
        attemptsOfFirstConnection = 0
        connectionSuccess = false
        sendRequestForOffSocket = false
        tryReconnectSocket = false
        request = Request.Builder().url(urlSocket).build()
        _webSocket = client.newWebSocket(request, this)
    }

    /**
     * recibe un objeto generico lo lleva a json y se envia por el socket
     * @param objectClass : objeto a mandar por el socket
     */
    fun sendJson(objectClass: Any){
        val json = Gson().toJson(objectClass)
        Log.d("WebSocket", "sendMessageForSocket> $json")
        sendMessage(json)
    }

    /**
     * En caso de que le socket se encuentre conectado, manda al servidor el mensaje recibido
     * @param messageToSend : mensaje a enviar al servidor
     */
    fun sendMessage(messageToSend : String){
        // Messages are not queued: anything sent before the first open or during reconnection is
        // logged and dropped.
        when {
            !connectionSuccess -> { Log.w("WebSocket", "El socket aun no se ha conectado exitosamente por primera vez") }
            tryReconnectSocket -> { Log.w("WebSocket", "El socket esta en proceso de reconexion") }
            _webSocket != null -> { _webSocket?.send(messageToSend) }
            else -> { Log.w("WebSocket", "El socket esta desconectado...") }
        }
    }

    /**
     * Funcion que hace la desconexion del socket de manera manual
     */
    fun offSocket() {
        // Set before closing so that a failure raised by the close itself is reported instead of
        // starting a reconnection.
        sendRequestForOffSocket = true
        webSocket?.close(code = 1000, REASON_SOCKET_DISCONNECT_MANUAL)
        chronometer?.stop()
        setStatus(WebSocketStatus.Disconnected(REASON_SOCKET_DISCONNECT_MANUAL))
        // hasDisconnected reports true from here on.
        _webSocket = null
    }

    private fun initReconnectionSocket() {
        tryReconnectSocket = true
        webSocketListener.trySocketReconnect()
        setStatus(WebSocketStatus.TryingReconnect())
        // Each chronometer callback opens a new socket with the same request; onOpen stops the
        // chronometer once one succeeds.
        chronometer = ChronometerUtil(MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION){ _, _ ->
            _webSocket?.cancel()
            _webSocket = client.newWebSocket(request, this)
        }.also { it.start() }
    }

    /**
     * Alternativa para identificar si el socket se encuentra desconectado
     * @return true si se encuentra nulo, en caso contrario false
     */
    fun hasDisconnected() = _webSocket == null

    /**
     * Override listener socket methods
     */
    override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
        Log.d("WebSocket", "onOpen> conexion del socket abierta \n $response")

        // tryReconnectSocket tells a first open apart from a reconnection, so each path notifies a
        // different listener method.
        if (!tryReconnectSocket) {
            attemptsOfFirstConnection = 0
            connectionSuccess = true
            // A listener exception is caught here so it does not escape into the OkHttp callback.
            runCatching {
                webSocketListener.socketConnect(webSocket)
                setStatus(WebSocketStatus.Connected())
            }.onFailure { it.printStackTrace() }
        }
        else {
            tryReconnectSocket = false
            // Not null here because tryReconnectSocket only becomes true in
            // initReconnectionSocket, which assigns the chronometer right after.
            chronometer!!.stop()
            setStatus(WebSocketStatus.Connected())
            webSocketListener.socketReconnectSuccess(webSocket)
        }
    }

    override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
        Log.d("WebSocket", "onMessage> recibiendo mensaje del socket en text : \n $text")
        runCatching {
            webSocketListener.socketMessageReceived(text)
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Binary frames are only logged and never reach the listener.
     */
    override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
        Log.d("WebSocket", "onMessage> recibiendo mensaje del socket en bytes \n $bytes")
    }

    override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
        Log.d("WebSocket", "onClosed> $code $reason")
        setStatus(WebSocketStatus.Disconnected(reason))
        webSocketListener.socketDisconnect()
        if (connectionSuccess && !sendRequestForOffSocket && !tryReconnectSocket && webSocket == _webSocket) {
            initReconnectionSocket()
        }
    }

    override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        if (!connectionSuccess) {
            // OkHttp reports failures off the main thread, so retries are posted to the main
            // looper 5000 ms later. With a limit of 5, a socket that never opens is tried 6 times
            // before socketError fires.
            Handler(Looper.getMainLooper()).postDelayed({
                if (sendRequestForOffSocket) return@postDelayed
                if (attemptsOfFirstConnection >= ATTEMPTS_OF_CONNECTION) {
                    Log.e("WebSocket", "Limite de intentos de conexion (${ATTEMPTS_OF_CONNECTION}) alcanzado, no es posible connectarse con el socket : $urlSocket")
                    webSocketListener.socketError(t)
                }
                else {
                    Log.d("WebSocket", "Intentando conectar con el socket por primera vez..")
                    attemptsOfFirstConnection ++
                    _webSocket = client.newWebSocket(request, this)
                }
            }, 5000)
        }
        else {

            //si se inicio una solicitud de desconexion solo se notifica el error, sin intentar reconectar
            if (!sendRequestForOffSocket) {

                //como la propia solicitud para desconectar el socket desencadena en ente metodo return error
                // identificaremos esto para no interferir con la solicitud original de desconexion

                //Entramos aqui en caso de que la conexion se vaya abajo, iniciaremos la reconexion
                if (!tryReconnectSocket) {
                    // Later failures while a reconnection is running start no second chronometer.
                    initReconnectionSocket()
                }
            }
            else {
                // After offSocket, a failure is reported once and no reconnection is attempted.
                t.printStackTrace()
                webSocketListener.socketError(t)
            }
        }
    }

    private fun setStatus(status: WebSocketStatus) {
        _statusSocket.value = status
    }

    /**
     * Companion object
     */
    companion object {
        private const val ATTEMPTS_OF_CONNECTION = 5
        private const val REASON_SOCKET_DISCONNECT_MANUAL = "manual disconnect for offSocket function"
        private const val MILLIS_SECONDS_FOR_ATTEMPTS_OF_RECONNECTION = 5000L
    }
}
