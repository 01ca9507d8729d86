/*
 * Loads one branch's analytics and keeps them in a single AnalyticsState flow: branch details,
 * crowd-area alerts for a date, camera data, a review action and a filtered alert list. Every
 * loader launches on the IO dispatcher and changes state only through copy inside update, while
 * camera errors go out separately as an Event on LiveData. The alert loader records the branch in
 * state, and the review, date-change and filter paths then reuse that branch, date and alert list.
 * So filterAlerts gives a useful list only after alerts have been loaded.
 */
package com.global.imac.global360.core.viewmodels.analytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModel
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.domain.usecases.analytics.GetAlertAforoAreaDetailUseCase
import com.global.imac.global360.domain.usecases.analytics.GetAlertAforoAreaUseCase
import com.global.imac.global360.domain.usecases.analytics.GetCameraDataUseCase
import com.global.imac.global360.domain.usecases.analytics.GetDetailBranchUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AnalyticsViewModel @Inject constructor(
    private val getCameraDataUseCase: GetCameraDataUseCase,
    private val getDetailBranchUseCase: GetDetailBranchUseCase,
    private val getAlertAforoAreaUseCase: GetAlertAforoAreaUseCase,
    private val getAlertAforoAreaDetailUseCase: GetAlertAforoAreaDetailUseCase
) : BaseViewModel() {

    val mState = MutableStateFlow(AnalyticsState())
    val state = mState.asStateFlow()
    private val mEvent = MutableLiveData<Event<AnalyticsEvent>>()
    val event: LiveData<Event<AnalyticsEvent>> get() = mEvent
    /**
     * Holds only the collecting coroutine of the latest loadAlertAforoArea call so the next call
     * can cancel it. The service-refresh coroutine is not stored here.
     */
    private var alertAforoJob: Job? = null

    fun loadBranchDetails(branchId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            mState.update { it.copy(isLoading = true) }
            // isLoading is cleared only by a non-null emission, so null emissions leave the
            // spinner on.
            getDetailBranchUseCase.getDetailBranch(branchId).collect { details ->
                if (details != null) mState.update { it.copy(isLoading = false, branchDetails = details) }
            }
        }
    }

    fun loadAlertAforoArea(branchId: Int, date: String = LocalDate.now().toString()) {
        alertAforoJob?.cancel()
        alertAforoJob = viewModelScope.launch(Dispatchers.IO) {
            // The branchId stored here is the one markAsReviewedAlertAforoArea and
            // updateDateFilter later reload with.
            mState.update { it.copy(isLoading = true, branchId = branchId) }
            val alarmAforo = getAlertAforoAreaUseCase.getAlertAforoArea(branchId, date)

            // Each call starts another collector. The one started by the previous call is
            // cancelled first.
            alarmAforo.collect { result ->
                Timber.d("Alert Aforo Model: $result")
                if (result != null) {
                    // A non-empty list is always stored. An empty list is stored only when its
                    // count is 0, so an empty list with a count of 3 keeps the previous alerts.
                    if (result.alertAforoArea.isNotEmpty()) {
                        mState.update { it.copy(isLoading = false, alertAforoArea = result) }
                    } else if (result.alertAforoAreaCount == 0) {
                        mState.update { it.copy(isLoading = false, alertAforoArea = result) }
                    }
                }
                // Runs for every emission, null included, so isLoading ends false whichever branch
                // ran above.
                mState.update { it.copy(isLoading = false) }
            }
        }

        // Requests fresh alerts from the service alongside the collection above
        viewModelScope.launch(Dispatchers.IO) {
            // The return value is ignored, and this coroutine runs concurrently with the collector
            // above.
            getAlertAforoAreaUseCase.getAlertAforoAreaFromService(branchId, date)
        }
    }

    fun loadCameraData(branchId: Int, date: String = LocalDate.now().toString()) {
        viewModelScope.launch(Dispatchers.IO) {
            mState.update { it.copy(isCameraLoading = true) }
            // The use case takes the branch id as a String, so 42 is passed as "42".
            when (val result = getCameraDataUseCase.getCameraData(branchId.toString(), date)) {
                is GetCameraDataUseCase.GetCameraDataResult.Success -> {
                    mState.update {
                        it.copy(
                            isCameraLoading = false,
                            cameraData = result.cameraDataModel
                        )
                    }
                }

                is GetCameraDataUseCase.GetCameraDataResult.Error -> {
                    mState.update { it.copy(isCameraLoading = false) }
                    // postValue is used because this runs off the main thread, where LiveData's
                    // setValue is not allowed.
                    mEvent.postValue(Event(AnalyticsEvent.Error(result.message)))
                }
            }
        }
    }

    fun markAsReviewedAlertAforoArea(alertId: String, idVideoAnalytic: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mState.update { it.copy(isLoading = true) }
            // A null result skips the reload, and only the loading flag is cleared.
            val reviewed = getAlertAforoAreaDetailUseCase.getAlertAforoAreaDetails(alertId, idVideoAnalytic)
            // loadAlertAforoArea only launches its coroutines and returns, so the flag below may
            // be cleared before the reload emits. The branch is the one of the last
            // loadAlertAforoArea call, and the date the one chosen (today when none is).
            if (reviewed != null) {
                loadAlertAforoArea(mState.value.branchId, mState.value.dateFilter.ifEmpty { LocalDate.now().toString() })
            }
            mState.update { it.copy(isLoading = false) }
        }
    }

    fun filterAlerts(filterType: FilterType) {
        // filterType is set at once, and filterAlerts follows once the coroutine runs.
        mState.update { it.copy(filterType = filterType) }

        viewModelScope.launch(Dispatchers.IO) {
            // Reads a snapshot at the time the coroutine runs, and filterAlerts is not recomputed
            // when alerts reload later.
            val originalList = mState.value.alertAforoArea.alertAforoArea

            val filteredList = when (filterType) {
                FilterType.ALL -> originalList
                // An alert whose reviewed entry is null, or whose fullName is null, appears in
                // neither the REVIEWED nor the NOT_REVIEWED list.
                FilterType.REVIEWED -> originalList.filter {
                    !it.reviewed?.fullName.isNullOrEmpty()
                }
                // Only items with a review entry whose name is present but empty
                FilterType.NOT_REVIEWED -> originalList.filter {
                    it.reviewed?.fullName?.isEmpty() == true
                }
            }

            mState.update { it.copy(filterAlerts = filteredList) }
        }
    }

    fun updateDateFilter(newDate: String) {
        // The date is stored at once, so a later review reload uses it.
        mState.update { it.copy(dateFilter = newDate) }

        viewModelScope.launch(Dispatchers.IO) {
            // The branch is read when this coroutine runs, from the last loadAlertAforoArea call.
            loadAlertAforoArea(mState.value.branchId, newDate)
        }
    }


    /**
     * Chooses which subset of the loaded alerts filterAlerts puts into state.
     */
    enum class FilterType {
        ALL, REVIEWED, NOT_REVIEWED
    }

}
