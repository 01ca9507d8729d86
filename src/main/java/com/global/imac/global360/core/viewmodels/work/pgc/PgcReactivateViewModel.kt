/*
 * Reopens an activity with a reason and reports the outcome to the screen. onIntent starts a new
 * coroutine in viewModelScope for each intent. ReactivateActivity sets the loading flag, then
 * sends a Reopen status change through the PocManager obtained in init. An error stores a message
 * in state, while success posts a one-shot event. ClearMessageContext resets the stored message to
 * None.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusActivity
import com.global.imac.libdata360.domain.managers.retail.PocManager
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
class PgcReactivateViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<PgcReactivateViewState, Event<PgcReactivateViewEvent>>(context) {

    override val _state = MutableStateFlow(PgcReactivateViewState())
    override val _event = MutableLiveData<Event<PgcReactivateViewEvent>>()
    /**
     * Screens read state and event through these read-only views; only this class writes the
     * mutable ones.
     */
    override val state: StateFlow<PgcReactivateViewState> = _state
    override val event: LiveData<Event<PgcReactivateViewEvent>> = _event

    private val pocManager: PocManager

    init {
        pocManager = LibData360Provider.providePocManager()
    }

    fun onIntent(intent: PgcReactivateIntent) {
        // Each call launches its own coroutine, so two quick ReactivateActivity intents can run at
        // the same time.
        viewModelScope.launch {
            when (intent) {
                is PgcReactivateIntent.ReactivateActivity -> {
                    val activityId = intent.activityId
                    val reason = intent.reason
                    reactivateSubActivity(activityId, reason)
                }

                PgcReactivateIntent.ClearMessageContext -> {
                    _state.update { it.copy(typeMessageContext = TypeMessageContext.None) }
                }
            }
        }
    }

    private suspend fun reactivateSubActivity(
        activityId: Long,
        reason: String
    ) {
        // Loading is raised before the suspending call, and both result branches lower it again.
        _state.update { it.copy(isLoading = true) }

        val data = ChangeStatusActivity.Reopen(
            activityId = activityId,
            reason = reason
        )

        val response = pocManager.changeStatusActivity(data)

        when (response) {
            is ChangeStatusActivityUseCase.Result.Error -> {
                Timber.e("Error reopening activity: $activityId, reason: $reason")
                // The message stays in state until a ClearMessageContext intent replaces it with
                // None.
                _state.update { it.copy(isLoading = false, typeMessageContext = TypeMessageContext.Error("Error al reabrir la actividad: ${response.message}")) }
            }

            is ChangeStatusActivityUseCase.Result.Success -> {
                Timber.d("Activity reopened successfully: $activityId")
                // The Event wrapper and postValue deliver the success signal separately from
                // state, before loading is cleared.
                _event.postValue(Event(PgcReactivateViewEvent.SuccessUpdateActivity))
                _state.update { it.copy(isLoading = false) }
            }
        }
    }
}
