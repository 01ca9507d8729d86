/*
 * Runs the overtime, work-break and support-day request screens. Each OverTimeIntent given to
 * onIntent starts a coroutine that calls one use case and folds the result into a single immutable
 * RequestsModuleState, exposed as a StateFlow. Catalog loads fill the lists the forms pick from:
 * reasons, branches, applicants and schedules. Submissions set isLoading, then on success raise
 * canClose and set a messageContext for the UI to show. A separate LiveData carries one-shot
 * events, and clearing the message emits Close.
 */
package com.global.imac.global360.core.viewmodels.work.overtime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.core.viewmodels.bases.BaseViewModel
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestType
import com.global.imac.global360.domain.models.overtime.overtime.toRequestItemData
import com.global.imac.global360.domain.usecases.overtime.CatalogUseCase
import com.global.imac.global360.domain.usecases.overtime.OvertimeUseCase
import com.global.imac.global360.domain.usecases.overtime.SupportDayUseCase
import com.global.imac.global360.domain.usecases.overtime.WorkBreakUseCase
import com.global.imac.global360.domain.usecases.overtime.overtime.OverTimeHistoricalUseCase
import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The five injected use cases are the only data sources. Every state change goes through
 * _state.update, which applies each copy atomically, so the coroutines started together by Initial
 * never overwrite each other's fields.
 */
