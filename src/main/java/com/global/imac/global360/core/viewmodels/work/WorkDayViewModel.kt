/*
 * Tracks a working day for the UI and publishes it as WorkDayState. On creation it first shows the
 * model cached in DataStore, then replaces it with the status fetched from WorkingDayManager.
 * While the day is Started or Resumed, a one-second ticker advances the worked time and
 * republishes progress. A user action re-fetches the status, picks an allowed transition, gets a
 * single location fix and sends the change, then re-runs initialize on success. baseWorkedSeconds
 * and timerJob are state shared by all these paths, and each fresh status resets the counter from
 * the server's journal minutes.
 */
package com.global.imac.global360.core.viewmodels.work

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.R
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.WorkDayProgress
import com.global.imac.global360.ui.components.cards.workingday.WorkAction
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.location.LocationManagerImp
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayManager
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

/**
 * Property delegate: each access through the application context yields the same DataStore, backed
 * by the preferences file named here, which holds the cached model.
 */
val Context.workDayStore: DataStore<Preferences> by preferencesDataStore(
    name = "work_day_store"
)
/**
 * Holds the last fetched StatusWorkingDayModel as Gson JSON; clearCachedModel wipes the whole
 * store, so this key goes with it.
 */
private val KEY_CACHED_WORK_DAY_MODEL = stringPreferencesKey("cached_work_day_model")

@HiltViewModel
class WorkDayViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<WorkDayState, WorkJournalEvent>(context) {

    private val workingDayManager = WorkingDayManager()
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()
    private val gson = Gson()

    override val _state = MutableStateFlow(WorkDayState())
    override val state: StateFlow<WorkDayState> = _state.asStateFlow()

    override val _event = MutableLiveData<WorkJournalEvent>()
    override val event: LiveData<WorkJournalEvent> = _event

    // Configuración visual de la meta de horas
    val visualTargetHours = 8f

    // The ticker coroutine; manageTimers cancels the previous one before launching another, so at
    // most one increments the counter.
    private var timerJob: Job? = null
    // Worked seconds shown to the UI, set to journalMinutes * 60 from server or cached data (e.g.
    // 125 minutes gives 7500) and then raised by one per tick.
    private var baseWorkedSeconds: Long = 0

    // The cache is loaded before the network call so the last known day appears at once;
    // initialize then overwrites it, and the loading flag spans both steps.
    init {
        viewModelScope.launch {
            emitLoading(true)
            loadCachedModel()
            initialize()
            emitLoading(false)
        }
    }

    // Fetches the current status and sets the state, cache, counter and ticker to match it; also
    // re-run after every successful status change.
    private suspend fun initialize() {
        val existingStatus = workingDayManager.getStatus(true)

        when (existingStatus) {
            is Status.Error -> {
                Timber.e("Error status: ${existingStatus.message}")
                baseWorkedSeconds = 0L
                manageTimers(WorkingDayStatus.Without)

                // Matched case-insensitively; this message is treated as a normal empty day, so no
                // error is shown for it, while any other error text is displayed.
                val isNotFoundError =
                    existingStatus.message.contains("No se encontro jornada laboral", true)

                // Passing Without makes clearCachedModel skip its early return, so the store and
                // the start/end pairs are always cleared here.
                clearCachedModel(WorkingDayStatus.Without)
                _state.update {
                    it.copy(
                        statusWorkingDayModel = null,
                        workDayState = WorkingDayStatus.Without,
                        workDayProgress = WorkDayProgress(
                            progress = 0f,
                            worked = Duration.ZERO,
                            remaining = Duration.ZERO,
                            total = Duration.ZERO
                        ),
                        typeMessageContext = if (!isNotFoundError)
                            TypeMessageContext.Error("${existingStatus.message}") else TypeMessageContext.None
                    )
                }
            }

            is Status.Success -> {
                val model = existingStatus.data
                // A null model or an idStatus of 0 or below maps to Without without calling
                // getById.
                val status =
                    if (model != null && model.idStatus > 0) WorkingDayStatus.getById(model.idStatus) else WorkingDayStatus.Without
                // Runs before updateProgressUI, so it compares against the previous status
                // (possibly from the cache); the cache is wiped only when the status changed or is
                // Without.
                clearCachedModel(status)
                if (status == WorkingDayStatus.Without || model == null) {
                    baseWorkedSeconds = 0L
                    manageTimers(WorkingDayStatus.Without)
                    _state.update { it.copy(statusWorkingDayModel = null, workDayState = WorkingDayStatus.Without, workDayProgress = WorkDayProgress(0f, Duration.ZERO, Duration.ZERO, Duration.ZERO)) }
                } else {
                    cacheWorkDayModel(model)
                    // The server's journal minutes become the new counter base, and the ticker
                    // continues from there.
                    baseWorkedSeconds = model.breakdownOfTimeConnected.journalMinutes * 60L
                    updateProgressUI(baseWorkedSeconds, status, model)
                    // Progress is published first so it shows immediately; the ticker starts only
                    // for Started or Resumed.
                    manageTimers(status)
                }
            }
        }
    }

