package com.global.imac.libdata360.data.socket.manager.retail.poc

import android.util.Log
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.ActivityFiltersRequest
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetActivityFromCollaboratorRequest
import com.global.imac.libdata360.data.socket.requests.retail.poc.PocInitializationRequest
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangePocWorkingDayResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityEvidenceStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ChangeSubActivityStatusResponse
import com.global.imac.libdata360.data.socket.responses.retail.poc.ReassignedActivityResponse
import com.global.imac.libdata360.data.socket.websocket.WebSocket
import com.global.imac.libdata360.data.socket.websocket.WebSocketListener
import com.global.imac.libdata360.data.socket.websocket.WebSocketStatus
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus
import com.global.imac.libdata360.domain.usecases.work.poc.GetCollaboratorsUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.SyncCollaboratorActivitiesWithServerUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.UpdateStatusEvidenceIAUseCase
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

private const val TAG = "PocSocket"

class PocSocketManager(
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val updateStatusEvidenceIAUseCase: UpdateStatusEvidenceIAUseCase,
    private val getCollaboratorsUseCase: GetCollaboratorsUseCase,
) : WebSocketListener {

    private lateinit var webSocket: WebSocket
    /**
     * A SupervisorJob, so one failing message coroutine does not cancel its siblings;
     * socketDisconnect cancels it and socketConnect replaces it once it is no longer active.
     */
    private var job: CompletableJob = SupervisorJob()
    private var coroutineScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Chooses which role flag the initialization request sends; it is overwritten on every
     * connectSocket call.
     */
    private var isCollaborator = true

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * action, and an action emitted while nobody collects is dropped.
     */
    private val _actionPoc = MutableSharedFlow<ActionPoc>()
    val actionPocFlow: SharedFlow<ActionPoc>
        get() = _actionPoc.asSharedFlow()

    /**
     * Closes a still-open previous socket before building a new one, so only the latest connection
     * feeds this listener; initialConnection starts connecting right away.
     */
    fun connectSocket(isCollaborator: Boolean) {
        this.isCollaborator = isCollaborator
        if (this::webSocket.isInitialized && !webSocket.hasDisconnected()) {
            webSocket.offSocket()
        }
        webSocket = WebSocket("wss://socket.example/platform/SocketNotifications", this).apply {
            initialConnection()
        }
    }

    fun disconnectSocket() {
        if (this::webSocket.isInitialized && !webSocket.hasDisconnected()) {
            webSocket.offSocket()
        }
    }

    /**
     * Throws until connectSocket has created a socket at least once; after that it returns the
     * status of the latest socket, even after disconnectSocket.
     */
    @Throws(Exception::class)
    fun getStatusSocket(): StateFlow<WebSocketStatus> {
        if (!this::webSocket.isInitialized) {
            throw Exception("First to successfully connect the socket")
        }
        return webSocket.statusSocket
    }

    /**
     * The scope is rebuilt only when the old job was cancelled, because a launch into a cancelled
     * scope never runs its block and later messages would be silently ignored.
     */
    override fun socketConnect(webSocket: okhttp3.WebSocket) {
        if (!job.isActive) {
            job = SupervisorJob()
            coroutineScope = CoroutineScope(job + Dispatchers.IO)
        }
    }

    /**
     * Cancels all in-flight message handling; messages that arrive before the next socketConnect
     * are launched into the cancelled scope and do not run.
     */
    override fun socketDisconnect() {
        job.cancel()
    }

    override fun socketError(throwable: Throwable) {
        // TODO To implement
    }

    /**
     * Each recognised message gets its own coroutine on Dispatchers.IO, so two quick messages may
     * be handled concurrently and finish in either order.
     */
    override fun socketMessageReceived(message: String) {
        Log.i("PocSocket", "new message $message")
        val getTypePetition = getPetition(message)
        when (getTypePetition) {
            TypePetition.InitializationSocket -> {
                coroutineScope.launch {
                    val id360 = Datastore360.getId360()
                    // A boss sends isBoss = true and a collaborator sends isCollaborator = true;
                    // the other flag keeps the request's default.
                    val initializationRequest = if (!isCollaborator) {
                        PocInitializationRequest(id360, isBoss = true)
                    } else {
                        PocInitializationRequest(id360, isCollaborator = true)
                    }

                    // Sends on the webSocket field, which is the socket from the latest
                    // connectSocket call.
                    webSocket.sendJson(initializationRequest)
                }
            }

            TypePetition.Poc -> {
                coroutineScope.launch {
                    toDoActionPoc(message)
                }
            }

            TypePetition.Unknown -> Log.w("PocSocket", "no se encontro la peticion")
        }
    }

    override fun socketReconnectSuccess(webSocket: okhttp3.WebSocket) {
        // TODO To implement
    }

    override fun trySocketReconnect() {
        // TODO To implement
    }

    /**
     * Syncs the affected local data before emitting, so collectors see an action only after the
     * sync attempt. Sync failures are only logged and the action is still emitted; the two early
     * returns in ChangeStatusEvidenceIA are the only exits that skip the emit.
     */
    private suspend fun toDoActionPoc(jsonSocket: String) {
        val optionalActionPoc = getActionPoc(jsonSocket)
        if (optionalActionPoc == null) {
            Log.w("PocSocket", "no se encontro la accion")
            return
        }

        when (optionalActionPoc) {
            is ActionPoc.ChangeStatusActivity -> {
                // A missing activityId becomes 0 through orZero, so the filter then asks for
                // activity 0.
                val listActivityId = ArrayList<Long>().apply {
                    add(optionalActionPoc.changeActivityStatusResponse.activityId.orZero())
                }

                val activityFiltersRequest = ActivityFiltersRequest(
                    idActividades = listActivityId
                )
                // Builds the same request shape as the other activity branches: null, true, then
                // the filter listing the activity ids.
                val getActivityFromCollaboratorRequest = GetActivityFromCollaboratorRequest(
                    null,
                    true,
                    activityFiltersRequest
                )
                when (val result =
                    syncCollaboratorActivitiesWithServerUseCase(getActivityFromCollaboratorRequest = getActivityFromCollaboratorRequest)) {
                    is Result.Error -> Log.e("PocSocket", "ChangeStatusActivity error ${result.message}")
                    is Result.Success -> Log.d("PocSocket", "ChangeStatusActivity success")
                }
            }

            is ActionPoc.ChangeWorkingDay -> {
                // Start and finish are handled alike, with a collaborators resync called with
                // false.
                getCollaboratorsUseCase.synchronizeWithServer(false)
            }

            is ActionPoc.ReassignedActivity -> {
                // Syncs the new and the old activity ids in one request; for example, id 42 with a
                // null oldActivityId gives the filter [42, 0].
                val listActivityId = ArrayList<Long>().apply {
                    add(optionalActionPoc.reassignedActivityResponse.id.orZero())
                    add(optionalActionPoc.reassignedActivityResponse.oldActivityId.orZero())
                }

                val activityFiltersRequest = ActivityFiltersRequest(
                    idActividades = listActivityId
                )
                val getActivityFromCollaboratorRequest = GetActivityFromCollaboratorRequest(
                    null,
                    true,
                    activityFiltersRequest
                )
                when (val result =
                    syncCollaboratorActivitiesWithServerUseCase(getActivityFromCollaboratorRequest = getActivityFromCollaboratorRequest)) {
                    is Result.Error -> Log.e("PocSocket", "ReassignedActivity error ${result.message}")
                    is Result.Success -> Log.d("PocSocket", "ReassignedActivity success")
                }
            }

            is ActionPoc.ChangeStatusEvidenceIA -> {
                val evidence = optionalActionPoc.changeSubActivityEvidenceStatusResponse.evidence
                val subActivityId =
                    optionalActionPoc.changeSubActivityEvidenceStatusResponse.subActivityId
                // Either missing field ends the handler with a return, so this action is logged
                // but never emitted on actionPocFlow.
                if (subActivityId == null) {
                    Log.e(
                        "PocSocket",
                        "ChangeStatusEvidenceIA subActivityId null ${optionalActionPoc.changeSubActivityEvidenceStatusResponse}"
                    )
                    return
                }
                if (evidence == null) {
                    Log.e(
                        "PocSocket",
                        "ChangeStatusEvidenceIA error data incompleta ${optionalActionPoc.changeSubActivityEvidenceStatusResponse}"
                    )
                    return
                }
                // A missing status falls back to PendingValidateIA and a missing percentage to
                // 0.0, so evidence without either field still updates the sub-activity.
                when (
                    val result = updateStatusEvidenceIAUseCase(
                        subActivityId,
                        evidence.statusId ?: EvidenceStatus.PendingValidateIA.id,
                        evidence.percentage ?: 0.0
                    )
                ) {
                    is Result.Error -> Log.e("PocSocket", "ChangeStatusEvidenceIA error ${result.message}")
                    is Result.Success -> Log.d("PocSocket", "ChangeStatusEvidenceIA success")
                }
            }

            is ActionPoc.ChangeStatusSubActivity -> {
                // Filters by the activityId carried in the sub-activity payload, with 0 when it is
                // absent.
                val listActivityId = ArrayList<Long>().apply {
                    add(optionalActionPoc.changeSubActivityStatusResponse.activityId.orZero())
                }

                val activityFiltersRequest = ActivityFiltersRequest(
                    idActividades = listActivityId
                )
                val getActivityFromCollaboratorRequest = GetActivityFromCollaboratorRequest(
                    null,
                    true,
                    activityFiltersRequest
                )
                when (val result =
                    syncCollaboratorActivitiesWithServerUseCase(getActivityFromCollaboratorRequest = getActivityFromCollaboratorRequest)) {
                    is Result.Error -> Log.e("PocSocket", "ChangeStatusSubActivity error ${result.message}")
                    is Result.Success -> Log.d("PocSocket", "ChangeStatusSubActivity success")
                }
            }
        }

        // Suspends until the current collectors have received the action.
        _actionPoc.emit(optionalActionPoc)
    }

    /**
     * The initialization key counts only when its value is true, so a false value falls through to
     * the process-key check, and initialization wins when both keys are present. Parse errors are
     * not caught here.
     */
    private fun getPetition(jsonSocket: String): TypePetition {
        val jsonObject = JsonParser.parseString(jsonSocket).asJsonObject

        return if (jsonObject.has("inicializacionSG") && jsonObject["inicializacionSG"].asBoolean) {
            TypePetition.InitializationSocket
        } else if (jsonObject.has("chedraui___ga_process")) {
            TypePetition.Poc
        } else {
            TypePetition.Unknown
        }
    }

    /**
     * Returns an empty string when the message is not a JSON object or has no string idSocket,
     * because the resulting exception is caught.
     */
    private fun getSocketId(jsonSocket: String): String {
        return try {
            JsonParser.parseString(jsonSocket).asJsonObject["idSocket"].asString
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Any exception while parsing yields null, including a process code that is not a number, and
     * so does a code that maps to Unknown.
     */
    private fun getActionPoc(jsonSocket: String): ActionPoc? {
        return try {
            val jsonObject = JsonParser.parseString(jsonSocket).asJsonObject
            // A code such as 6, which is missing from ActionPocType, maps to Unknown and ends in
            // the else branch.
            val actionCode = jsonObject["chedraui___ga_process"].asInt
            val dataJson = jsonObject.getAsJsonObject("data")

            val actionType = ActionPocType.getByCode(actionCode)
            when (actionType) {
                ActionPocType.ChangeStatusActivity -> {
                    val changeActivityStatusResponse = Gson().fromJson(
                        dataJson,
                        ChangeActivityStatusResponse::class.java
                    )
                    ActionPoc.ChangeStatusActivity(
                        changeActivityStatusResponse = changeActivityStatusResponse
                    )
                }

                ActionPocType.ChangeStatusSubActivity -> {
                    val changeSubActivityStatusResponse = Gson().fromJson(
                        dataJson,
                        ChangeSubActivityStatusResponse::class.java
                    )
                    ActionPoc.ChangeStatusSubActivity(
                        changeSubActivityStatusResponse = changeSubActivityStatusResponse
                    )
                }

                ActionPocType.WorkingDayStarted, ActionPocType.WorkingDayFinished -> {
                    val changePocWorkingDayResponse = Gson().fromJson(
                        dataJson,
                        ChangePocWorkingDayResponse::class.java
                    )
                    val isActiveWorkingDay = actionType == ActionPocType.WorkingDayStarted
                    ActionPoc.ChangeWorkingDay(
                        changePocWorkingDayResponse = changePocWorkingDayResponse,
                        wasStarted = isActiveWorkingDay
                    )
                }

                ActionPocType.ReassignedActivity -> {
                    val reassignedActivityResponse = Gson().fromJson(
                        dataJson,
                        ReassignedActivityResponse::class.java
                    )
                    ActionPoc.ReassignedActivity(
                        reassignedActivityResponse = reassignedActivityResponse
                    )
                }

                ActionPocType.ResultAnalyticIA -> {
                    val changeSubActivityEvidenceStatusResponse = Gson().fromJson(
                        dataJson,
                        ChangeSubActivityEvidenceStatusResponse::class.java
                    )
                    ActionPoc.ChangeStatusEvidenceIA(
                        changeSubActivityEvidenceStatusResponse = changeSubActivityEvidenceStatusResponse
                    )
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
