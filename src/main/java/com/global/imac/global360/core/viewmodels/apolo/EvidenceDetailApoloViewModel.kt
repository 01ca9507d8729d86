/*
 * Looks up one evidence item from a sub-activity's observed evidence list and publishes it as
 * EvidenceDetailApoloState. A LoadEvidence intent given to onIntent starts a coroutine that
 * collects the manager's flow and copies each match into the state flow. Failures become one-off
 * messages on the event LiveData. The loadEvidenceJob field is shared state: each new load cancels
 * the previous collector first.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.ActivitiesApoloManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EvidenceDetailApoloViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<EvidenceDetailApoloState, Event<Any>>(context) {

    /**
     * Every write goes through update, which copies from the latest value, so one field can change
     * without losing the others.
     */
    override val _state = MutableStateFlow(EvidenceDetailApoloState())
    override val _event: MutableLiveData<Event<Any>> = MutableLiveData()

    override val state = _state.asStateFlow()
    override val event: LiveData<Event<Any>> = _event

    /**
     * Fetched from the provider when the view model is built, not injected, so it cannot be
     * replaced through the constructor.
     */
    private val repositoryApolo: ActivitiesApoloManager = LibData360Provider.provideActivitiesApoloManager()

    private var loadEvidenceJob: Job? = null

    fun onIntent(intent: EvidenceDetailApoloIntent) {
        when (intent) {
            is EvidenceDetailApoloIntent.LoadEvidence -> loadEvidence(intent.subActivityId, intent.evidenceId)
        }
    }

    private fun loadEvidence(subActivityId: Long, evidenceId: Long) {
        // Stops any earlier collector so that emissions for an older request cannot overwrite the
        // newly requested evidence.
        loadEvidenceJob?.cancel()
        loadEvidenceJob = viewModelScope.launch {
            // Set once per load, not once per emission; later emissions only clear it.
            _state.update { it.copy(isLoading = true) }
            try {
                // collect does not return while the flow keeps emitting. This coroutine lives
                // until viewModelScope is cancelled or a newer LoadEvidence intent replaces it,
                // re-running the lookup on every emission.
                repositoryApolo.observeSubactivityEvidences(subActivityId).collect { evidences ->
                    // Match by server id first, then fall back to the local id
                    val evidence = evidences.find { it.serverId == evidenceId } ?: evidences.find { it.localId == evidenceId }
                    if (evidence != null) {
                        _state.update { it.copy(isLoading = false, evidence = evidence) }
                    } else {
                        // The copy leaves evidence as it was, so the last match stays in state
                        // when a newer emission no longer contains the id.
                        _state.update { it.copy(isLoading = false) }
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is itself an Exception, so rethrowing it keeps a replaced
                // or cleared job from being reported as a load error.
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false) }
                // The fallback text is sent only when the exception has no message.
                _event.postValue(Event(e.message ?: "Error loading evidence"))
            }
        }
    }
}
