/*
 * Runs the screen where a photo and comment are added to, or edited on, one sub-activity of a
 * dated activity list. Every request enters through onIntent, which launches a coroutine that
 * loads, saves or clears the message. Loading syncs and then keeps observing the activities for
 * the state's currentDate, which init copies from SingletonPgc. It also tracks the sub-activity
 * and its last evidence with Local status. Saving edits that evidence or adds a new one, then
 * reports failures through state and success through a one-shot event.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.SingletonPgc
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.retail.PocManager
import com.global.imac.libdata360.domain.models.work.poc.SubActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus
import com.global.imac.libdata360.domain.usecases.work.poc.AddSubActivityEvidenceLocalUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PgcEvidenceViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<PgcEvidenceState, Event<PgcEvidenceEvent>>(context) {

    /**
     * Single source of screen data; starts from a default PgcEvidenceState until init sets the
     * date and a load fills the sub-activity.
     */
    override val _state: MutableStateFlow<PgcEvidenceState> =
        MutableStateFlow(PgcEvidenceState())
    /**
     * Carries one-shot Event wrappers; postValue is used, so it can be set from any coroutine
     * thread.
     */
    override val _event: MutableLiveData<Event<PgcEvidenceEvent>> = MutableLiveData()

    /**
     * Read-only views handed to the UI; every write goes through the private fields.
     */
    override val state: StateFlow<PgcEvidenceState> = _state
    override val event: LiveData<Event<PgcEvidenceEvent>> = _event

    /**
     * Obtained from LibData360Provider rather than through the constructor, so it is not replaced
     * by Hilt injection.
     */
    private val pocManager: PocManager = LibData360Provider.providePocManager()

    /**
     * Coroutine running the current load; only LoadSubActivity sets it, so only loads cancel
     * earlier loads.
     */
    private var loadJob: Job? = null


    init {
        viewModelScope.launch {
            launch {
                // Copies the date once; loadSubActivity reads currentDate from state for both the
                // sync and the observe call.
                _state.update { it.copy(currentDate = SingletonPgc.date) }
            }
        }
    }

    fun onIntent(intent: PgcEvidenceIntent) {
        // Set before the coroutine starts, for load and update intents, so the loading flag shows
        // at once; the load and update paths set it back to false when they finish.
        if (intent !is PgcEvidenceIntent.ClearMessageContext) {
            _state.update { it.copy(isLoading = true) }
        }
        viewModelScope.launch {
            when (intent) {
                is PgcEvidenceIntent.LoadSubActivity -> {
                    // Stops the previous load's collector so that two loads never write
                    // subActivity at the same time.
                    loadJob?.cancel()
                    // The Job of this launched coroutine, so the next LoadSubActivity cancels this
                    // collection; save coroutines are not tracked and never cancel each other.
                    loadJob = coroutineContext[Job]
                    loadSubActivity(intent.idSubActivity)
                }

                is PgcEvidenceIntent.UpdateEvidence -> {
                    updateEvidences(
                        intent.subActivityId,
                        intent.comment,
                        intent.photoUri,
                        intent.isEdit
                    )
                }

                PgcEvidenceIntent.ClearMessageContext -> {
                    // This is the only intent that skips setting the loading flag.
                    clearMessageContext()
                }
            }

        }
    }

    private suspend fun loadSubActivity(idSubActivity: Long) {

        // Suspends until the sync returns, so observation starts only after the sync call
        // finishes.
        pocManager.syncMyActivities(_state.value.currentDate)

        // distinctUntilChanged drops an emission equal to the previous one, so state is not
        // rewritten for an unchanged list.
        val resultMyActivities =
            pocManager.observerMyActivities(_state.value.currentDate).distinctUntilChanged()

        // collectLatest does not return while the source flow stays open, so this call stays
        // suspended and keeps refreshing state on every emission until viewModelScope is
        // cancelled. Each LoadSubActivity intent cancels the previous collector and starts another.
        resultMyActivities.collectLatest { result ->

            val subActivities = mutableListOf<SubActivityModel>()
            // Flattens the sub-activities of every activity for the date into one list to search
            // by id.
            result.forEach { activities ->
                subActivities.addAll(activities.subActivities)
            }

            // find takes the first match; if the id is absent the result is null, which clears
            // subActivity and currentEvidenceLocalId, so a later save adds a new evidence.
            val currentSubActivity = subActivities.find { it.id == idSubActivity }

            // findLast picks the newest Local evidence. For example, with statuses Local, another
            // status, Local and localIds 3, 5, 7, the held id becomes 7.
            _state.update {
                it.copy(
                    isLoading = false,
                    subActivity = currentSubActivity,
                    currentEvidenceLocalId = currentSubActivity?.evidences?.findLast { it.status == EvidenceStatus.Local }?.localId
                )
            }


        }

    }


    private suspend fun updateEvidences(
        subActivityId: Long,
        comment: String,
        photoUri: Uri,
        isEdit: Boolean
    ) {
        // Edits whenever a local evidence id is held, whatever isEdit says, so saving again
        // reuses that evidence rather than adding a second one.
        if (_state.value.currentEvidenceLocalId != null) {

            val result =
                pocManager.editEvidence(_state.value.currentEvidenceLocalId!!, comment, photoUri)

            // Every branch sets isLoading back to false, which ends the flag onIntent raised.
            when (result) {

                is AddSubActivityEvidenceLocalUseCase.Result.Error -> {
                    // On error the held local id is left as it was, so a retry still edits the
                    // same evidence.
                    Timber.e("Error editing evidence: $result")
                    _state.update {
                        it.copy(
                            isLoading = false,
                            typeMessageContext = TypeMessageContext.Error(result.message)
                        )
                    }
                }

                is AddSubActivityEvidenceLocalUseCase.Result.PersonDetect -> {
                    Timber.d("Person detect result: $result")
                    // A model error or a detected person counts as failure. orEmpty supplies the
                    // message when error is null. The returned localId is still kept so the next
                    // save edits this evidence.
                    if (result.activityEvidenceLocalModel.error != null || result.activityEvidenceLocalModel.existPerson) {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                typeMessageContext = TypeMessageContext.Error(result.activityEvidenceLocalModel.error.orEmpty()),
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                        // The success event is posted only when there is no model error and no
                        // detected person.
                        _event.postValue(Event(PgcEvidenceEvent.SuccessUpdateActivity))
                    }
                }

                is AddSubActivityEvidenceLocalUseCase.Result.Success -> {
                    Timber.d("Evidence edited successfully: $result")
                    // Same failure rule as the PersonDetect branch: a model error or a detected
                    // person shows a message instead of the success event.
                    if (result.activityEvidenceLocalModel.error != null || result.activityEvidenceLocalModel.existPerson) {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                typeMessageContext = TypeMessageContext.Error(result.activityEvidenceLocalModel.error.orEmpty()),
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                        _event.postValue(Event(PgcEvidenceEvent.SuccessUpdateActivity))
                    }
                }

            }

        } else {

            // With no held local id, a new evidence is created; storing its returned localId sends
            // later saves down the edit path.
            val result = pocManager.addNewActivityEvidence(subActivityId, comment, photoUri)

            when (result) {

                is AddSubActivityEvidenceLocalUseCase.Result.Error -> {
                    // The held id stays null here, so retrying after an error tries to add again.
                    Timber.e("Error adding evidence: $result")
                    _state.update {
                        it.copy(
                            isLoading = false,
                            typeMessageContext = TypeMessageContext.Error(result.message)
                        )
                    }
                }

                is AddSubActivityEvidenceLocalUseCase.Result.PersonDetect -> {
                    Timber.d("Person detect result: $result")
                    // As in the edit path, an error or a detected person still stores the new
                    // localId, so the next save edits this evidence instead of adding another.
                    if (result.activityEvidenceLocalModel.error != null || result.activityEvidenceLocalModel.existPerson) {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                typeMessageContext = TypeMessageContext.Error(result.activityEvidenceLocalModel.error.orEmpty()),
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                        _event.postValue(Event(PgcEvidenceEvent.SuccessUpdateActivity))
                    }
                }

                is AddSubActivityEvidenceLocalUseCase.Result.Success -> {
                    Timber.d("Evidence added successfully: $result")
                    // Same failure rule as above; only a clean result reaches the success event.
                    if (result.activityEvidenceLocalModel.error != null || result.activityEvidenceLocalModel.existPerson) {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                typeMessageContext = TypeMessageContext.Error(result.activityEvidenceLocalModel.error.orEmpty()),
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                    } else {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                currentEvidenceLocalId = result.activityEvidenceLocalModel.localId
                            )
                        }
                        // The screen gets the success event once per successful add; the Event
                        // wrapper carries it.
                        _event.postValue(Event(PgcEvidenceEvent.SuccessUpdateActivity))
                    }
                }

            }

        }

    }

    /**
     * Resets only the message; the loading flag is left as it is.
     */
    private fun clearMessageContext() {
        // update applies the change atomically, so it cannot overwrite a concurrent change to
        // other state fields.
        _state.update {
            it.copy(typeMessageContext = TypeMessageContext.None)
        }
    }


}
