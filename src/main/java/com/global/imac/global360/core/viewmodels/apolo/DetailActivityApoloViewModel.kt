/*
 * Drives the detail screen of one activity: it loads the activity and a paged list of its
 * subactivities through the ActivitiesApoloManager, keeps them current by collecting the manager's
 * flows, and exposes everything as one immutable state flow plus one-shot navigation events. UI
 * intents enter through onIntent, which dispatches to loaders, filters, a two-step
 * confirm-then-execute control flow, and helpers that pick which subactivity to expand or scroll
 * to next. Displayed rows come from the observed subactivity list, but their order and membership
 * follow the ids held in a page session. renderSubactivities rebuilds an all-rows cache and a
 * per-status grouping, and filtering reads these without a new call. The isLoading and
 * isLoadingSubActivities flags act as guards, so a load started while another is running returns
 * early; dialog text travels in messageContext until ClearMessageContext resets it.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.global360.domain.models.apolo.activity.SubactivityPageSession
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloDeniedReason
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ActivityControlApoloResult
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt injects only the application context, which goes to the base class; the manager and socket
 * manager are taken from LibData360Provider, not injected.
 */
@HiltViewModel
class DetailActivityApoloViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<DetailActivityApoloState, Event<DetailActivityApoloEvent>>(context) {

    /**
     * Single source of truth for the screen. Every change is a copy of the current value made with
     * update or assignment, so fields that a step does not touch keep their previous values.
     */
    public override val _state = MutableStateFlow(DetailActivityApoloState())
    override val state: StateFlow<DetailActivityApoloState> = _state.asStateFlow()

    /**
     * One-shot events wrapped in Event; the only one posted here is NavigatePop.
     */
    override val _event = MutableLiveData<Event<DetailActivityApoloEvent>>()
    override val event: LiveData<Event<DetailActivityApoloEvent>> = _event

    /**
     * Every sync, observe, evidence and control call in this class goes through this manager.
     */
    internal val repositoryApolo: ActivitiesApoloManager = LibData360Provider.provideActivitiesApoloManager()

    /** Todas las subactividades ya cargadas (acumuladas por paginación), usadas por los filtros */
    private var allSubActivitiesCache: List<SubactivityApoloModel> = emptyList()
    /**
     * Holds the ids of the pages loaded so far, in order. renderSubactivities shows only rows
     * whose id it reports, so a row the manager emits but the session lacks stays hidden.
     * loadActivity resets it; loadSubActivities appends to it.
     */
    private val subactivitiesSession = SubactivityPageSession()
    /**
     * Rebuilt on every render. Each row lands in exactly one key. The ALL key only receives rows
     * matching no other branch, and no filter reads that key, because the ALL filter uses
     * allSubActivitiesCache instead.
     */
    private var subActivitiesByStatusCache: Map<FilterActivityStatusApoloEnum, List<SubactivityApoloModel>> =
        emptyMap()

    /**
     * Kept so that loadActivity can stop the previous activity's collectors before starting new
     * ones; otherwise an old collector could keep writing its activity into the fresh state.
     */
    private var observeActivityJob: Job? = null
    private var observeSubactivitiesJob: Job? = null

    companion object {
        /**
         * Page size sent with each request for the next page of subactivity ids.
         */
        private const val LIMIT_SUBACTIVITIES = 30
    }

