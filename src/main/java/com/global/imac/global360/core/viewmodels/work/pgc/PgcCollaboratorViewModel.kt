/*
 * Backs a collaborator's work screen, tracking the selected date, that day's schedule, the
 * working-day status and the day's activities in one state flow. Construction starts four
 * coroutines: a schedule observer that follows the current date, a one-shot working-day sync, a
 * date observer that re-syncs and observes activities, and a one-minute ticker that adds attention
 * time. UI intents enter through onIntent, which raises the loading flag and hands the intent to
 * PgcCollaboratorIntentHandler. allActivities keeps the unfiltered list, and the visible list is
 * always derived from it by the active status filter.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.extensions.emptySchedule
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.SingletonPgc
import com.global.imac.global360.ui.screens.work.reports.pgc.collaborator.buildFilters
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusActivity
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusSubActivity
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.managers.workingday.WorkingDayPocManager
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import com.global.imac.libdata360.utils.DateUtils
import com.global.imac.libdata360.utils.RangeDateType
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcCollaboratorViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context
) : BaseViewModelContext<PgcCollaboratorState, Event<PgcCollaboratorEvent>>(
    context = context
) {

    /**
     * Handle to the running ticker loop, kept so a repeated startGlobalTicker call cancels the old
     * loop instead of running two.
     */
    private var tickerJob: Job? = null
    /**
     * Single source of screen state; every method changes it through update so that concurrent
     * coroutines do not overwrite each other's fields.
     */
    public override val _state: MutableStateFlow<PgcCollaboratorState> =
        MutableStateFlow(PgcCollaboratorState())
    override val _event: MutableLiveData<Event<PgcCollaboratorEvent>> = MutableLiveData()
    override val state: StateFlow<PgcCollaboratorState> = _state
    override val event: LiveData<Event<PgcCollaboratorEvent>> = _event

    private val pocManager: PocManager = LibData360Provider.providePocManager()
    private val workManager: WorkingDayPocManager = LibData360Provider.provideWorkingDayPocManager()
    /**
     * Unfiltered copy of the latest activity emission; filtering reads from here, so switching
     * filters never loses hidden activities.
     */
    private var allActivities: List<CollaboratorActivityModel> = emptyList()

    /**
     * The four children run concurrently; observeDateChanges and startGlobalTicker launch their
     * own jobs and return at once, while the schedule observer runs until viewModelScope is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            launch { observeWeeklySchedule() }
            launch { workingDaySync() }
            launch { observeDateChanges() }
            launch { startGlobalTicker() }
        }
    }

    fun onIntent(intent: PgcCollaboratorIntent) {
        // Loading is raised before dispatch; each handled path is expected to clear it again.
        emitLoading(true)
        viewModelScope.launch {
            // PgcCollaboratorIntentHandler maps each intent to its call below.
            PgcCollaboratorIntentHandler(intent, this@PgcCollaboratorViewModel)()
        }
    }

    /* Stores the selected date; the date observer reloads the activities for it. */
    internal fun changeDate(date: Date) {
        SingletonPgc.date = date
        // Loading is cleared here only when the date did not change, because distinctUntilChanged
        // then suppresses the reload that would otherwise clear it.
        _state.update { it.copy(currentDate = date, isLoading = if (it.currentDate == date) false else it.isLoading) }
    }

    /* Reactive observation of the weekly schedule from the library.
       Falls back to an empty schedule when none exists for the current date. */
    internal suspend fun observeWeeklySchedule() {
        // A schedule is chosen again whenever the library emits or the current date changes.
        // A schedule matches when its entry falls on the same day as the current date.
        pocManager.getMyWeekSchedule().combine(state.map { it.currentDate }.distinctUntilChanged()) { schedules, date ->
            schedules.firstOrNull { schedule -> DateUtils.millisIsSameRange(schedule.entryDateTimeMillis, date.time, RangeDateType.DAY) }
        }.distinctUntilChanged().collectLatest { stateModel ->
            if (stateModel != null) {
                // The distinctUntilChanged on the chosen schedule means this branch runs only when
                // the matching schedule actually differs from the last one.
                Timber.d("Schedule updated: $stateModel")
                _state.update { it.copy(isLoading = false, schedule = stateModel) }
            } else {
                Timber.d("No schedule found for current date")
                // Example: with entries for Monday and Tuesday, selecting Wednesday finds no
                // same-day match and shows the empty schedule.
                _state.update { it.copy(isLoading = false, schedule = emptySchedule()) }
            }
        }
    }

    /* Syncs the working day status from the library into the workDayStatus pair. */
    internal suspend fun workingDaySync() {
        // A one-time read; the status is not observed, so updateWorkingDayStatus re-runs this to
        // refresh it.
        when (val status = workManager.getStatus(true)) {
            is Status.Error -> {
                Timber.e("Error syncing working day status: ${status.message}")
                _state.update { it.copy(isLoading = false) }
            }

            is Status.Success -> {
                // A success with null data leaves the state untouched, including isLoading, yet
                // the log below still runs.
                status.data?.let { dto ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            workDayStatus = WorkingDayStatus.getById(dto.idStatus) to dto
                        )
                    }
                }
                Timber.d("Working day status synced successfully: ${status.data}")
            }
        }
    }

    /* Reactive observation of date changes in the state.
       Triggers activity refresh whenever the date value changes. */
    internal fun observeDateChanges() {
        viewModelScope.launch {
            // collectLatest cancels the previous date's sync and activity collection as soon as a
            // new date arrives, so a late emission for an old date cannot overwrite the list.
            state.map { it.currentDate }.distinctUntilChanged().collectLatest { date ->
                getActivitiesForCurrentDate(date)
            }
        }
    }

    // Observe activities for current calendar date (sync + reactive list).
    internal suspend fun getActivitiesForCurrentDate(newDate: Date) {
        // The sync runs before observation starts, so the first observed emission already reflects
        // the synced data.
        pocManager.syncMyActivities(newDate)
        pocManager.observerMyActivities(newDate).distinctUntilChanged()
            .collectLatest { activities ->
                allActivities = activities.map { it.copy() }
                // The full list is published first and the filters are rebuilt from the previous
                // filter list; the active filter is then reapplied below, so the visible list ends
                // up filtered again.
                _state.update {
                    it.copy(
                        isLoading = false,
                        activities = activities.map { activity -> activity.copy() },
                        activityStatusFilters = activities.buildFilters(
                            filters = _state.value.activityStatusFilters
                        )
                    )
                }
                val statusFilter = _state.value.activityStatusFilters.firstOrNull { it.isActive }
                // With no active filter the type falls back to UNKNOW, which shows every activity.
                val statusFilterType = statusFilter?.filterType ?: ActivityStatusCatalog.UNKNOW
                filterActivitiesByStatus(statusFilterType)
            }
    }

    /**
     * Filters by status in place: marks the matching filter active and replaces the visible list
     * from allActivities.
     */
    internal fun filterActivitiesByStatus(status: ActivityStatusCatalog) {
        _state.update {
            it.copy(
                isLoading = false,
                activityStatusFilters = it.activityStatusFilters.map { filter ->
                    filter.copy(
                        isActive = status != ActivityStatusCatalog.UNKNOW && filter.filterType == status
                    )
                },
                activities = when {
                    // UNKNOW also clears every isActive flag, since no filter type equals the
                    // clearing condition.
                    status == ActivityStatusCatalog.UNKNOW -> allActivities
                    // The Started filter also covers Resumed and Paused; for example, a list of
                    // one Started, one Paused and one Finished activity shows two under Started
                    // but only one under Paused.
                    status == ActivityStatusCatalog.Started -> {
                        allActivities.filter {
                            it.activityStatus == ActivityStatusCatalog.Started
                                    || it.activityStatus == ActivityStatusCatalog.Resumed
                                    || it.activityStatus == ActivityStatusCatalog.Paused
                        }
                    }

                    else -> {
                        allActivities.filter {
                            it.activityStatus == status
                        }
                    }
                }
            )
        }
    }

    internal fun startGlobalTicker() {
        tickerJob?.cancel()
        tickerJob = viewModelScope.launch {
            while (true) {
                // The delay comes before the update, so the first increment lands one minute after
                // start; the loop ends only when viewModelScope is cancelled.
                delay(TimeUnit.MINUTES.toMillis(1))
                updateActiveTasksTime()
            }
        }
        tickerJob?.start()
    }

    /**
     * Adds one minute of attention time to each running activity, in both the unfiltered list and
     * the visible list, because each holds its own copies.
     */
    private fun updateActiveTasksTime() {
        val updatedActivities = allActivities.map { activity ->
            val shouldIncrease =
                activity.activityStatus == ActivityStatusCatalog.Started ||
                        activity.activityStatus == ActivityStatusCatalog.Resumed

            activity.copy(
                attentionTimeSeconds = if (shouldIncrease) {
                    // Only Started and Resumed count as running; Paused keeps its time. Example: a
                    // Started activity at 300 seconds becomes 360 after one tick.
                    activity.attentionTimeSeconds + 60
                } else {
                    activity.attentionTimeSeconds
                }
            )
        }

        // These local increments last only until the next library emission, which replaces
        // allActivities and the visible list.
        allActivities = updatedActivities
        _state.update { currentState ->
            val updatedState = currentState.activities.map { activity ->
                val shouldIncrease =
                    activity.activityStatus == ActivityStatusCatalog.Started ||
                            activity.activityStatus == ActivityStatusCatalog.Resumed

                activity.copy(
                    attentionTimeSeconds = if (shouldIncrease) {
                        activity.attentionTimeSeconds + 60
                    } else {
                        activity.attentionTimeSeconds
                    }
                )
            }
            currentState.copy(activities = updatedState)
        }
    }

    /* Update activity state (start, pause, resume) through the library's PocManager.
       Any other target status is rejected. */
    internal suspend fun updateActivityState(
        activityId: Long,
        toStatusCatalog: ActivityStatusCatalog
    ) {
        // Only start, pause and resume are mapped; any other target returns early and clears
        // loading without calling the library.
        val changeStatusActivity = when (toStatusCatalog) {
            ActivityStatusCatalog.Started -> ChangeStatusActivity.Start(activityId = activityId)
            ActivityStatusCatalog.Paused -> ChangeStatusActivity.Pause(activityId = activityId)
            ActivityStatusCatalog.Resumed -> ChangeStatusActivity.Resume(activityId = activityId)
            else -> {
                Timber.w("Unsupported status change: $toStatusCatalog")
                emitLoading(false)
                return
            }
        }

        when (val result = pocManager.changeStatusActivity(changeStatusActivity)) {
            is ChangeStatusActivityUseCase.Result.Error -> {
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeScreenMessageContext = TypeMessageContext.Warning(result.message)
                    )
                }
            }

            is ChangeStatusActivityUseCase.Result.Success -> {
                // Success changes only the loading flag; the activity list changes only if the
                // observed activity flow emits.
                emitLoading(false)
            }
        }
    }

    /* Change sub-activity status to Progress to send it for evaluation. */
    internal suspend fun sendToEvaluateActivity(subActivityId: Long) {
        // Moving the sub-activity to Progress is what submits it for evaluation.
        when (val result = pocManager.changeStatusSubActivity(ChangeStatusSubActivity.Progress(subActivityId = subActivityId))) {
            is ChangeStatusSubActivityUseCase.Result.Error -> {
                Timber.e("Error evaluating sub-activity: $subActivityId, message: ${result.message}")
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeScreenMessageContext = TypeMessageContext.Warning(result.message)
                    )
                }
            }

            is ChangeStatusSubActivityUseCase.Result.ErrorEvidences -> {
                // Evidence failures report errorMessage rather than message, but are shown to the
                // user with the same warning type.
                Timber.e("Error evaluating sub-activity due to evidences: $subActivityId, message: ${result.errorMessage}")
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeScreenMessageContext = TypeMessageContext.Warning(result.errorMessage)
                    )
                }
            }

            is ChangeStatusSubActivityUseCase.Result.Success -> {
                Timber.d("Sub-activity evaluated successfully: $subActivityId")
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /* Compute next working day state and delegate to library.
       After a successful change, re-syncs the working day status. */
    internal suspend fun updateWorkingDayStatus() {
        _state.update { it.copy(isLoading = true) }

        // Transition table: Without goes to Started and Started goes to Finished; Finished and any
        // other status stay at or fall to Finished.
        val newStatus = when (_state.value.workDayStatus.first) {
            WorkingDayStatus.Without -> WorkingDayStatus.Started
            WorkingDayStatus.Started -> WorkingDayStatus.Finished
            WorkingDayStatus.Finished -> WorkingDayStatus.Finished
            else -> WorkingDayStatus.Finished
        }

        when (val status = workManager.changeStatus(newStatus, "", "")) {
            is Status.Error -> {
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeScreenMessageContext = TypeMessageContext.Warning(status.message)
                    )
                }
            }

            is Status.Success -> {
                _state.update { it.copy(isLoading = false) }
                // The change result carries no new status, so the pair in state is refreshed by
                // reading it again; a failed re-sync only logs.
                workingDaySync() // Re-sync to update the working day status
            }
        }
    }

    /**
     * Sets only the loading flag and leaves every other state field as it is.
     */
    private fun emitLoading(isLoading: Boolean) {
        _state.update { it.copy(isLoading = isLoading) }
    }
}