@HiltViewModel
class OvertimeViewModel @Inject constructor(
    private val catalogUseCase: CatalogUseCase,
    private val overtimeUseCase: OvertimeUseCase,
    private val workBreakUseCase: WorkBreakUseCase,
    private val supportDayUseCase: SupportDayUseCase,
    private val historicalUseCase: OverTimeHistoricalUseCase
) : BaseViewModel() {

    /**
     * Only this class writes _state. The UI reads state, a read-only view created with
     * asStateFlow.
     */
    private val _state = MutableStateFlow(RequestsModuleState())
    val state: StateFlow<RequestsModuleState> = _state.asStateFlow()

    /**
     * Events go out with postValue, which may be called from any thread, and each one is wrapped
     * in Event.
     */
    private val _event = MutableLiveData<Event<OverTimeEvent>>()
    val event: LiveData<Event<OverTimeEvent>> get() = _event

    init {
        // The week is set once, at construction, from currentWeekRange. No other method here
        // changes it.
        _state.update { it.copy(week = currentWeekRange()) }
    }

    /**
     * Every branch except ClearMessageContext runs in viewModelScope, so work still running stops
     * when the view model is cleared.
     */
    fun onIntent(intent: OverTimeIntent) {
        when (intent) {
            is OverTimeIntent.Initial -> {
                viewModelScope.launch {
                    // isLoading is raised before the child coroutines start, so the UI shows
                    // loading at once.
                    _state.update { it.copy(isLoading = true) }
                    // Branches are fetched only when the intent asks for them. Reasons and
                    // applicants are fetched every time.
                    if (intent.branches) launch { getCatalogBranches() }
                    launch { getCatalogReasons() }
                    launch {
                        getApplicants()
                        // isLoading is cleared once applicants finish, without waiting for reasons
                        // or branches. The loading indicator can therefore disappear while those
                        // lists are still empty.
                        _state.update { it.copy(isLoading = false) }
                    }
                }
            }

            is OverTimeIntent.RequestDaySupport -> viewModelScope.launch { requestDaySupportIntent(intent) }
            is OverTimeIntent.GetSchedulesFromApplicant -> viewModelScope.launch { getSchedulesFromApplicant(intent) }
            is OverTimeIntent.GetOvertimeState -> viewModelScope.launch { getOvertimeState(intent) }
            is OverTimeIntent.RequestWorkBreak -> viewModelScope.launch { requestWorkBreak(intent) }
            is OverTimeIntent.RequestOvertime -> viewModelScope.launch { requestOvertimeIntent(intent) }
            is OverTimeIntent.LoadHistoricalData -> viewModelScope.launch { getOverTimeHistorical(intent.startDate, intent.endDate) }
            // This branch runs synchronously and posts Close on every call, whatever canClose is.
            // Acting on Close is left to the observer.
            OverTimeIntent.ClearMessageContext -> {
                _state.update { it.copy(messageContext = TypeMessageContext.None) }
                _event.postValue(Event(OverTimeEvent.Close))
            }
        }
    }

    /**
     * On error, the error flag is set only when no reasons are loaded yet. For example, if three
     * reasons are already in state and a retry fails, the state stays exactly as it was, flag
     * included.
     */
    private suspend fun getCatalogReasons() {
        when (val result = catalogUseCase.getReasons()) {
            is CatalogUseCase.CatalogReasonResult.Error,
            -> if (state.value.reasons.isEmpty()) {
                // Setting reasons to emptyList here keeps the list empty; it can only be empty
                // when this line runs.
                _state.update { it.copy(hasErrorLoadReasons = true, reasons = emptyList()) }
            }

            is CatalogUseCase.CatalogReasonResult.Success -> {
                _state.update { it.copy(hasErrorLoadReasons = false, reasons = result.reasons) }
            }
        }
    }

    /**
     * This follows the same keep-what-we-have rule as getCatalogReasons: a failed reload never
     * hides branches that were already loaded.
     */
    private suspend fun getCatalogBranches() {
        when (val result = catalogUseCase.getBranches()) {
            is CatalogUseCase.CatalogBranchResult.Error,
            -> if (state.value.branches.isEmpty()) {
                _state.update { it.copy(hasErrorLoadBranches = true, branches = emptyList()) }
            }

            is CatalogUseCase.CatalogBranchResult.Success -> {
                _state.update { it.copy(hasErrorLoadBranches = false, branches = result.branches) }
            }
        }
    }

    /**
     * This uses the same rule for applicants. Because Initial waits on this call before clearing
     * isLoading, its duration decides how long the initial loading state lasts.
     */
    private suspend fun getApplicants() {
        when (val result = catalogUseCase.getApplicants()) {
            is CatalogUseCase.CatalogApplicantResult.Error,
            -> if (state.value.applicants.isEmpty()) {
                _state.update { it.copy(hasErrorLoadApplicants = true, applicants = emptyList()) }
            }

            is CatalogUseCase.CatalogApplicantResult.Success -> {
                _state.update { it.copy(hasErrorLoadApplicants = false, applicants = result.applicants) }
            }
        }
    }

    /**
     * Unlike the catalog loads, a failure here always clears schedules. Schedules from an earlier
     * applicant or date never survive a failed lookup.
     */
    private suspend fun getSchedulesFromApplicant(
        intent: OverTimeIntent.GetSchedulesFromApplicant
    ) {
        _state.update { it.copy(isLoading = true) }
        val days = intent.applicant.id360
        // The selected date is sent as a string built by toYearMonthDayString, together with the
        // applicant's id360 held in days.
        val startDate = intent.date.toYearMonthDayString()
        when (val result = catalogUseCase.getSchedulesByUserId(days, startDate)) {
            is CatalogUseCase.CatalogSchedulesResult.Error -> _state.update {
                it.copy(
                    isLoading = false,
                    hasErrorLoadSchedules = true,
                    schedules = emptyList()
                )
            }

            is CatalogUseCase.CatalogSchedulesResult.Success -> {
                _state.update {
                    it.copy(
                        isLoading = false,
                        hasErrorLoadSchedules = false,
                        schedules = result.schedules
                    )
                }
            }
        }
    }

    /**
     * This is not a suspend function. It launches its own coroutine and returns at once, so the
     * launch in onIntent only wraps a second launch.
     */
    private fun getOverTimeHistorical(startDate: LocalDate, endDate: LocalDate) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            when (val historicalResult = historicalUseCase(startDate, endDate)) {
                is OverTimeHistoricalUseCase.OverTimeHistoricalResult.Error -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            messageContext = TypeMessageContext.Error("Error al obtener el histórico de horas extras: ${historicalResult.errorMessage}")
                        )
                    }
                }

                is OverTimeHistoricalUseCase.OverTimeHistoricalResult.Success -> {
                    // The range counts as empty only when all three lists are empty. In that case
                    // an Information message is shown and any earlier history is cleared.
                    if (historicalResult.overtime.isEmpty() && historicalResult.workBreak.isEmpty() && historicalResult.supportDay.isEmpty()) {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                messageContext = TypeMessageContext.Information("No se encontraron solicitudes en el rango de fechas seleccionado"),
                                overTimeRequestType = emptyList()
                            )
                        }
                    } else {
                        // The list always has three entries in a fixed order: OverTime, WorkBreak,
                        // SupportDay. With 2 overtime items and none of the others, the UI gets
                        // three entries, two of them holding empty lists.
                        val requestItemList = listOf<OverTimeRequestType>(
                            OverTimeRequestType.OverTime(historicalResult.overtime.map { it.toRequestItemData() }),
                            OverTimeRequestType.WorkBreak(historicalResult.workBreak.map { it.toRequestItemData() }),
                            OverTimeRequestType.SupportDay(historicalResult.supportDay.map { it.toRequestItemData() })
                        )
                        _state.update { it.copy(isLoading = false, overTimeRequestType = requestItemList) }
                    }
                }
            }
        }
    }

    private suspend fun requestDaySupportIntent(intent: OverTimeIntent.RequestDaySupport) {
        // messageContext is reset first, so an earlier message does not stay on screen while this
        // request runs.
        _state.update { it.copy(isLoading = true, messageContext = TypeMessageContext.None) }

        // The use case returns a success flag and an optional message, destructured here.
        val (isSuccess, msg) = supportDayUseCase.requestSupportDay(
            collaboratorId360 = intent.collaboratorId360,
            startDate = intent.startDate,
            endDate = intent.endDate,
            branchId = intent.branchId,
            reasonId = intent.reasonId,
            otherReason = intent.otherReason
        )

        if (isSuccess) {
            // A message from the use case takes priority, and the fixed text is used only when msg
            // is null. The error branch below works the same way.
            val message = msg ?: "Día de soporte solicitado correctamente"
            _state.update {
                it.copy(
                    isLoading = false,
                    canClose = true,
                    messageContext = TypeMessageContext.Information(message)
                )
            }
        } else {
            val message = msg ?: "Ocurrió un error al solicitar el día de soporte"
            _state.update { it.copy(isLoading = false, messageContext = TypeMessageContext.Error(message)) }
        }
    }

    private suspend fun requestWorkBreak(intent: OverTimeIntent.RequestWorkBreak) {
        // Unlike the support-day and overtime requests, this one does not reset messageContext. An
        // earlier message can stay visible while loading.
        _state.update { it.copy(isLoading = true) }

        val result = workBreakUseCase.requestWorkBreak(
            id360 = intent.applicant.id360,
            idReason = intent.reason.id,
            otherReason = intent.otherReason,
            idSchedule = intent.schedule.id
        )

        when (result) {
            is WorkBreakUseCase.WorkBreakResult.Success -> {
                // canClose is raised only on success, so dismissing the message closes the screen.
                // It is left unchanged on error.
                _state.update {
                    it.copy(
                        isLoading = false,
                        canClose = true,
                        messageContext = TypeMessageContext.Information("Solicitud de descanso laborado enviada correctamente")
                    )
                }
            }
            is WorkBreakUseCase.WorkBreakResult.Error -> {
                _state.update {
                    it.copy(isLoading = false, messageContext = TypeMessageContext.Error(result.message))
                }
            }
        }
    }

    private suspend fun requestOvertimeIntent(intent: OverTimeIntent.RequestOvertime) {
        _state.update {
            it.copy(
                isLoading = true,
                messageContext = TypeMessageContext.None
            )
        }

        // The date is formatted the same way as in getSchedulesFromApplicant.
        val dateOvertime = intent.date.toYearMonthDayString()
        // Both ids are sent as Long. The requester's own id comes from Datastore360 at call time,
        // not from state, so it reflects whatever is stored when the request is made.
        val result = overtimeUseCase.requestOvertime(
            id360 = intent.applicant.id360.toLong(),
            myOwnId360 = Datastore360.getId360().toLong(),
            date = dateOvertime,
            idReason = intent.reason.id,
            hoursAmount = intent.hoursAmount,
            otherReason = intent.otherReason,
            idSchedule = intent.schedule.id
        )

        when (result) {
            is OvertimeUseCase.OvertimeRequestResult.Success -> {
                _state.update {
                    it.copy(
                        isLoading = false,
                        canClose = true,
                        messageContext = TypeMessageContext.Information("Solicitud de horas extra enviada correctamente")
                    )
                }
            }

            is OvertimeUseCase.OvertimeRequestResult.Failure -> {
                // Unlike the other error paths, this one also sets canClose to false
                // explicitly, dropping any refresh still pending.
                _state.update {
                    it.copy(
                        isLoading = false,
                        canClose = false,
                        messageContext = TypeMessageContext.Error(result.message)
                    )
                }
            }
        }
    }

    private suspend fun getOvertimeState(intent: OverTimeIntent.GetOvertimeState) {
        // isLoading is raised without clearing messageContext, so any message already shown stays
        // during the lookup.
        _state.update { it.copy(isLoading = true) }

        // The lookup is keyed by the applicant's id360 and the chosen schedule's id, the same pair
        // a submission uses.
        val result = overtimeUseCase.getOvertimeState(
            id360 = intent.applicant.id360,
            idSchedule = intent.schedule.id
        )

        when (result) {
            is OvertimeUseCase.OvertimeStateResult.Success -> {
                _state.update {
                    // A successful state lookup also raises canClose, just as a submitted
                    // request does.
                    it.copy(isLoading = false, canClose = true, overtimeState = result.state)
                }
            }

            is OvertimeUseCase.OvertimeStateResult.Failure -> {
                // On failure, overtimeState keeps its previous value and only an error message is
                // added. The UI may still show a state from an earlier lookup.
                _state.update {
                    it.copy(isLoading = false, messageContext = TypeMessageContext.Error(result.message))
                }
            }
        }
    }
}
