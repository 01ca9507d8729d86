/*
 * A Hilt view model that loads one activity's detail and a paged list of its subactivities from
 * ActivitiesApoloManager, and publishes them through a single StateFlow. onIntent sends each UI
 * intent to a private handler. Every load path (first load, next page, reconnect recovery) syncs
 * through the repository, reads the cached subactivities and ends in renderSubactivities. That
 * method keeps only the ids recorded in subactivitiesSession, groups them by status and reapplies
 * the selected filter. The isLoading and isLoadingSubActivities flags act as guards so that these
 * paths do not overlap.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.global360.domain.models.apolo.activity.SubactivityPageSession
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.common.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DetailActivityPreviewApoloViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context
) : BaseViewModelContext<DetailActivityPreviewApoloState, Event<Any>>(context) {

    /**
     * Every change goes through update with copy, except loadActivity, which replaces the whole
     * state to drop the previous activity, filter and expanded row.
     */
    override val _state = MutableStateFlow(DetailActivityPreviewApoloState())
    override val state: StateFlow<DetailActivityPreviewApoloState> = _state.asStateFlow()

    override val _event = MutableLiveData<Event<Any>>()
    override val event: LiveData<Event<Any>> = _event

    private val repositoryApolo: ActivitiesApoloManager = LibData360Provider.provideActivitiesApoloManager()

    /**
     * Loaded subactivities in session order, limited to ids the session holds. Its size drives the
     * ALL count, loadedSubActivitiesCount and the stop condition for paging.
     */
    private var allSubActivitiesCache: List<SubactivityApoloModel> = emptyList()
    /**
     * Reset on each loadActivity, reset with the first page's data, and appended with each later
     * page. snapshotIds decides which cached subactivities are shown and in what order, and
     * afterId is the paging cursor.
     */
    private val subactivitiesSession = SubactivityPageSession()
    /**
     * Rebuilt by renderSubactivities on every render; a status with no members has no key, so
     * readers use orEmpty.
     */
    private var subActivitiesByStatusCache: Map<FilterActivityStatusApoloEnum, List<SubactivityApoloModel>> = emptyMap()

    /**
     * Kept so that a new loadActivity can stop the previous collectors before it resets the
     * caches.
     */
    private var observeActivityJob: Job? = null
    private var observeSubactivitiesJob: Job? = null

    fun onIntent(intent: DetailActivityPreviewApoloIntent) {
        when (intent) {
            is DetailActivityPreviewApoloIntent.LoadActivity -> loadActivity(intent.activityId)
            is DetailActivityPreviewApoloIntent.ClearMessageContext -> clearMessageContext()
            is DetailActivityPreviewApoloIntent.LoadMoreSubActivities -> loadNextSubActivitiesPage()
            is DetailActivityPreviewApoloIntent.SelectSubActivitiesFilter -> applySubActivitiesFilter(intent.filter)
            is DetailActivityPreviewApoloIntent.ToggleSubActivityExpand -> toggleSubActivityExpand(intent.subactivityId)
        }
    }

    /**
     * Tras reconexión del socket, recupera el detalle de las subactividades ya cargadas.
     * Espera a que no haya una carga en curso para no pisar la paginación.
     */
    suspend fun reloadAfterSocketReconnect(activityId: Long) {
        // Suspends the caller until neither load flag is set, so recovery does not interleave with
        // a first load or a page load. If a flag never clears, this never returns.
        state.first { !it.isLoading && !it.isLoadingSubActivities }

        // Ids are captured now, so a page appended after this point is not part of the recovery
        // request.
        val ids = subactivitiesSession.snapshotIds()

        // The flag is raised before launching so that loadActivity and loadNextSubActivitiesPage
        // reject new work until the finally block clears it.
        _state.update { it.copy(isLoadingSubActivities = true) }

        // Runs in viewModelScope, so this function returns as soon as the work is launched,
        // without waiting for the recovery result.
        viewModelScope.launch {
            try {
                when (val result = repositoryApolo.recoverActivityDetail(activityId, ids)) {
                    is Result.Error -> _state.update {
                        it.copy(messageContext = TypeMessageContext.Error(result.message))
                    }

                    is Result.Success -> {
                        // A single emission of the cache is rendered here. The long-lived
                        // collector started by observeSubActivitiesCurrentVisit keeps re-rendering
                        // later changes.
                        val cached = repositoryApolo.observeSubactivities(activityId).first()
                        renderSubactivities(cached)
                    }
                }
            } catch (e: CancellationException) {
                // kotlinx's CancellationException is an alias of this class on the JVM, so
                // coroutine cancellation is rethrown instead of being shown as an error message.
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(
                        messageContext = TypeMessageContext.Error(
                            e.message ?: "Error al recuperar el detalle"
                        )
                    )
                }
            } finally {
                _state.update { it.copy(isLoadingSubActivities = false) }
            }
        }
    }

    private fun loadActivity(activityId: Long) {
        // A LoadActivity that arrives during any load, including a page load or a reconnect
        // recovery, is dropped, not queued.
        if (_state.value.isLoading || _state.value.isLoadingSubActivities) return

        // Non-suspending cancel stops the old collectors right away, before the state below is
        // replaced.
        observeActivityJob?.cancel()
        observeSubactivitiesJob?.cancel()

        // Both flags are raised immediately so the guards reject other intents before the
        // coroutine starts.
        _state.value = DetailActivityPreviewApoloState(
            isLoading = true,
            isLoadingSubActivities = true
        )

        viewModelScope.launch {
            try {
                // cancelAndJoin waits until the old collectors have finished, so none of their
                // late emissions can render into the caches cleared next.
                observeActivityJob?.cancelAndJoin()
                observeSubactivitiesJob?.cancelAndJoin()
                allSubActivitiesCache = emptyList()
                subActivitiesByStatusCache = emptyMap()
                subactivitiesSession.reset()

                when (val result = repositoryApolo.syncActivityDetailPage(activityId)) {
                    is Result.Error -> {
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }
                    }
                    is Result.Success -> {
                        // The session is seeded with the first page's data, so renderSubactivities
                        // shows only those ids.
                        subactivitiesSession.reset(result.data)

                        val activity = repositoryApolo.observeActivity(activityId).first()
                        _state.update { it.copy(activity = activity) }

                        // Pintar las subactividades actuales antes de observar el Flow
                        val cachedAfterSync = repositoryApolo.observeSubactivities(activityId).first()
                        renderSubactivities(cachedAfterSync)

                        // Started after the initial render; from here on, each cache change goes
                        // through renderSubactivities.
                        observeSubActivitiesCurrentVisit(activityId)

                        // A child of this load coroutine that collects until the next loadActivity
                        // cancels it. launch does not suspend, so the finally block below still
                        // runs as soon as this branch returns.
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
                // Runs on success, error and cancellation alike, so the guards never stay raised
                // after a load ends.
                _state.update { it.copy(isLoading = false, isLoadingSubActivities = false) }
            }
        }
    }

    /**
     * Observa las subactividades de la actividad y las vuelve a pintar con cada cambio.
     */
    private fun observeSubActivitiesCurrentVisit(activityId: Long) {
        // Only one collector may render at a time; a second one would race the first on the
        // caches.
        observeSubactivitiesJob?.cancel()
        observeSubactivitiesJob = viewModelScope.launch {
            repositoryApolo.observeSubactivities(activityId).collect { cached ->
                renderSubactivities(cached)
            }
        }
    }

    private fun renderSubactivities(cached: List<SubactivityApoloModel>) {
        // If cached holds duplicate ids, associateBy keeps the last entry for each.
        val byId = cached.associateBy { it.id }
        // Example: session ids [5, 3, 9] with cache entries for 3, 5 and 7 gives [5, 3]. Id 9 is
        // dropped because it is not cached yet, and 7 is ignored because it is not in the session.
        allSubActivitiesCache = subactivitiesSession.snapshotIds().mapNotNull { byId[it] }

        // Branch order matters. A readonly subactivity counts only as ONLY_READ, even when
        // completed. A Pending one with any evidence, pending upload or uploaded evidence is
        // IN_PROGRESS. Other statuses land under the ALL key, which neither the filter nor the
        // counts read.
        subActivitiesByStatusCache = allSubActivitiesCache.groupBy { sub ->
            when {
                sub.readonly -> FilterActivityStatusApoloEnum.ONLY_READ
                sub.status == SubactivityStatusApoloCatalog.Completed -> FilterActivityStatusApoloEnum.COMPLETED
                sub.status == SubactivityStatusApoloCatalog.Pending &&
                        (sub.evidences.isNotEmpty() ||
                                sub.pendingUploadEvidences.isNotEmpty() ||
                                sub.uploadedEvidences.isNotEmpty()) ->
                    FilterActivityStatusApoloEnum.IN_PROGRESS

                sub.status == SubactivityStatusApoloCatalog.Pending -> FilterActivityStatusApoloEnum.PENDING
                else -> FilterActivityStatusApoloEnum.ALL
            }
        }

        // Reapplies the current filter so the visible list and the counts match the new data.
        applySubActivitiesFilter(_state.value.selectedFilterStatus)
    }

    private fun loadSubActivities(activityId: Long, lastSubActivityId: Long? = null) {
        // Called here only from loadNextSubActivitiesPage, which already checks the flag; this
        // repeated check also guards any direct caller.
        if (_state.value.isLoadingSubActivities) return

        _state.update { it.copy(isLoadingSubActivities = true) }

        viewModelScope.launch {
            try {
                when (val result = repositoryApolo.syncSubactivitiesPageIds(
                    activityId = activityId,
                    afterId = lastSubActivityId,
                    limit = LIMIT_SUBACTIVITIES
                )) {
                    is Result.Error -> {
                        _state.update {
                            it.copy(messageContext = TypeMessageContext.Error(result.message))
                        }
                    }

                    is Result.Success -> {
                        // New page ids are added to the session before rendering, so the new rows
                        // appear in the order the session keeps.
                        subactivitiesSession.append(result.data)
                        val cached = repositoryApolo.observeSubactivities(activityId).first()
                        renderSubactivities(cached)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(messageContext = TypeMessageContext.Error(e.message ?: "Error al cargar subactividades"))
                }
            } finally {
                _state.update { it.copy(isLoadingSubActivities = false) }
            }
        }
    }

    private fun loadNextSubActivitiesPage() {
        if (_state.value.isLoadingSubActivities) return
        val activity = _state.value.activity ?: return
        // Paging stops once the loaded list reaches the activity's total. Example:
        // subactivitiesCount 75 with 60 loaded requests the next page; with 75 loaded nothing
        // happens.
        if (allSubActivitiesCache.size >= activity.subactivitiesCount) return

        loadSubActivities(
            activityId = activity.id,
            lastSubActivityId = subactivitiesSession.afterId
        )
    }

    /**
     * ALL reads the full list; any other filter reads its bucket, which is empty when that status
     * has no members.
     */
    private fun applySubActivitiesFilter(filter: FilterActivityStatusApoloEnum) {
        val subActivities = when (filter) {
            FilterActivityStatusApoloEnum.ALL -> allSubActivitiesCache
            else -> subActivitiesByStatusCache[filter].orEmpty()
        }
        val filterModels = buildFilterModels(filter)
        // The loaded count is the total loaded, whatever filter is selected.
        val totalCount = allSubActivitiesCache.size

        _state.update {
            it.copy(
                subActivities = subActivities,
                loadedSubActivitiesCount = totalCount,
                filters = filterModels,
                selectedFilterStatus = filter
            )
        }
    }

    /**
     * Builds the chips in a fixed order (ALL, PENDING, IN_PROGRESS, COMPLETED, ONLY_READ), with
     * only the selected one marked. Subactivities in other statuses count toward ALL but toward no
     * other chip, so the other counts may sum to less than ALL.
     */
    private fun buildFilterModels(
        selectedFilter: FilterActivityStatusApoloEnum
    ): List<FilterActivityStatusApolo> {
        val all = allSubActivitiesCache.size
        val pending = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.PENDING].orEmpty().size
        val onlyRead = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.ONLY_READ].orEmpty().size
        val inProgress = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.IN_PROGRESS].orEmpty().size
        val completed = subActivitiesByStatusCache[FilterActivityStatusApoloEnum.COMPLETED].orEmpty().size

        return listOf(
            FilterActivityStatusApolo(
                statusFilterOption = FilterActivityStatusApoloEnum.ALL,
                statusCount = all,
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

    private fun toggleSubActivityExpand(subactivityId: Long) {
        _state.update {
            // Tapping the expanded row collapses it; tapping another row replaces it, so at most
            // one row is expanded.
            val newExpandedId = if (it.expandedSubActivityId == subactivityId) null else subactivityId
            it.copy(expandedSubActivityId = newExpandedId)
        }
    }

    private fun clearMessageContext() {
        // Resets the message so the same error is not shown again once the UI has handled it.
        _state.update { it.copy(messageContext = TypeMessageContext.None) }
    }

    companion object {
        /**
         * Page size sent as limit on each next-page request.
         */
        private const val LIMIT_SUBACTIVITIES = 30
    }
}
