/*
 * Runs a screen for designating a substitute: intents enter through onIntent, which either edits
 * the state directly or launches a coroutine in viewModelScope that calls the
 * SubstitutesApoloManager. Each Result is folded into a single SubstituteManagementState held in a
 * MutableStateFlow and replaced by copy. Loading fetches the designatable collaborators and then
 * the current substitute, and resolves that substitute against the list just loaded. Designating
 * sends a chosen id and resolves it against the same list. Failures become a
 * TypeMessageContext.Error in state, which stays until a ClearMessageContext intent resets it.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.apolo.SubstitutesApoloManager
import com.global.imac.libdata360.domain.models.common.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SubstituteManagementViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<SubstituteManagementState,Event<Any>>(context) {


    /**
     * Starts from the state's default values, and every branch below builds the next state by
     * copying the current one.
     */
    override val _state: MutableStateFlow<SubstituteManagementState> = MutableStateFlow(SubstituteManagementState())

    override val _event: MutableLiveData<Event<Any>> = MutableLiveData()

    override val state: StateFlow<SubstituteManagementState> = _state

    override val event: LiveData<Event<Any>> = _event


    /**
     * Obtained directly from LibData360Provider, so this manager does not come through the Hilt
     * constructor.
     */
    private val substituteRepository: SubstitutesApoloManager = LibData360Provider.provideSubstitutesApoloManager()

    /**
     * DesignateSubstitute and Load launch coroutines and return at once. UpdateSubstitute and
     * ClearMessageContext change state synchronously.
     */
    fun onIntent(intent: SubstituteManagementIntent) {
        when (intent) {
            is SubstituteManagementIntent.DesignateSubstitute -> designateSubstitute(intent.collaboratorId)
            SubstituteManagementIntent.Load -> loadCollaboratorsAndSubstitutes()
            // Enters edit mode by clearing substituteDesignated while keeping
            // substituteDesignatedId. designateSubstitute sets the flag back to false on every
            // outcome.
            SubstituteManagementIntent.UpdateSubstitute -> _state.update {
                it.copy(
                    isUpdateSubstitute = true,
                    substituteDesignated = null
                )
            }
            // Sets the message to None. Only the error branches set a new one.
            SubstituteManagementIntent.ClearMessageContext -> {
                _state.update {
                    it.copy(messageContext = TypeMessageContext.None)
                }
            }
        }
    }

    /**
     * Runs two requests in sequence inside one try block. Collaborators must come first because
     * the substitute is resolved by searching the collaborator list in state. An exception from
     * either call skips what remains and lands in the catch.
     */
    private fun loadCollaboratorsAndSubstitutes() {
        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            _state.value = _state.value.copy(isLoading = true)
            try {
                //carga de colaboradores
                when (val result = substituteRepository.getCollaboratorsToDesignate()) {
                    is Result.Error -> {
                        // The code still goes on to getSubstitute after this failure. If that call
                        // also fails, its message replaces this one, and the lookup below searches
                        // whatever collaborators the state already held.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                messageContext = TypeMessageContext.Error(
                                    result.message
                                )
                            )
                        }
                    }

                    is Result.Success -> {
                        // isLoading becomes false here, before getSubstitute is called, so the
                        // flag reads false while the second request runs.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                collaborators = result.data
                            )
                        }
                    }
                }
                //carga de sustitutos o refrescar la lista
                when (val result = substituteRepository.getSubstitute()) {
                    is Result.Error -> {
                        // On failure, substituteDesignatedId and substituteDesignated keep their previous
                        // values.
                        _state.update {
                            it.copy(
                                isLoading = false,
                                messageContext = TypeMessageContext.Error(
                                    result.message
                                )
                            )
                        }
                    }
                    is Result.Success -> {
                        val collaborator = result.data
                        // Success with null data means no substitute is designated, so both
                        // substituteDesignatedId and substituteDesignated are cleared.
                        val selected = if (collaborator == null) {
                            null
                        } else {
                            // Reads the list stored just above. For example, substituteId360 7
                            // with collaborators whose id360 values are 3 and 7 selects the second
                            // one. An id that is not in the list gives null, but the id is still
                            // stored.
                            _state.value.collaborators.find {
                                it.id360 == collaborator.substituteId360
                            }
                        }
                        _state.update {
                            it.copy(
                                isLoading = false,
                                substituteDesignatedId = collaborator?.substituteId360,
                                substituteDesignated = selected
                            )

                        }
                    }
                }
            } catch (e: Exception) {
                // Catches an Exception thrown by either manager call. A null exception message
                // falls back to the fixed text.
                _state.update {
                    it.copy(
                        isLoading = false,
                        messageContext = TypeMessageContext.Error(
                            e.message ?: "Error desconocido"
                        )
                    )
                }
            } finally {
                // Runs on every path, including after the catch, so isLoading ends false however
                // the coroutine leaves the try block.
                _state.update {
                    ( it.copy(isLoading = false) )
                }
            }
        }
    }

    /**
     * Sends the id as a decimal string, so 42L becomes "42", while state keeps the Long.
     * isUpdateSubstitute is reset to false on success, error and exception alike.
     */
    private fun designateSubstitute(collaboratorId: Long) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            try {
                when (val result = substituteRepository.designate(collaboratorId.toString())) {
                    is Result.Error -> {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                messageContext = TypeMessageContext.Error(
                                    result.message
                                ),
                                isUpdateSubstitute = false
                            )
                        }
                    }
                    is Result.Success -> {
                        // Looks up the designated id in the already loaded list. If it is absent,
                        // substituteDesignated becomes null although the designation succeeded.
                        val collaborator = _state.value.collaborators.find {
                            // Compared as a number against id360, the same field the load path
                            // matches against substituteId360.
                            it.id360 == collaboratorId
                        }
                        _state.update {
                            it.copy(
                                isLoading = false,
                                substituteDesignatedId = collaboratorId,
                                substituteDesignated = collaborator,
                                isUpdateSubstitute = false
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                _state.update {
                    it.copy(
                        isLoading = false,
                        messageContext = TypeMessageContext.Error(
                            e.message ?: "Error desconocido"
                        ),
                        isUpdateSubstitute = false
                    )
                }
            } finally {
                // As in the load path, this clears isLoading whichever branch ran.
                _state.update {
                    it.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

}