    // Always cancels the running ticker; Paused, Finished, Without or null leave no ticker
    // running.
    private fun manageTimers(status: WorkingDayStatus?) {
        timerJob?.cancel()

        if (status == WorkingDayStatus.Started || status == WorkingDayStatus.Resumed) {
            timerJob = viewModelScope.launch {
                while (true) {
                    // Counts ticks rather than reading a clock, so between fetches worked time
                    // equals journal minutes * 60 plus the ticks elapsed; status and model are
                    // re-read from the current state each tick.
                    delay(1000.milliseconds)
                    baseWorkedSeconds++
                    updateProgressUI(baseWorkedSeconds, _state.value.workDayState, _state.value.statusWorkingDayModel)
                }
            }
        }
    }

    // Progress is worked hours over visualTargetHours, capped at 1: 7200 s is 2 h, giving 0.25,
    // and 36000 s is 10 h, giving 1.0. Remaining and total are always published as zero.
    private fun updateProgressUI(
        workedSecs: Long,
        status: WorkingDayStatus,
        model: StatusWorkingDayModel?
    ) {
        val workedDuration = Duration.ofSeconds(workedSecs)
        val workedHours = workedSecs / 3600f
        val progressPercentage =
            if (visualTargetHours > 0) (workedHours / visualTargetHours).coerceAtMost(1f) else 0f

        // The start time comes from the first segment whose idStatus is Started.id; its start text
        // is split on a space, so "D T" gives Pair(D, T), and missing parts become empty strings.
        val startSegment =
            model?.breakdownOfTimeConnected?.segments?.firstOrNull { it.idStatus == WorkingDayStatus.Started.id }
        val startPair = startSegment?.let {
            val parts = it.start.split(" ")
            Pair(parts.getOrNull(0) ?: "", parts.getOrNull(1) ?: "")
        }

        _state.update {
            it.copy(
                statusWorkingDayModel = model,
                workDayState = status,
                workDayProgress = WorkDayProgress(
                    progress = progressPercentage,
                    worked = workedDuration,
                    remaining = Duration.ZERO,
                    total = Duration.ZERO
                ),
                startWorkTime = startPair,
                endWorkTime = Pair(
                    model?.dateFinished ?: "",
                    model?.timeFinished ?: ""
                )
            )
        }
    }

