/*
 * Drives the decline screen. Each PgcDeclineIntent starts a coroutine in viewModelScope. A decline
 * intent turns into a ChangeStatusSubActivity.Decline and is sent through the PocManager. The
 * result goes back into the StateFlow as a loading flag and an error message, while a success is
 * posted as an Event on the LiveData. ClearMessageContext resets the message so the screen can
 * dismiss an error it has already shown.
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
import com.global.imac.libdata360.domain.managers.retail.ChangeStatusSubActivity
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.usecases.work.poc.ChangeStatusSubActivityUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcDeclineViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModelContext<PgcDeclineViewState, Event<PgcDeclineViewEvent>>(context) {

    /* -------------------------------------------------------------------- */
    /*  STATE / EVENT                                                       */
    /* -------------------------------------------------------------------- */
    override val _state = MutableStateFlow(PgcDeclineViewState())
    override val state: StateFlow<PgcDeclineViewState> = _state

    /**
     * Success is reported through this LiveData and not kept in state, so state holds only loading
     * and message data.
     */
    override val _event = MutableLiveData<Event<PgcDeclineViewEvent>>()
    override val event: LiveData<Event<PgcDeclineViewEvent>> = _event

    /**
     * Taken from the provider rather than injected, once, when the view model is created.
     */
    private val pocManager: PocManager = LibData360Provider.providePocManager()

    /* -------------------------------------------------------------------- */
    /*  INTENTS                                                             */
    /* -------------------------------------------------------------------- */
    fun onIntent(intent: PgcDeclineIntent) {
        // Each intent gets its own coroutine, so two quick decline intents can overlap, and each
        // one updates state when it finishes.
        viewModelScope.launch {

            when (intent) {

                is PgcDeclineIntent.DeclineSubActivity -> {
                    rejectSubActivity(
                        idSubActivity = intent.idSubActivity,
                        reason = intent.reason,
                    )
                }

                // Only the message is reset here; isLoading keeps its current value.
                PgcDeclineIntent.ClearMessageContext -> {
                    _state.update {
                        it.copy(
                            typeMessageContext = TypeMessageContext.None,
                        )
                    }
                }
            }
        }
    }

    /**
     * Rechaza una sub-actividad específica con una razón
     */
    private suspend fun rejectSubActivity(idSubActivity: Long, reason: String) {

        // Activar loading
        _state.update {
            // Set before the suspend call so progress shows while it waits; every result branch
            // below sets it back to false.
            it.copy(
                isLoading = true,
            )
        }

        val changeStatus = ChangeStatusSubActivity.Decline(
            subActivityId = idSubActivity,
            reason = reason,
        )

        // Three result kinds are handled: all clear isLoading, only Success posts an event, and
        // only the two error kinds set a message.
        when (val result = pocManager.changeStatusSubActivity(changeStatus)) {

            is ChangeStatusSubActivityUseCase.Result.Success -> {
                Timber.d("Sub-activity rejected successfully: $idSubActivity")
                _state.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                // Posted after the state update, so state is no longer loading by the time an
                // observer sees the success.
                _event.postValue(Event(PgcDeclineViewEvent.SuccessUpdateSubActivity))
            }

            is ChangeStatusSubActivityUseCase.Result.Error -> {
                Timber.e("Error rejecting sub-activity: $idSubActivity, message: ${result.message}")
                // The returned message is appended to a fixed prefix; for example, a message of
                // "timeout" gives "Error al rechazar la sub-actividad: timeout".
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeMessageContext = TypeMessageContext.Error("Error al rechazar la sub-actividad: ${result.message}"),
                    )
                }
            }

            is ChangeStatusSubActivityUseCase.Result.ErrorEvidences -> {
                // Evidence failures carry errorMessage instead of message and get their own prefix
                // that names the evidences.
                Timber.e("Error rejecting sub-activity due to evidences: $idSubActivity, message: ${result.errorMessage}")
                _state.update {
                    it.copy(
                        isLoading = false,
                        typeMessageContext = TypeMessageContext.Error("Error al rechazar la sub-actividad debido a las evidencias: ${result.errorMessage}"),
                    )
                }
            }
        }
    }
}