    /**
     * Single entry point from the UI. Each intent maps to one private handler or to a direct state
     * update; none of them returns a result.
     */
    fun onIntent(intent: DetailActivityApoloIntent) {
        when (intent) {
            is DetailActivityApoloIntent.LoadActivity ->
                loadActivity(intent.activityId)

            is DetailActivityApoloIntent.LoadMoreSubActivities ->
                loadNextSubActivitiesPage()  // cargar siguiente página de subactividades

            is DetailActivityApoloIntent.SelectSubActivitiesFilter ->
                applySubActivitiesFilter(intent.filter)

            is DetailActivityApoloIntent.ClearMessageContext ->
                clearMessageContext()

            is DetailActivityApoloIntent.PreConfirmActivityControl ->
                preConfirmActivityControl(intent.control)

            is DetailActivityApoloIntent.ConfirmActivityControl ->
                confirmActivityControl()

            is DetailActivityApoloIntent.SuccessFinished -> {  // se acabó la actividad exitosamente
                // postValue lets this run off the main thread; the Event wrapper lets the observer
                // consume the navigation once.
                _event.postValue(
                    Event(DetailActivityApoloEvent.NavigatePop)
                )
            }

            is DetailActivityApoloIntent.ToggleSubActivityExpand ->
                toggleSubActivityExpand(intent.subactivityId)

            is DetailActivityApoloIntent.TargetSubActivityForEvidence ->
                targetSubActivityForEvidence(intent.subactivityId)

            is DetailActivityApoloIntent.ClearScrollToSubActivity ->
                clearScrollToSubActivity()

            is DetailActivityApoloIntent.CheckSubActivityStatusAfterReturn ->
                checkSubActivityStatusAfterReturn()

            is DetailActivityApoloIntent.OnSubActivityFinishedFromEvidence ->
                moveToNextSubActivity(intent.subactivityId)

            is DetailActivityApoloIntent.OnSubActivityReturnedWithoutFinishing ->
                _state.update { it.copy(scrollToSubActivityId = intent.subactivityId) }

            is DetailActivityApoloIntent.SubActivityFinished -> {
                // Uploads pending evidences first, then completes the subactivity, then moves to
                // the next one when completion succeeds.
                finishedSubActivity(intent.subactivityId)
            }

            is DetailActivityApoloIntent.GetNextPageSubActivities -> {
                // Ignored while another subactivity load is running, because loadSubActivities
                // checks isLoadingSubActivities first.
                loadSubActivities(intent.activityId, intent.lastSubActivityId)
            }
        }
    }