    // A granted permission goes straight to a Started change without re-fetching the status; a
    // denial only shows the localized error.
    fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            viewModelScope.launch { executeActionWithLocation(WorkingDayStatus.Started) }
        } else {
            _state.update { it.copy(typeMessageContext = TypeMessageContext.Error(context.getString(R.string.working_day_error_location_permission))) }
        }
    }

    fun clearMessageContext() {
        _state.update {
            it.copy(
                typeMessageContext = TypeMessageContext.None
            )
        }
    }

    // needsStart is judged from the state held before the fetch, so a Start pressed while the UI
    // shows Without can still proceed if the fetch fails.
    fun onWorkDayAction(workAction: WorkAction) {
        viewModelScope.launch {
            emitLoading(true)
            val isStartAction = workAction == WorkAction.Start
            val needsStart = isStartAction && _state.value.workDayState == WorkingDayStatus.Without

            // On a fetch error, only a Start from Without goes ahead, sending the Started change;
            // every other action shows the error. Both paths clear loading and stop here.
            val statusResult = workingDayManager.getStatus(true)
            val status = when(statusResult) {
                is Status.Error -> {
                    _state.update { it.copy(isLoading = false) }
                    if (needsStart) {
                        executeActionWithLocation(WorkingDayStatus.Started)
                        emitLoading(false)
                    } else {
                        _state.update { it.copy(
                            typeMessageContext = TypeMessageContext.Error(
                                statusResult.message
                            )
                        ) }
                        emitLoading(false)
                    }
                    return@launch
                }
                is Status.Success -> {
                    // Null data is treated as Without.
                    statusResult.data?.let { WorkingDayStatus.getById(it.idStatus) } ?: WorkingDayStatus.Without
                }
            }

            // Counter, UI and cache are refreshed from the fresh data before acting, and the
            // ticker is then aligned with the fetched status.
            val journalMinutes = statusResult.data?.breakdownOfTimeConnected?.journalMinutes ?: 0
            baseWorkedSeconds = journalMinutes * 60L
            updateProgressUI(baseWorkedSeconds, status, statusResult.data)

            statusResult.data?.let { cacheWorkDayModel(it) }

            manageTimers(status)
            // Allowed transitions: Start unless already Started or Resumed; Pause from any status
            // except Paused, Without or Finished; Resume except from Started, Resumed, Without or
            // Finished; Finish except from Finished or Without. A null target sends nothing and
            // shows no message, e.g. Pause while Paused.
            val targetStatus = when (workAction) {
                WorkAction.Start -> if (status !in listOf(WorkingDayStatus.Started, WorkingDayStatus.Resumed)) WorkingDayStatus.Started else null
                WorkAction.Pause -> if (status != WorkingDayStatus.Paused && status != WorkingDayStatus.Without && status != WorkingDayStatus.Finished) WorkingDayStatus.Paused else null
                WorkAction.Resume -> if (status !in listOf(WorkingDayStatus.Started, WorkingDayStatus.Resumed) && status != WorkingDayStatus.Without && status != WorkingDayStatus.Finished) WorkingDayStatus.Resumed else null
                WorkAction.Finish -> if (status != WorkingDayStatus.Finished && status != WorkingDayStatus.Without) WorkingDayStatus.Finished else null
            }
            if (targetStatus != null) executeActionWithLocation(targetStatus)
            emitLoading(false)
        }
    }

    // Gets one location fix; if it does not succeed, a fixed error is shown and no status change
    // is sent.
    private suspend fun executeActionWithLocation(targetStatus: WorkingDayStatus) {
        val locationResult = (locationManager as LocationManagerImp).getLocationOnce()
        if (locationResult !is StatusLocation.Success) {
            _state.update { it.copy(
                typeMessageContext = TypeMessageContext.Error(
                    "Ubicación no disponible"
                )
            ) }
            return
        }

        val lat = locationResult.location?.latitude.toString()
        val lon = locationResult.location?.longitude.toString()

        // Errors are sorted by case-sensitive substring: out-of-zone messages get the coordinates
        // appended, a Finish whose message contains 11036 gets the time-limit string resource, and
        // others are shown raw.
        when (val result = workingDayManager.changeStatus(targetStatus, lat, lon)) {
            is Status.Error -> _state.update {
                when {
                    result.message.contains("fuera de la zona") || result.message.contains("fuera del área") || result.message.contains("fuera del sitio") ->
                        it.copy(typeMessageContext = TypeMessageContext.Error("${result.message}\n Ubicación lat: ${locationResult.location?.latitude}, long: ${locationResult.location?.longitude}"))

                    targetStatus == WorkingDayStatus.Finished && (result.message.contains("11036") || result.message.contains("Código 11036")) ->
                        it.copy(
                            typeMessageContext = TypeMessageContext.Error(
                                context.getString(
                                    R.string.working_day_error_time_limit_exceeded
                                )
                            )
                        )

                    else -> it.copy(typeMessageContext = TypeMessageContext.Error(result.message))
                }
            }

            is Status.Success -> {
                // Reloads status, counter, cache and ticker from the server; loading is not
                // toggled here and stays with the caller.
                initialize()
            }
        }
    }

    // Serializes the whole model with Gson and overwrites the previous value under the single key.
    private suspend fun cacheWorkDayModel(model: StatusWorkingDayModel) {
        context.workDayStore.edit { prefs ->
            prefs[KEY_CACHED_WORK_DAY_MODEL] = gson.toJson(model)
        }
    }

    // A missing or empty value leaves the state untouched; any exception, such as malformed JSON,
    // is logged and reported, and the state keeps what it had.
    private suspend fun loadCachedModel() {
        try {
            val prefs = context.workDayStore.data.first()
            val json = prefs[KEY_CACHED_WORK_DAY_MODEL]

            if (!json.isNullOrEmpty()) {
                val cachedModel = gson.fromJson(json, StatusWorkingDayModel::class.java)
                // Unlike initialize, no idStatus > 0 check is made before getById here.
                val status = WorkingDayStatus.getById(cachedModel.idStatus)
                baseWorkedSeconds = cachedModel.breakdownOfTimeConnected.journalMinutes * 60L
                updateProgressUI(baseWorkedSeconds, status, cachedModel)
            }
        } catch (e: Exception) {
            Timber.e(e)
            reportException(
                throwable = e
            )
        }
    }

    private suspend fun clearCachedModel(currentState: WorkingDayStatus?) {
        // The cache is kept only when the incoming status is not Without and equals the status now
        // in state; e.g. a current Started and an incoming Paused clears it.
        if (currentState != WorkingDayStatus.Without && currentState == _state.value.workDayState) return

        context.workDayStore.edit { prefs ->
            prefs.clear()
        }

        // Limpiamos también los pares de inicio y fin del estado
        _state.update {
            it.copy(
                startWorkTime = null,
                endWorkTime = null
            )
        }
    }

    private fun emitLoading(isLoading: Boolean) {
        _state.update { it.copy(isLoading = isLoading) }
    }
}
