/*
 * Keeps the state of a detail screen that lists activities grouped by status, and approves single
 * sub-activities from it. The state starts with the date held in SingletonPgc, and every change
 * goes through onIntent. LoadDetail starts a collection of a filtered activities flow from
 * PocManager; each emission is turned into rows of headers and activities. ApproveSubActivity
 * shows a loading overlay and reports errors through typeMessageContext, and ClearMessageContext
 * clears that message. All output goes into the _state StateFlow; no code here posts to _event.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.SingletonPgc
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcDetailItem
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcKpiType
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.getTypeFilterByKpiType
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.toPgcDetailItemActivity
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusSubActivity
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.usecases.work.poc.ActivitiesStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<PgcDetailViewState, Event<PgcDetailViewEvent>>(context) {
    /**
     * Backing flow for state, starting from the defaults of PgcDetailViewState; every branch below
     * writes here.
     */
    override val _state: MutableStateFlow<PgcDetailViewState> = MutableStateFlow(PgcDetailViewState())
    override val _event: MutableLiveData<Event<PgcDetailViewEvent>> = MutableLiveData<Event<PgcDetailViewEvent>>()
    override val state: StateFlow<PgcDetailViewState> get() = _state
    override val event: LiveData<Event<PgcDetailViewEvent>> get() = _event

    /**
     * One PocManager from LibData360Provider, used both by the detail collection and by approval.
     */
    private val pocManager: PocManager = LibData360Provider.providePocManager()

    /**
     * The running detail collection, kept so a new LoadDetail can cancel it; null until the first
     * load.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            launch {
                // currentDate is copied once, when the view model is created; a later change to
                // SingletonPgc.date does not reach loads made by this instance.
                _state.update { it.copy(currentDate = SingletonPgc.date) }
            }
        }
    }

    /**
     * Each intent runs in its own viewModelScope coroutine, so approvals and loads can overlap;
     * only loads replace one another.
     */
    fun onIntent(intent: PgcDetailIntent) {
        viewModelScope.launch {
            when (intent) {
                is PgcDetailIntent.LoadDetail -> {
                    // The collection keeps writing to state for as long as the flow emits, so
                    // without this cancel an older kpiType or id360 could overwrite the newer
                    // list.
                    loadJob?.cancel()
                    // Child of the intent coroutine; cancelling loadJob stops only this
                    // collection, not the rest of the view model.
                    loadJob = launch {
                        loadPgcDetail(intent.kpiType, intent.id360)
                    }
                }

                is PgcDetailIntent.ApproveSubActivity -> {
                    approveSubActivity(intent.subActivityId)
                }

                PgcDetailIntent.ClearMessageContext -> {
                    // Resets to None so a message shown once is not shown again from the kept
                    // state.
                    _state.value = _state.value.copy(typeMessageContext = TypeMessageContext.None)
                }
            }
        }
    }


    /**
     * Approves one sub-activity and reports failure through typeMessageContext. On success it only
     * clears isLoadingOverlay.
     */
    private suspend fun approveSubActivity(subActivityId: Long) {
        // The overlay is raised before the suspending call, and each of the three result branches
        // lowers it again.
        _state.update { it.copy(isLoadingOverlay = true) }

        val result =
            pocManager.changeStatusSubActivity(ChangeStatusSubActivity.Approved(subActivityId))

        // On success pgcDetails is not rebuilt here; a new list can only come through the detail
        // flow still being collected, if that flow emits.
        when (result) {
            is ChangeStatusSubActivityUseCase.Result.Error -> {
                Timber.e("Error approving sub-activity: $subActivityId, message: ${result.message}")
                _state.update {
                    it.copy(
                        isLoadingOverlay = false,
                        typeMessageContext = TypeMessageContext.Error(
                            "Error al aprobar la sub-actividad: ${result.message}"
                        )
                    )
                }
            }

            is ChangeStatusSubActivityUseCase.Result.ErrorEvidences -> {
                // ErrorEvidences carries errorMessage, not message, so it gets its own log line
                // and its own user text.
                Timber.e("Error approving sub-activity due to evidences: $subActivityId, message: ${result.errorMessage}")
                _state.update {
                    it.copy(
                        isLoadingOverlay = false,
                        typeMessageContext = TypeMessageContext.Error(
                            "Error al aprobar la sub-actividad debido a las evidencias: ${result.errorMessage}"
                        )
                    )
                }
            }

            is ChangeStatusSubActivityUseCase.Result.Success -> {
                Timber.d("Sub-activity approved successfully: $subActivityId")
                _state.update { it.copy(isLoadingOverlay = false) }
            }
        }
    }

    /**
     * Collects activities for one KPI type and turns each emission into pgcDetails rows and a flat
     * detailActivities list; it suspends for as long as the flow is collected.
     */
    private suspend fun loadPgcDetail(
        kpiType: PgcKpiType,
        id360: Long?
    ) {
        // Returns before touching state, so isLoading, kpiType and both lists keep their previous
        // values.
        if (kpiType == PgcKpiType.NO_ACTION) return
        Timber.d("Fetching detail activities for type: $kpiType, id360: $id360")
        // kpiType is stored with the loading flag so the screen knows which type the coming rows
        // belong to.
        _state.update { it.copy(isLoading = true, kpiType = kpiType) }
        // The filter is built from kpiType, the stored currentDate and id360, which may be null.
        // distinctUntilChanged skips an emission equal to the one before it, so no work or state
        // update is repeated for it.
        pocManager
            .observerActivitiesByFilter(
                getTypeFilterByKpiType(
                    kpiType,
                    state.value.currentDate,
                    id360
                )
            )
            .distinctUntilChanged()
            .collectLatest { result ->
                if (result.isEmpty()) {
                    // An empty emission clears both lists and ends loading, so rows from an
                    // earlier emission are not left on screen.
                    _state.update { it.copy(isLoading = false, pgcDetails = emptyList(), detailActivities = emptyList()) }
                    return@collectLatest
                }

                val uiItems = mutableListOf<PgcDetailItem>()

                // Only the COLLABORATOR type gets a top header: the first collaborator of the
                // first status group that has one. If no group has collaborators, no header is
                // added.
                if (kpiType == PgcKpiType.COLLABORATOR) {
                    val firstCollaborator = result
                        .flatMap { it.collaborators }
                        .firstOrNull()

                    firstCollaborator?.let {
                        uiItems.add(PgcDetailItem.CollaboratorHeader(it))
                    }
                }

                // Groups keep the order of the result list, each giving one Header and then its
                // activity rows. Example: Approved with collaborators holding 3 and 2 activities
                // gives Header("Aprobados", count 5), then the rows of the first collaborator,
                // then those of the second.
                result.forEach { status ->
                    when (status) {
                        is ActivitiesStatus.Approved -> {
                            // The count is the number of activities in all collaborators of this
                            // group, not the number of rows added after the header.
                            val totalInGroup = status.collaborators.flatMap { it.activities }.size
                            uiItems.add(
                                PgcDetailItem.Header(
                                    title = "Aprobados",
                                    count = totalInGroup,
                                    status = ActivityStatusCatalog.Approved
                                )
                            )
                            status.collaborators.forEach { collaborator ->
                                uiItems.addAll(collaborator.toPgcDetailItemActivity(kpiType))
                            }
                        }

                        is ActivitiesStatus.Completed -> {
                            val totalInGroup = status.collaborators.flatMap { it.activities }.size
                            uiItems.add(
                                PgcDetailItem.Header(
                                    title = "Completados",
                                    count = totalInGroup,
                                    status = ActivityStatusCatalog.Completed
                                )
                            )
                            status.collaborators.forEach { collaborator ->
                                uiItems.addAll(collaborator.toPgcDetailItemActivity(kpiType))
                            }
                        }

                        is ActivitiesStatus.Declined -> {
                            val totalInGroup = status.collaborators.flatMap { it.activities }.size
                            uiItems.add(
                                PgcDetailItem.Header(
                                    title = "Rechazados",
                                    count = totalInGroup,
                                    status = ActivityStatusCatalog.Declined
                                )
                            )
                            status.collaborators.forEach { collaborator ->
                                uiItems.addAll(collaborator.toPgcDetailItemActivity(kpiType))
                            }
                        }

                        is ActivitiesStatus.Pending -> {
                            val totalInGroup = status.collaborators.flatMap { it.activities }.size
                            uiItems.add(
                                PgcDetailItem.Header(
                                    title = "Pendiente",
                                    count = totalInGroup,
                                    status = ActivityStatusCatalog.Pending
                                )
                            )
                            status.collaborators.forEach { collaborator ->
                                uiItems.addAll(collaborator.toPgcDetailItemActivity(kpiType))
                            }
                        }

                        is ActivitiesStatus.Progress -> {
                            // Progress groups use the Started catalog status in their header.
                            val totalInGroup = status.collaborators.flatMap { it.activities }.size
                            uiItems.add(
                                PgcDetailItem.Header(
                                    title = "Progreso",
                                    count = totalInGroup,
                                    status = ActivityStatusCatalog.Started
                                )
                            )
                            status.collaborators.forEach { collaborator ->
                                uiItems.addAll(collaborator.toPgcDetailItemActivity(kpiType))
                            }
                        }
                    }
                }
                // detailActivities holds the same activities in the same group and collaborator
                // order, without headers, so a caller can read them apart from the display rows.
                _state.update {
                    it.copy(
                        isLoading = false,
                        pgcDetails = uiItems,
                        detailActivities = result.flatMap { status -> status.collaborators }
                            .flatMap { collaborator -> collaborator.activities }
                    )
                }
            }
    }
}
