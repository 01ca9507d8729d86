/*
 * Backs the home screen. On creation it reads the user's roles to set module flags in HomeState
 * and ApoloState, and it loads pending authorizations. Each screen section has its own
 * MutableStateFlow, exposed read-only, while one-off actions such as opening an alert URL or
 * closing the session go out through the homeEvent LiveData. Branch and report searches filter
 * in-memory caches that getBranchesAvailable and getUserProfile must fill first. Apolo activities
 * flow from a repository observer into two caches, and applyActivityFilters derives the visible
 * list and the per-status counts from them.
 */
package com.global.imac.global360.core.viewmodels.splash

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.navigation.home.NavItem
import com.global.imac.global360.core.viewmodels.bases.BaseViewModel
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.core.viewmodels.launchDebounced
import com.global.imac.global360.core.extensions.toDate
import com.global.imac.global360.core.viewmodels.splash.dispatcherRolSelected as dispatchRoleSelected
import com.global.imac.global360.core.viewmodels.work.workDayStore
import com.global.imac.global360.domain.models.analytics.BranchModel
import com.global.imac.global360.domain.models.apolo.activity.ActivityFilterStatus
import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus
import com.global.imac.global360.domain.usecases.analytics.GetBranchesAvailableUseCase
import com.global.imac.global360.domain.usecases.caducidades.HistoricalRetailUseCase
import com.global.imac.global360.domain.usecases.overtime.AuthorizationUseCase
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.RoleModel
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType
import com.global.imac.libdata360.domain.usecases.account.GetAccessTokenUseCase
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt builds this view model with the application context and three use cases; the role use case
 * and the Apolo repository come from LibData360Provider instead of injection.
 */