    /**
     * Espera a que termine la carga en curso y recupera el detalle con las subactividades
     * ya cargadas en la sesión.
     */
    suspend fun reloadAfterSocketReconnect(activityId: Long) {
        // Suspends until both loading flags are false, so the ids snapshot below is not taken
        // while a load is still changing the session. If a load never ends, this call keeps
        // waiting.
        state.first { !it.isLoading && !it.isLoadingSubActivities }
        // Taken before launching, so recovery asks for the same set of ids the screen already
        // shows.
        val loadedIds = subactivitiesSession.snapshotIds()
        // Raised before the launch so that loadActivity and loadSubActivities return early until
        // recovery ends.
        _state.update { it.copy(isLoadingSubActivities = true) }
        // The function returns as soon as this is launched; callers wait only for the idle check
        // above, not for the recovery itself.
        viewModelScope.launch {
            try {
                // On Success the returned data is not used. The rows are read again from the first
                // emission of observeSubactivities and rendered against the session ids.
                when (val result = repositoryApolo.recoverActivityDetail(activityId, loadedIds)) {
                    is Result.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is Result.Success ->
                        renderSubactivities(repositoryApolo.observeSubactivities(activityId).first())
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing viewModelScope is not shown to the
                // user as an error.
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error(e.message ?: "Error al recuperar el detalle"))
                }
            } finally {
                // Cleared on success, error and cancellation alike, so later loads are not blocked
                // forever.
                _state.update { it.copy(isLoadingSubActivities = false) }
            }
        }
    }

    // ──────────── Carga ────────────

    private fun loadActivity(activityId: Long) {
        // Drops the request while any load is running, including a reconnect recovery; the caller
        // gets no feedback that it was skipped.
        if (_state.value.isLoading || _state.value.isLoadingSubActivities) return

        // Cancelled synchronously so that the old collectors stop before the state is replaced
        // below; the coroutine then joins them before clearing the caches.
        observeActivityJob?.cancel()
        observeSubactivitiesJob?.cancel()

        // Replaces the whole state, not a copy. The selected filter, expanded and scroll targets,
        // messages and lastControl all return to the defaults of DetailActivityApoloState.
        _state.value = DetailActivityApoloState(
            isLoadingSubActivities = true,
            isLoading = true,
        )

        viewModelScope.launch {
            try {
                // cancelAndJoin waits until the old collectors have fully finished, so none can
                // render into the caches after they are cleared below.
                observeActivityJob?.cancelAndJoin()
                observeSubactivitiesJob?.cancelAndJoin()

                // Cleared before the sync, so a failed sync leaves an empty list instead of rows
                // from a previous activity.
                allSubActivitiesCache = emptyList()
                subActivitiesByStatusCache = emptyMap()
                subactivitiesSession.reset()

                // On Error only a message is set and no collectors are started; the screen stays
                // empty until another LoadActivity arrives.
                when (val syncResult = repositoryApolo.syncActivityDetailPage(activityId)) {
                    is Result.Error -> {
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(syncResult.message))
                        }
                    }

                    is Result.Success -> {
                        // Seeds the session with the first page returned by the sync; every render
                        // after this point is limited to these ids plus later appended pages.
                        subactivitiesSession.reset(syncResult.data)
                        // The activity is read once before rendering so that it is already in
                        // state when paging checks activity.subactivitiesCount.
                        val activity = repositoryApolo.observeActivity(activityId).first()
                        _state.update { it.copy(activity = activity) }

                        // The first emission is rendered right away; the collector started next
                        // re-renders every later emission.
                        val subactivities = repositoryApolo.observeSubactivities(activityId).first()

                        renderSubactivities(subactivities)
                        observeSubActivitiesCurrentVisit(activityId)
                        // Started as a child of this coroutine, so it keeps collecting after the
                        // try block finishes, and cancelling this job stops only the activity
                        // collector.
                        observeActivityJob = launch {
                            repositoryApolo.observeActivity(activityId).collect { updated ->
                                _state.update { it.copy(activity = updated) }
                            }
                        }
                    }
                }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error(e.message ?: "Error al cargar el detalle"))
                }
            } finally {
                // Clears both flags once the initial load ends. The collectors started above keep
                // running after this point.
                _state.update { it.copy(isLoading = false, isLoadingSubActivities = false) }
            }
        }
    }

    /**
     * Replaces any earlier subactivity collector; each emission re-renders against the current
     * session ids and the current filter.
     */
    private fun observeSubActivitiesCurrentVisit(activityId: Long) {
        observeSubactivitiesJob?.cancel()
        observeSubactivitiesJob = viewModelScope.launch {
            repositoryApolo.observeSubactivities(activityId).collect { subactivities ->
                renderSubactivities(subactivities)
            }
        }
    }

    /**
     * Llena el caché con las subactividades de la sesión, aplica el filtro activo y actualiza el estado.
     * Se usa tanto para la carga inicial como para las páginas siguientes.
     */
    internal fun renderSubactivities(cached: List<SubactivityApoloModel>) {
        // Indexes the emitted rows by id; if an id appears twice, associateBy keeps the last one.
        val cachedById = cached.associateBy { subactivity -> subactivity.id }
        // Order follows the session, not the emitted list, and session ids without a row are
        // dropped. Example: session [5, 9, 12] with emitted rows 9, 5 and 40 gives [5, 9]; 12 is
        // missing and 40 is not in the session.
        allSubActivitiesCache = subactivitiesSession.snapshotIds().mapNotNull { id ->
            cachedById[id]
        }
        // The branches are checked in order, so readonly wins. A readonly row whose status is
        // Completed is counted as ONLY_READ, not as COMPLETED.
        subActivitiesByStatusCache = allSubActivitiesCache.groupBy { subActivity ->
                when {
                    subActivity.readonly -> FilterActivityStatusApoloEnum.ONLY_READ
                    subActivity.status == SubactivityStatusApoloCatalog.Completed -> FilterActivityStatusApoloEnum.COMPLETED
                    // A Pending row counts as in progress when any of its three evidence lists is
                    // non-empty.
                    subActivity.status == SubactivityStatusApoloCatalog.Pending &&
                            (subActivity.evidences.isNotEmpty() ||
                                    subActivity.pendingUploadEvidences.isNotEmpty() ||
                                    subActivity.uploadedEvidences.isNotEmpty()) ->
                        FilterActivityStatusApoloEnum.IN_PROGRESS
                    // Pending rows that reach this branch have no evidence in any of the three
                    // lists. Rows with any other non-readonly status fall to the ALL key below.
                    subActivity.status == SubactivityStatusApoloCatalog.Pending ->
                        FilterActivityStatusApoloEnum.PENDING
                    else -> FilterActivityStatusApoloEnum.ALL
                }
            }
        // Re-applies the current selection, so the visible rows and the counts refresh without
        // changing which filter is chosen.
        applySubActivitiesFilter(_state.value.selectedFilterStatus)
    }

    /**
     * Consulta la página de ids de subactividades, la agrega a la sesión y actualiza el estado.
     * @param lastSubActivityId cursor de la última subactividad cargada (null = primera página)
     */
    private fun loadSubActivities(activityId: Long, lastSubActivityId: Long? = null) {
        // Drops the request while any subactivity load is running; the flag is raised before
        // launching, so a second call made right away also returns.
        if (_state.value.isLoadingSubActivities) return
        _state.update { it.copy(isLoadingSubActivities = true) }
        viewModelScope.launch {
            try {
                // A null cursor asks for the first page; otherwise the page after
                // lastSubActivityId, with at most LIMIT_SUBACTIVITIES ids.
                when (val result =
                    repositoryApolo.syncSubactivitiesPageIds(activityId, lastSubActivityId,LIMIT_SUBACTIVITIES)) {
                    is Result.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is Result.Success -> {
                        // The new ids are appended first, so the render that follows shows the old
                        // pages plus this one in session order.
                        subactivitiesSession.append(result.data)

                        renderSubactivities(repositoryApolo.observeSubactivities(activityId).first())
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error(e.message ?: "Error al cargar subactividades"))
                }
            } finally {
                // Cleared on every outcome, so paging can resume after a failure.
                _state.update { it.copy(isLoadingSubActivities = false) }
            }
        }
    }

    /**
     * Refresca solo cuando el socket no está conectado.
     */
    private suspend fun refreshSubActivitiesIfSocketIsDown() {
        // When the socket reports it is connected, nothing is synced here, and any new status
        // arrives only through the collectors started by loadActivity.
        if (LibData360Provider.provideApoloSocketManager().isConnected()) return
        // With no activity loaded there is no id to sync, so nothing happens.
        val activity = _state.value.activity ?: return

        // The result of the sync is not checked; the subactivity collector is what renders any
        // change.
        repositoryApolo.syncAllSubactivities(activity.id)
    }

    private fun loadNextSubActivitiesPage() {
        // Example: subactivitiesCount 75 with 60 rows loaded requests up to 30 more after afterId;
        // once 75 rows are loaded, this returns without a request.
        if (_state.value.isLoadingSubActivities) return
        val activity = _state.value.activity ?: return
        if (allSubActivitiesCache.size >= activity.subactivitiesCount) return
        loadSubActivities(activity.id, lastSubActivityId = subactivitiesSession.afterId)
    }

    // ──────────── Filtros ────────────

    /**
     * Filtra el cache local sin nueva llamada de red.
     */
    private fun applySubActivitiesFilter(filter: FilterActivityStatusApoloEnum) {
        // ALL shows the whole cache, including rows that match no other status; any other filter
        // shows its group, or an empty list when no row matched it.
        val filtered: List<SubactivityApoloModel> = when (filter) {
            FilterActivityStatusApoloEnum.ALL -> allSubActivitiesCache
            else -> subActivitiesByStatusCache[filter].orEmpty()
        }

        // Counts are always taken from the full cache, so they do not change when the user
        // switches filters.
        val filterOptions: List<FilterActivityStatusApolo> = buildFilterModels(filter)

        // loadedSubActivitiesCount is the size of the full cache, not of the filtered list.
        _state.update {
            it.copy(
                subActivities = filtered,
                loadedSubActivitiesCount = allSubActivitiesCache.size,
                filters = filterOptions,
                selectedFilterStatus = filter
            )
        }
    }

    /**
     * Builds five chips in a fixed order, with exactly one marked selected. Example: 10 rows with
     * 2 readonly, 3 completed, 1 pending with evidence and 4 pending give ALL 10, PENDING 4,
     * IN_PROGRESS 1, COMPLETED 3, ONLY_READ 2. The ALL count can exceed the sum of the other four
     * when some rows fell to the else branch.
     */
    private fun buildFilterModels(selectedFilter: FilterActivityStatusApoloEnum): List<FilterActivityStatusApolo> {
        val total = allSubActivitiesCache.size
        val pending = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.PENDING].orEmpty().size
        val onlyRead = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.ONLY_READ].orEmpty().size
        val inProgress = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.IN_PROGRESS].orEmpty().size
        val completed = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.COMPLETED].orEmpty().size

        return listOf(
            FilterActivityStatusApolo(
                statusFilterOption = FilterActivityStatusApoloEnum.ALL,
                statusCount = total,
                isSelected = selectedFilter == FilterActivityStatusApoloEnum.ALL
            ),
            FilterActivityStatusApolo(
                statusFilterOption = FilterActivityStatusApoloEnum.PENDING,
                statusCount = pending,
                isSelected = selectedFilter == FilterActivityStatusApoloEnum.PENDING
            ),
            FilterActivityStatusApolo(
                statusFilterOption = FilterActivityStatusApoloEnum.IN_PROGRESS,
                statusCount = inProgress,
                isSelected = selectedFilter == FilterActivityStatusApoloEnum.IN_PROGRESS
            ),
            FilterActivityStatusApolo(
                statusFilterOption = FilterActivityStatusApoloEnum.COMPLETED,
                statusCount = completed,
                isSelected = selectedFilter == FilterActivityStatusApoloEnum.COMPLETED
            ),
            FilterActivityStatusApolo(
                statusFilterOption = FilterActivityStatusApoloEnum.ONLY_READ,
                statusCount = onlyRead,
                isSelected = selectedFilter == FilterActivityStatusApoloEnum.ONLY_READ
            )
        )
    }

    // ──────────── Control de actividad ────────────

    private fun preConfirmActivityControl(control: ActivityApoloControl) {
        // lastControl is stored before the dialog is shown so that ConfirmActivityControl can run
        // it later. RequestHelp stores it but shows no dialog, so it runs only once a confirm
        // intent arrives.
        viewModelScope.launch {
            _state.update { it.copy(lastControl = control) }
            when (control) {
                is ActivityApoloControl.Start ->
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Information(
                                "¿Deseas iniciar la actividad?",
                                true
                            )
                        )
                    }

                is ActivityApoloControl.Pause ->
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Information(
                                "¿Deseas pausar la actividad?",
                                true
                            )
                        )
                    }

                is ActivityApoloControl.Resume ->
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Information(
                                "¿Deseas reanudar la actividad?",
                                true
                            )
                        )
                    }

                is ActivityApoloControl.Complete ->
                    _state.update {
                        it.copy(
                            messageContext = TypeMessageContext.Information(
                                "¿Deseas finalizar la actividad?",
                                true
                            )
                        )
                    }

                is ActivityApoloControl.RequestHelp -> {
                    // Solicitar ayuda no pide confirmación adicional
                }
            }
        }
    }

    /**
     * Runs the control stored by preConfirmActivityControl; with none stored, nothing happens.
     */
    private fun confirmActivityControl() {
        viewModelScope.launch {
            when (val control = _state.value.lastControl) {
                is ActivityApoloControl.Start -> onStartActivity(control.activityId)
                is ActivityApoloControl.Pause -> onPauseActivity(control.activityId)
                is ActivityApoloControl.Resume -> onResumeActivity(control.activityId)
                is ActivityApoloControl.Complete -> onCompleteActivity(control.activityId)
                is ActivityApoloControl.RequestHelp -> onRequestHelpActivity(
                    control.activityId,
                    control.reason
                )

                else -> Unit
            }
            // Cleared right after the handler is launched, without waiting for its result, so a
            // repeated confirm does nothing.
            _state.update { it.copy(lastControl = null) }
        }
    }

    /**
     * Sets isLoading, executes the control and turns Success, Error or Denied into a message.
     * Unexpected exceptions are reported and shown as a fixed message, and isLoading is cleared on
     * every outcome. The next three handlers follow the same steps.
     */
    private fun onStartActivity(activityId: Long) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }

                // Denied results carry a reason, which activityControlDeniedReasonMessage turns
                // into readable text.
                when (val result = repositoryApolo.executeActivityControl(
                    ActivityApoloControl.Start(activityId)
                )) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Actividad iniciada correctamente.",
                                    false
                                )
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is ActivityControlApoloResult.Denied ->
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.reason.activityControlDeniedReasonMessage()
                                )
                            )
                        }
                }
            } catch (e: Exception) {
                e.reportException()
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error("Error al iniciar la actividad."))
                }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Same flow as onStartActivity, with a Pause control and pause messages.
     */
    private fun onPauseActivity(activityId: Long) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }

                when (val result = repositoryApolo.executeActivityControl(
                    ActivityApoloControl.Pause(activityId)
                )) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Actividad pausada correctamente.",
                                    false
                                )
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is ActivityControlApoloResult.Denied ->
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.reason.activityControlDeniedReasonMessage()
                                )
                            )
                        }
                }
            } catch (e: Exception) {
                e.reportException()
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error("Error al pausar la actividad."))
                }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Same flow as onStartActivity, with a Resume control and resume messages.
     */
    private fun onResumeActivity(activityId: Long) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }

                when (val result = repositoryApolo.executeActivityControl(
                    ActivityApoloControl.Resume(activityId)
                )) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Actividad reanudada correctamente.",
                                    false
                                )
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is ActivityControlApoloResult.Denied ->
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.reason.activityControlDeniedReasonMessage()
                                )
                            )
                        }
                }
            } catch (e: Exception) {
                e.reportException()
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error("Error al reanudar la actividad."))
                }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Unlike the other controls, success here also sets successFinished in the state.
     */
    private fun onCompleteActivity(activityId: Long) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }

                when (val result = repositoryApolo.executeActivityControl(
                    ActivityApoloControl.Complete(activityId)
                )) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Actividad finalizada correctamente.",
                                    false
                                ),
                                successFinished = true
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is ActivityControlApoloResult.Denied ->
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.reason.activityControlDeniedReasonMessage()
                                )
                            )
                        }
                }
            } catch (e: Exception) {
                e.reportException()
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error("Error al finalizar la actividad."))
                }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * The reason text is passed to the manager unchanged.
     */
    private fun onRequestHelpActivity(
        activityId: Long,
        reason: String
    ) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }

                when (val result = repositoryApolo.executeActivityControl(
                    ActivityApoloControl.RequestHelp(
                        activityId,
                        reason
                    )
                )) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Solicitud de soporte enviada correctamente.",
                                    false
                                )
                            )
                        }
                    }

                    is ActivityControlApoloResult.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is ActivityControlApoloResult.Denied ->
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.reason.activityControlDeniedReasonMessage()
                                )
                            )
                        }
                }
            } catch (e: Exception) {
                e.reportException()
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error("Error al solicitar soporte para la actividad."))
                }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Uploads evidences, completes the subactivity, and on success refreshes only when the socket
     * is down, then advances to the next subactivity. The refresh runs before the next item is
     * chosen, but the choice still reads the cache as it stands, which the subactivity collector
     * updates.
     */
    private fun finishedSubActivity(subactivityId: Long) {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }

                // The upload result is not checked. An exception thrown here skips completion and
                // is shown with the message of the catch block below.
                repositoryApolo.uploadPendingSubactivityEvidences(subactivityId)

                // Errors and denials leave the expanded and scroll targets unchanged.
                when (val result = repositoryApolo.completeSubactivity(subactivityId)) {
                    is ActivityControlApoloResult.Success -> {
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Information(
                                    "Subactividad finalizada correctamente.",
                                    false
                                )
                            )
                        }

                        refreshSubActivitiesIfSocketIsDown()
                        moveToNextSubActivity(subactivityId)
                    }

                    is ActivityControlApoloResult.Error ->
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }

                    is ActivityControlApoloResult.Denied ->
                        _state.update {
                            it.copy(
                                messageContext = TypeMessageContext.Error(
                                    result.reason.activityControlDeniedReasonMessage()
                                )
                            )
                        }
                }
            } catch (e: Exception) {
                e.reportException()
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error("Error al obtener el detalle de la subactividad."))
                }
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Used as an expression without else, so the when must cover every ActivityApoloDeniedReason,
     * and a new reason needs a branch here. Reasons that carry data are matched with is and
     * include their values in the text; the others are compared directly.
     */
    private fun ActivityApoloDeniedReason.activityControlDeniedReasonMessage(): String =
        when (this) {
            is ActivityApoloDeniedReason.InvalidActivityStatus -> {
                "La actividad tiene un estado inválido. " +
                        "estado actual: $current, estado esperado: $expected"
            }

            is ActivityApoloDeniedReason.InvalidSubactivityStatus -> {
                "La subactividad tiene un estado inválido. " +
                        "estado actual: $current, estado esperado: $expected"
            }

            ActivityApoloDeniedReason.ActivityNotManaged -> {
                "La actividad no está gestionada por el usuario."
            }

            is ActivityApoloDeniedReason.FlagDisabled -> {
                "La actividad tiene una bandera deshabilitada: $flag"
            }

            is ActivityApoloDeniedReason.MissingEvidences -> {
                "La actividad tiene evidencias faltantes. " +
                        "evidencias esperadas: $required, evidencias actuales: $uploaded"
            }

            is ActivityApoloDeniedReason.SubactivitiesPending -> {
                "La actividad tiene subactividades pendientes. " +
                        "subactividades pendientes: $pending"
            }

            is ActivityApoloDeniedReason.WrongActivityType -> {
                "El tipo de actividad es incorrecto. " +
                        "tipo esperado: $expected"
            }

            ActivityApoloDeniedReason.SubactivityIsReadonly -> {
                "La subactividad es de solo lectura."
            }

            ActivityApoloDeniedReason.DetailNotSynced -> {
                "El detalle de la actividad no está sincronizado."
            }

            ActivityApoloDeniedReason.SubactivityDoesNotBelongToActivity -> {
                "La subactividad no pertenece a la actividad."
            }
        }

    /**
     * Setting None hides any dialog or message; it also drops a pending confirmation prompt, but
     * lastControl stays stored.
     */
    private fun clearMessageContext() {
        _state.update { it.copy(messageContext = TypeMessageContext.None) }
    }

    /**
     * Tapping the expanded row collapses it and clears the scroll target; tapping another row
     * expands that row and scrolls to it. Example: with 7 expanded, tapping 7 gives null, while
     * tapping 9 gives 9.
     */
    private fun toggleSubActivityExpand(subactivityId: Long) {
        _state.update { current ->
            val newId = if (current.expandedSubActivityId == subactivityId) null else subactivityId
            current.copy(
                expandedSubActivityId = newId,
                scrollToSubActivityId = newId
            )
        }
    }

    /**
     * Remembers which subactivity went to evidence capture, and the status it had then, so that
     * checkSubActivityStatusAfterReturn can tell whether it was completed meanwhile; both are null
     * when no capture is pending.
     */
    private var pendingEvidenceSubActivityId: Long? = null
    private var pendingEvidenceInitialStatus: SubactivityStatusApoloCatalog? = null

    /**
     * If the id is not in the cache, the stored status is null, and any Completed status on return
     * then counts as finished during capture.
     */
    private fun targetSubActivityForEvidence(subactivityId: Long) {
        pendingEvidenceSubActivityId = subactivityId
        pendingEvidenceInitialStatus = allSubActivitiesCache
            .firstOrNull { it.id == subactivityId }?.status
        _state.update { it.copy(expandedSubActivityId = subactivityId) }
    }

    private fun clearScrollToSubActivity() {
        _state.update { it.copy(scrollToSubActivityId = null) }
    }

    /**
     * Does nothing unless a capture is pending. Both fields are cleared after either branch, so a
     * second call is a no-op.
     */
    private fun checkSubActivityStatusAfterReturn() {
        val subActivityId = pendingEvidenceSubActivityId ?: return
        // Si la subactividad quedó completada durante la captura de evidencias, se avanza a la siguiente
        val subActivity = allSubActivitiesCache.firstOrNull { it.id == subActivityId }
        // Example: Pending when capture began and Completed now moves on to the next row;
        // Completed at both points only scrolls back to the same row.
        val finishedInSession = subActivity?.status == SubactivityStatusApoloCatalog.Completed &&
                pendingEvidenceInitialStatus != SubactivityStatusApoloCatalog.Completed
        if (finishedInSession) {
            moveToNextSubActivity(subActivityId)
        } else {
            _state.update { it.copy(scrollToSubActivityId = subActivityId) }
        }
        pendingEvidenceSubActivityId = null
        pendingEvidenceInitialStatus = null
    }

    /**
     * Picks the row to expand after one is finished: the next open row after it, otherwise the row
     * right after it, and loads another page when the finished row was the last loaded one.
     */
    private fun moveToNextSubActivity(finishedSubactivityId: Long) {
        // Falls back to the rows in the state when the cache is empty.
        val sourceList = if (allSubActivitiesCache.isNotEmpty()) {
            allSubActivitiesCache
        } else {
            _state.value.subActivities
        }

        val currentIndex = sourceList.indexOfFirst { it.id == finishedSubactivityId }

        // Example: rows [A completed, B readonly, C pending] with A finished at index 0 pick C. If
        // every later row is completed or readonly, the row right after the finished one is used.
        val nextContextual = if (currentIndex != -1 && currentIndex + 1 < sourceList.size) {
            sourceList.drop(currentIndex + 1)
                .firstOrNull {
                    it.status != SubactivityStatusApoloCatalog.Completed && !it.readonly
                }
                ?: sourceList.getOrNull(currentIndex + 1)
        } else if (currentIndex == -1) {
            // When the finished id is not in the list, the first open row in the whole list is
            // chosen, or none.
            sourceList.firstOrNull {
                it.status != SubactivityStatusApoloCatalog.Completed && !it.readonly
            }
        } else {
            // The finished row was the last one loaded, so nothing is expanded.
            null
        }

        // When there is no next row, the scroll target stays on the finished row so the view does
        // not jump.
        _state.update {
            it.copy(
                expandedSubActivityId = nextContextual?.id,
                scrollToSubActivityId = nextContextual?.id ?: finishedSubactivityId
            )
        }

        // Example: with 30 rows loaded out of 45 and the row at index 29 finished, the next page
        // is requested; with 45 of 45 loaded, nothing is requested.
        if (currentIndex != -1 && currentIndex + 1 >= sourceList.size) {
            val activity = _state.value.activity
            if (sourceList.size < (activity?.subactivitiesCount ?: 0)) {
                loadNextSubActivitiesPage()
            }
        }
    }
}
