/*
 * Backs a screen that lists the activities left unassigned for the date held in SingletonPgc, and
 * lets the user assign one. On creation it loads that list from PocManager into the state flow and
 * turns an error or an empty result into a single placeholder item. The screen sends intents
 * through onIntent: one clears the current message, and the other sends an Assign request through
 * changeStatusActivity, with isLoading set during the call. A successful assignment is posted on
 * the event LiveData, and a failure is set as typeMessageContext in the state.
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
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcAssignItems
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusActivity
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusActivityUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcActivitiesWithoutAssignViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<PgcActivitiesWithoutAssignViewState, Event<PgcActivitiesWithoutAssignViewEvent>>(context) {

    /**
     * Every state change goes through copy, so fields a branch does not name keep their current
     * values.
     */
    override val _state: MutableStateFlow<PgcActivitiesWithoutAssignViewState> = MutableStateFlow(PgcActivitiesWithoutAssignViewState())
    override val _event: MutableLiveData<Event<PgcActivitiesWithoutAssignViewEvent>> = MutableLiveData()

    override val state: StateFlow<PgcActivitiesWithoutAssignViewState> = _state
    override val event: LiveData<Event<PgcActivitiesWithoutAssignViewEvent>> = _event

    /**
     * Taken from the library provider rather than injected; both the initial load and assignment
     * go through this one instance.
     */
    private val pocManager: PocManager = LibData360Provider.providePocManager()

    /**
     * The list loads as soon as the view model is created, so the screen needs no intent to fill
     * it.
     */
    init {
        viewModelScope.launch {
            getActivitiesWithoutAssigning()
        }
    }

    private fun getActivitiesWithoutAssigning() {
        viewModelScope.launch {
            // The query uses whatever date SingletonPgc holds at this moment; a later change to it
            // does not reload the list.
            val result = pocManager.getActivitiesWithoutAssigning(SingletonPgc.date)
            // On error the list becomes one placeholder item carrying the message, and the error
            // context is set too, so both the list and the message display show the failure.
            if (result is Result.Error) {
                _state.update {
                    it.copy(
                        typeMessageContext = TypeMessageContext.Error(result.message),
                        activities = listOf(PgcAssignItems.EmptyItem("Error al cargar las actividades sin asignar: ${result.message}"))
                    )
                }
            } else if (result is Result.Success) {
                // An empty success still yields one placeholder item and leaves typeMessageContext
                // untouched; for example 3 activities become 3 ActivityItem entries, while 0
                // become a single EmptyItem.
                if (result.data.isEmpty()) {
                    _state.update {
                        it.copy(
                            activities = listOf(PgcAssignItems.EmptyItem("No hay actividades sin asignar"))
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            activities = result.data.map { PgcAssignItems.ActivityItem(it) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Each intent runs in its own coroutine in viewModelScope, so work still in progress is
     * cancelled with the view model.
     */
    fun onIntent(intent: PgcActivitiesWithoutAssignIntent) {
        viewModelScope.launch {
            when (intent) {
                PgcActivitiesWithoutAssignIntent.ClearMessageContext -> {
                    // Only the message context changes; the list and the loading flag keep their
                    // values.
                    _state.value = _state.value.copy(typeMessageContext = TypeMessageContext.None)
                }

                is PgcActivitiesWithoutAssignIntent.AssignActivity -> {
                    assignActivity(intent.activityId, intent.newId360)
                }
            }
        }
    }

    /**
     * Sets isLoading before the suspend call and clears it in both the Error and Success branches,
     * so the screen can show progress while the request runs.
     */
    private suspend fun assignActivity(activityId: Long, newId360: Long) {
        _state.update {
            it.copy(isLoading = true)
        }
        val activity = ChangeStatusActivity.Assign(
            activityId,
            newId360
        )
        val result = pocManager.changeStatusActivity(activity)

        // On failure no event is posted; the error reaches the screen only through
        // typeMessageContext in the state.
        if (result is ChangeStatusActivityUseCase.Result.Error) {
            Timber.e("Error reassigning activity: $activityId, newId360: $newId360")
            _state.update {
                it.copy(isLoading = false, typeMessageContext = TypeMessageContext.Error("Error al asignar la actividad: ${result.message}"))
            }
        } else if (result is ChangeStatusActivityUseCase.Result.Success) {
            Timber.d("Activity reassigned successfully: $activityId to newId360: $newId360")
            // postValue hands the event to the main thread later, so an observer may see it after
            // the loading flag below is already cleared.
            _event.postValue(
                Event(
                    PgcActivitiesWithoutAssignViewEvent.SuccessUpdateActivity
                )
            )
            _state.update {
               it.copy(isLoading = false)
            }
        }
    }

}