@Suppress("TooManyFunctions")
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getBranchesAvailableUseCase: GetBranchesAvailableUseCase,
    private val historicalRetailUseCase: HistoricalRetailUseCase,
    private val overTimeUseCase: AuthorizationUseCase,
) : BaseViewModel() {

    private val getRoleUseCase = LibData360Provider.provideGetUserRolesUseCase()
    /**
     * Shared with other code in this module, which is why it is internal rather than private; it
     * supplies the per-day activity stream observed in fetchApoloActivities.
     */
    internal val repositoryApolo = LibData360Provider.provideActivitiesApoloManager()

    /**
     * Carries one-shot navigation events; it is written with postValue because most senders run on
     * Dispatchers.IO.
     */
    internal val _homeEvent = MutableLiveData<Event<HomeEvent>>()
    val homeEvent: LiveData<Event<HomeEvent>> = _homeEvent

    private val _homeState = MutableStateFlow(HomeState())
    val homeState = _homeState.asStateFlow()

    internal val _branchesState = MutableStateFlow(BranchesAvailableState())
    val branchesState = _branchesState.asStateFlow()

    internal val _reportModulesState = MutableStateFlow(ReportModulesState())
    val reportModulesState = _reportModulesState.asStateFlow()

    private val _historicalRetailState = MutableStateFlow(HistoricalRetailState())
    val historicalRetailState = _historicalRetailState.asStateFlow()

    private val _requestsModuleState = MutableStateFlow(RequestsModuleState())
    val requestsModuleState = _requestsModuleState.asStateFlow()

    /**
     * Null until getUserProfile reads the local user; getHistoricalRetailData then falls back to
     * an empty user id.
     */
    private val _profile360Model = MutableStateFlow<Profile360Model?>(null)
    val profile360Model = _profile360Model.asStateFlow()

    internal val _apoloState = MutableStateFlow(ApoloState())
    val apoloState = _apoloState.asStateFlow()
    /**
     * Replaced together with activitiesByStatus on every emission of the activity observer, so the
     * grouped map always derives from the same list and the ALL count matches its size.
     */
    internal var allActivitiesInCache: List<ActivityApoloModel> = emptyList()
    internal var activitiesByStatus: Map<FilterActivityStatus, List<ActivityApoloModel>> = emptyMap()
    /**
     * Keeps the single active activity observer so that a refetch can cancel it before starting
     * another, leaving one collector writing the caches.
     */
    private var observeActivityJob: Job? = null

    /**
     * Assigned only by the collector in getBranchesAvailable; filterBranchesAvailable reads it, so
     * a search before the first emission would hit an uninitialized lateinit.
     */
    internal lateinit var branchesAvailableCache: List<BranchModel>
    /**
     * Assigned in getUserProfile; searchReportsAvailable depends on it having run first.
     */
    private lateinit var reportsModulesCache: List<RoleModel>
    /**
     * Stays empty until getUserProfile gets a token successfully; buildUrlService puts it into
     * alert URLs as is.
     */
    private var accessToken = ""

    /**
     * retrieveAuthorizations starts first, and then two independent IO coroutines fill the home
     * flags and the Apolo flags; none of the three waits for the others, so the flags may arrive
     * in any order.
     */
    init {
        retrieveAuthorizations()
        viewModelScope.launch(Dispatchers.IO) {
            // hasAlertsModule is true when any role is one of these types; a user with no roles
            // gets false.
            val isAuthorized = getRoleUseCase.getAll().any { role ->
                role.roleType is RoleType.Supercitos ||
                    role.roleType is RoleType.MermaInsumoPanaderia ||
                    role.roleType is RoleType.Journey ||
                    role.roleType is RoleType.Energeticos ||
                    role.roleType is RoleType.PrevencionPerdidas ||
                    role.roleType is RoleType.Itinerarios ||
                    role.roleType is RoleType.Devoluciones ||
                    role.roleType is RoleType.MonitoreoOlympia ||
                    role.roleType is RoleType.BastonRondinero ||
                    role.roleType is RoleType.Caducidades ||
                    role.roleType is RoleType.Incidencias ||
                    role.roleType is RoleType.AutorizacionesGestoImprevisto ||
                    role.roleType is RoleType.Copre ||
                    role.roleType is RoleType.Archivero ||
                    role.roleType is RoleType.AsignacionTareas ||
                    role.roleType is RoleType.Fumigaciones ||
                    role.roleType is RoleType.Caminatas ||
                    role.roleType is RoleType.Exhibiciones ||
                    role.roleType is RoleType.Velador ||
                    role.roleType is RoleType.Alertas ||
                    role.roleType is RoleType.AguasResiduales ||
                    role.roleType is RoleType.CajaGeneral ||
                    role.roleType is RoleType.Pruebas360 ||
                    role.roleType is RoleType.MiGestion ||
                    role.roleType is RoleType.Pacic ||
                    role.roleType is RoleType.Inventario180 ||
                    role.roleType is RoleType.Capacidades ||
                    role.roleType is RoleType.Comunicaciones ||
                    role.roleType is RoleType.DisponibilidadEquipo360 ||
                    role.roleType is RoleType.CalidadHigiene ||
                    role.roleType is RoleType.PerdidadVentas
            }
            // Each flag is true when the role use case finds a matching role. hasRequest is looked
            // up by a role id string, while the others are looked up by enum.
            _homeState.update {
                it.copy(
                    hasVideoAnalytics =
                        getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ANALYTICS_VIDEO) != null,
                    hasAuthorizations = getRoleUseCase.getByRoleTypeEnum(
                        RoleTypeEnum.SOLICITUDES_JORNADA
                    ) != null,
                    hasAlertsModule = isAuthorized,
                    hasIsChedraui = getRoleUseCase.getByRoleTypeEnum(
                        RoleTypeEnum.IS_CHEDRAUI
                    ) != null,
                    hasRequest = getRoleUseCase.getByRoleId(
                        "103"
                    ) != null
                )
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The Apolo module is shown if the user holds any of these role types; the flags below
            // are narrower subsets that decide which Apolo sections appear.
            val hasRoleApolo = getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.CHEDRAUI) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.SUBSTITUTES) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.CASH_REGISTER) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.CASH_REGISTER_MANAGER) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.PRICE_CHANGE_METRICS) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES_ASSIGNABLE) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES_SUBORDINATES) != null ||
                    getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.PRICE_CHANGE_METRICS) != null

            val hasRoleApoloSubordinates =
                getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES_SUBORDINATES) != null
            val hasRolePriceChange =
                getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.PRICE_CHANGE_METRICS) != null
            // Uses the same role check as hasRoleApoloSubordinates, so hasSubstituteManagement and
            // hasActivities always hold the same value.
            val hasRoleApoloAdministrator =
                getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES_SUBORDINATES) != null
            val hasRoleApoloContext =
                getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES) != null ||
                        getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.ACTIVITIES_SUBORDINATES) != null ||
                        getRoleUseCase.getByRoleTypeEnum(RoleTypeEnum.PRICE_CHANGE_METRICS) != null

            _apoloState.update {
                it.copy(
                    hasApolo = hasRoleApolo,
                    hasActivities = hasRoleApoloSubordinates,
                    hasReportChangePrice = hasRolePriceChange,
                    hasSubstituteManagement = hasRoleApoloAdministrator,
                    hasReportsCollaborators = hasRoleApoloContext
                )
            }
        }
    }

    /**
     * Marks the state as needing a sync before fetching, because fetchApoloActivities only calls
     * the socket sync while requiredToSync is true.
     */
    fun refreshApoloActivities() {
        _apoloState.update {
            it.copy(
                requiredToSync = true
            )
        }
        fetchApoloActivities(forceRefresh = true)
    }

    fun fetchApoloActivities(forceRefresh: Boolean = false) {
        // The isLoading flag is set on the main thread before launching, so a second call made
        // while a fetch is running returns at once instead of starting a second observer and sync.
        if (_apoloState.value.isLoading) return

        _apoloState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val socketManager = LibData360Provider.provideApoloSocketManager()
                // The socket is connected before syncSummary is called on it further down.
                socketManager.connect()

                // The old observer is cancelled and the caches cleared before the new one starts,
                // so activities from an earlier day never mix with today's.
                observeActivityJob?.cancel()
                allActivitiesInCache = emptyList()
                activitiesByStatus = emptyMap()
                // The observer is a separate child of viewModelScope, so it keeps collecting after
                // this fetch coroutine ends and re-applies the current filter on each emission.
                observeActivityJob =
                    viewModelScope.launch {
                        repositoryApolo.observeActivitiesByDate(LocalDate.now().toDate()).collect { activities ->
                            allActivitiesInCache = activities
                            activitiesByStatus = activities.groupBy { it.filterStatus }
                            applyActivityFilters(_apoloState.value.selectedFilterStatus)
                        }
                    }

                // Sincronizamos actividades locales con el servidor
                if (_apoloState.value.hasActivities && _apoloState.value.requiredToSync) {
                    val today = LocalDate.now().toString()
                    // On success requiredToSync drops to false, so later calls without
                    // refreshApoloActivities skip the server sync. On error the flag stays true
                    // and the next fetch retries.
                    when (val result = socketManager.syncSummary(today, forceRefresh)) {
                        is Result.Success -> {
                            _apoloState.update {
                                it.copy(requiredToSync = false)
                            }
                        }
                        is Result.Error -> {
                            _apoloState.update {
                                it.copy(
                                    messageContext = TypeMessageContext.Error(result.message)
                                )
                            }
                        }
                    }
                }
                // Applied again here so that the filter chips and list are refreshed even if the
                // observer has not emitted yet, with counts of zero in that case.
                applyActivityFilters(_apoloState.value.selectedFilterStatus)
                _apoloState.update { it.copy(isLoading = false) }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not treated as a failure below;
                // kotlinx CancellationException is an alias of this java type.
                throw e
            } catch (e: Exception) {
                e.reportException()
                _apoloState.update {
                    it.copy(
                        messageContext = TypeMessageContext.Error(
                            "Error al obtener las actividades del usuario."
                        )
                    )
                }
            } finally {
                // Runs on success, error and cancellation, so isLoading never stays true and block
                // later fetches.
                _apoloState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * For ALL it shows the whole cache, otherwise the group for that status, or an empty list when
     * no activity has it. With 5 activities, 2 PENDING and 3 COMPLETED, selecting REJECTED gives
     * an empty list and chips counting ALL 5, PENDING 2, IN_PROGRESS 0, REJECTED 0, COMPLETED 3.
     */
    internal fun applyActivityFilters(filter: FilterActivityStatus) {
        val finalActivities = if (filter == FilterActivityStatus.ALL) allActivitiesInCache
        else {
            activitiesByStatus[filter] ?: emptyList()
        }
        val filters = buildFilterModels(filter)
        _apoloState.update {
            it.copy(
                selectedFilterStatus = filter,
                activities = finalActivities,
                filters = filters
            )

        }
    }

    /**
     * Works only on the cached data, so changing the filter never triggers a network call.
     */
    fun onSelectApoloFilter(filter: FilterActivityStatus) {
        applyActivityFilters(filter)
    }


    /**
     * Builds the chips in a fixed order: ALL, PENDING, IN_PROGRESS, REJECTED, COMPLETED. When
     * selectedFilter is one of these five, exactly one chip is marked selected. ALL counts the
     * whole cache, so an activity with any other status adds to ALL but to no other chip.
     */
    private fun buildFilterModels(
        selectedFilter: FilterActivityStatus
    ): List<ActivityFilterStatus> {
        val totalAll = allActivitiesInCache.size
        val totalPending = activitiesByStatus[FilterActivityStatus.PENDING].orEmpty().size
        val totalInProgress = activitiesByStatus[FilterActivityStatus.IN_PROGRESS].orEmpty().size
        val totalCompleted = activitiesByStatus[FilterActivityStatus.COMPLETED].orEmpty().size
        val totalRejected = activitiesByStatus[FilterActivityStatus.REJECTED].orEmpty().size

        return listOf(
            ActivityFilterStatus(
                filterOption = FilterActivityStatus.ALL,
                count = totalAll,
                isSelected = selectedFilter == FilterActivityStatus.ALL
            ),
            ActivityFilterStatus(
                filterOption = FilterActivityStatus.PENDING,
                count = totalPending,
                isSelected = selectedFilter == FilterActivityStatus.PENDING
            ),
            ActivityFilterStatus(
                filterOption = FilterActivityStatus.IN_PROGRESS,
                count = totalInProgress,
                isSelected = selectedFilter == FilterActivityStatus.IN_PROGRESS
            ),
            ActivityFilterStatus(
                filterOption = FilterActivityStatus.REJECTED,
                count = totalRejected,
                isSelected = selectedFilter == FilterActivityStatus.REJECTED
            ),
            ActivityFilterStatus(
                filterOption = FilterActivityStatus.COMPLETED,
                count = totalCompleted,
                isSelected = selectedFilter == FilterActivityStatus.COMPLETED
            )
        )
    }


    /**
     * A Failure result leaves the previous authorization list untouched, and isLoading is cleared
     * after either result.
     */
    fun retrieveAuthorizations() {
        viewModelScope.launch {
            _requestsModuleState.update { it.copy(isLoading = true) }
            when (val result = overTimeUseCase.getAuthorizations()) {
                is AuthorizationUseCase.OverTimeAuthorizationResult.Failure -> {}
                is AuthorizationUseCase.OverTimeAuthorizationResult.Success -> {
                    _requestsModuleState.update {
                        it.copy(authorizations = result.authorizations)
                    }
                }
            }
            _requestsModuleState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Returns early only when this is not an update, branches are already loaded and a search
     * query is active, so the current filtered list is kept. Every other case starts a new
     * collector on the branches flow and then, without waiting, asks the use case to refresh its
     * cache.
     */
    fun getBranchesAvailable(isUpdate: Boolean = false) {
        if (!isUpdate && branchesState.value.branchesAvailable.isNotEmpty()) {
            if (branchesState.value.searchQuery.isNotEmpty()) return
        }
        viewModelScope.launch(Dispatchers.IO) {
            getBranchesAvailableUseCase.getBranchesAvailable().collect { branchesAvailable ->
                branchesAvailableCache = branchesAvailable
                _branchesState.update {
                    it.copy(branchesAvailable = branchesAvailable)
                }
            }
        }
        updateBranchesAvailableCache()
    }

    /**
     * Steps run in order: the access token, then the local profile, then historical retail data,
     * which reads the profile's user id. Last come the report roles: web-view roles plus
     * IsChedraui roles, cached for searchReportsAvailable.
     */
    fun getUserProfile() {
        viewModelScope.launch {
            val getAccessTokenUseCase = LibData360Provider.provideGetAccessTokenUseCase().invoke()
            if (getAccessTokenUseCase is GetAccessTokenUseCase.GetAccessTokenResult.Success)
                accessToken = getAccessTokenUseCase.accessToken
            val getDataLocalUserUseCase = LibData360Provider
                .provideGetDataLocalUserUseCase()
                .invoke()
            if (getDataLocalUserUseCase is GetDataLocalUserUseCase.LocalDataUserResult.Success)
                _profile360Model.value =
                    getDataLocalUserUseCase.profile360Model
            getHistoricalRetailData()
            LibData360Provider.provideGetUserRolesUseCase().getAll().filter { role ->
                role.isWebView() || role.isRoleNoWebViewAllowed()
            }.also { filterRoles ->
                reportsModulesCache = filterRoles
                _reportModulesState.update {
                    it.copy(
                        reportsModules = filterRoles,
                        fullReportsSize = filterRoles.size
                    )
                }
            }
        }
    }

    /**
     * Lets IsChedraui roles appear among the report modules even though they are not web-view
     * roles.
     */
    private fun RoleModel.isRoleNoWebViewAllowed() =
        when (roleType) {
            is RoleType.IsChedraui -> true
            else -> false
        }

    /**
     * The date is stored before fetching, because getHistoricalRetailData reads currentDate from
     * the state.
     */
    fun onSelectedDateHistorical(localDate: LocalDate) {
        _historicalRetailState.update { it.copy(currentDate = localDate) }
        getHistoricalRetailData()
    }

    /**
     * Built on IO because buildUrlService reads the datastore; the event is posted with the
     * finished URL.
     */
    fun onDispatcherAlert(name: String, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val urlFinal = buildUrlService(url)
            _homeEvent.postValue(Event(HomeEvent.DispatcherAlertModules(name, urlFinal)))
        }
    }

    private fun updateBranchesAvailableCache() {
        viewModelScope.launch(Dispatchers.IO) {
            getBranchesAvailableUseCase.updateBranchesAvailableCache()
        }
    }

    /**
     * The query is stored at once so the search field shows it; the filtering is passed to
     * launchDebounced under a fixed key with a value of 300 ms.
     */
    fun searchBranchesAvailable(query: String) {
        _branchesState.update { it.copy(searchQuery = query) }
        viewModelScope.launch(Dispatchers.IO) {
            launchDebounced("searchBranchesAvailable", 300L) {
                _branchesState.update {
                    it.copy(
                        branchesAvailable = filterBranchesAvailable(query)
                    )
                }
            }
        }
    }

    /**
     * A blank query returns the whole cache; otherwise names are matched as case-insensitive
     * substrings, so "cen" matches a branch named "Centro".
     */
    internal fun filterBranchesAvailable(query: String) = if (query.isBlank()) {
        branchesAvailableCache
    } else {
        branchesAvailableCache.filter {
            it.name.contains(query, ignoreCase = true)
        }
    }

    /**
     * fullReportsSize is always the size of the full cache, not of the filtered result, so the
     * screen can show, for example, 3 matches out of 10 modules.
     */
    fun searchReportsAvailable(query: String) {
        _reportModulesState.update {
            it.copy(searchQuery = query)
        }
        viewModelScope.launch(Dispatchers.IO) {
            launchDebounced("searchReportsAvailable", 300L) {
                _reportModulesState.update {
                    it.copy(
                        reportsModules = filterReportsModules(query),
                        fullReportsSize = reportsModulesCache.size
                    )
                }
            }
        }
    }

    /**
     * Matches on the role's rol text in the same way as the branch filter: a blank query returns
     * every cached role, and otherwise matching is case-insensitive by substring.
     */
    internal fun filterReportsModules(query: String) = if (query.isBlank()) {
        reportsModulesCache
    } else {
        reportsModulesCache.filter {
            it.rol.contains(query, ignoreCase = true)
        }
    }

    fun dispatcherRolSelected(roleModel: RoleModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // The role's event (web URL, or IsChedraui without one) is built by the extension in
            // DispatcherRolSelected.kt.
            dispatchRoleSelected(roleModel)
        }
    }

    /**
     * No separator is added between url and the fixed path, so url must end with one. For example
     * "base/" becomes "base/API/cuenta360/access_token/<id360>/<token>/Android", and the token
     * segment is empty before getUserProfile has stored a token.
     */
    internal suspend fun buildUrlService(url: String): String {
        val idToken360 = Datastore360.getId360()
        return url + "API/cuenta360/access_token/" + idToken360 + "/" + accessToken + "/Android"
    }

    /**
     * The user id is blank if no profile has loaded yet; the result replaces the whole list for
     * the current date.
     */
    fun getHistoricalRetailData() {
        viewModelScope.launch(Dispatchers.IO) {
            val historicalList = historicalRetailUseCase.getHistoricalRetail(
                userId = _profile360Model.value?.userId ?: "",
                date = _historicalRetailState.value.currentDate.toString(),
            )
            _historicalRetailState.update {
                it.copy(
                    historicalRetailItems = historicalList
                )
            }
        }
    }

    /**
     * In order: log out, disconnect the socket, emit CloseSession, then clear the workDayStore
     * preferences; the event is posted before the preferences are cleared.
     */
    fun logoutUser() {
        viewModelScope.launch {
            LibData360Provider.provideLogOutUseCase().invoke()
            LibData360Provider.providePocSocketManager().disconnectSocket()
            _homeEvent.postValue(Event(HomeEvent.CloseSession))
            context.workDayStore.edit { prefs -> prefs.clear() }
        }
    }

    /**
     * On failure the error goes to HomeState and the loading flag is cleared.
     */
    fun onAcceptAuthorization(idAuthorization: Int) {
        viewModelScope.launch {
            _requestsModuleState.update { it.copy(isLoadingAuthorizations = true) }
            when (val overTimeAcceptResult =
                overTimeUseCase.authorizeAuthorization(
                    idAuthorization = idAuthorization,
                    isAccept = true
                )
            ) {
                is AuthorizationUseCase.OverTimeRequestResult.Failure -> {
                    _homeState.update {
                        it.copy(
                            typeMessageContext = TypeMessageContext.Error(
                                overTimeAcceptResult.errorMessage
                            )
                        )
                    }
                    _requestsModuleState.update { it.copy(isLoadingAuthorizations = false) }
                }
                is AuthorizationUseCase.OverTimeRequestResult.Success -> {
                    // If any listed authorization has idType 4, the list is reloaded from the
                    // server. Otherwise only the accepted id is removed locally.
                    if (_requestsModuleState.value.authorizations.any { it.idType == 4 }) {
                        _requestsModuleState.update { it.copy(isLoadingAuthorizations = false) }
                        retrieveAuthorizations()
                        return@launch
                    }
                    _requestsModuleState.update {
                        it.copy(
                            isLoadingAuthorizations = false,
                            authorizations = it.authorizations.filter { authorization ->
                                authorization.id != idAuthorization
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Unlike acceptance, a successful cancel always removes the id locally and never reloads the
     * list.
     */
    fun onCancelAuthorization(idAuthorization: Int) {
        viewModelScope.launch {
            _requestsModuleState.update { it.copy(isLoadingAuthorizations = true) }
            when (val overTimeAcceptResult =
                overTimeUseCase.authorizeAuthorization(
                    idAuthorization = idAuthorization,
                    isAccept = false
                )
            ) {
                is AuthorizationUseCase.OverTimeRequestResult.Failure -> {
                    _homeState.update {
                        it.copy(
                            typeMessageContext = TypeMessageContext.Error(
                                overTimeAcceptResult.errorMessage
                            )
                        )
                    }
                }
                is AuthorizationUseCase.OverTimeRequestResult.Success -> {
                    _requestsModuleState.update {
                        it.copy(
                            isLoadingAuthorizations = false,
                            authorizations = it.authorizations.filter { authorization ->
                                authorization.id != idAuthorization
                            }
                        )
                    }
                }
            }
            // Runs after both branches, so isLoadingAuthorizations is also cleared on failure.
            _requestsModuleState.update { it.copy(isLoadingAuthorizations = false) }
        }
    }

    /**
     * Resets the message to None so that an error already shown is not shown again.
     */
    fun clearMessageContext() {
        _homeState.update { it.copy(typeMessageContext = TypeMessageContext.None) }
    }

    /**
     * Stores the selected navigation item in HomeState so that the current screen is kept in the
     * view model across recomposition.
     */
    fun changeCurrentScreen(navItem: NavItem<*>) {
        _homeState.update { it.copy(currentScreen = navItem) }
    }

}
