/*
 * Holds the profile screen's state. It reads the locally stored user into ProfileState when
 * created and on a GetProfile intent. On an UpdateProfile intent it may upload a picked image to
 * S3, writes the merged profile locally, then sends it to the remote update use case. Each branch
 * shown sets isLoading true before working and false when it ends. Failures appear as
 * messageContext in the state, and a successful remote update is posted as a ProfileUpdated event.
 */
package com.global.imac.global360.core.viewmodels.profile

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.ProfileEditRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.multimedia.s3.S3Manager
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.UpdateProfileUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModelContext<ProfileState, Event<ProfileEvent>>(context = context) {

    override val _state = MutableStateFlow(ProfileState())
    /**
     * A successful update is sent through this LiveData as an Event, so it stays out of the
     * StateFlow, which keeps its latest value.
     */
    override val _event = MutableLiveData<Event<ProfileEvent>>()

    override val state: StateFlow<ProfileState> = _state
    override val event: LiveData<Event<ProfileEvent>> = _event

    /**
     * The stored profile loads as soon as the ViewModel exists, so the screen does not need to
     * send a GetProfile intent first.
     */
    init {
        viewModelScope.launch {
            getDataLocalUser()
        }
    }

    private suspend fun getDataLocalUser() {
        // Both result branches reset isLoading. UserNotExist also clears any previously loaded
        // profile.
        _state.update { it.copy(isLoading = true) }
        val userUC = LibData360Provider.provideGetDataLocalUserUseCase()
        userUC().let {
            when (it) {
                is GetDataLocalUserUseCase.LocalDataUserResult.Success -> {
                    _state.value = _state.value.copy(isLoading = false, profile = it.profile360Model)
                }
                is GetDataLocalUserUseCase.LocalDataUserResult.UserNotExist -> {
                    _state.value = _state.value.copy(isLoading = false, profile = null)
                }
            }
        }
    }

    /**
     * Each intent runs in its own coroutine on viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun onIntent(event: ProfileIntent) {
        viewModelScope.launch {
            when (event) {
                ProfileIntent.GetProfile -> {
                    getDataLocalUser()
                }

                is ProfileIntent.UpdateProfile -> {
                    updateProfile(event.updatedProfile, event.imageUri)
                }
            }
        }
    }

    /**
     * If uri is Uri.EMPTY, imageUrl stays empty and both writes below keep the profile's existing
     * urlImage.
     */
    private suspend fun updateProfile(updatedProfile: Profile360Model, uri: Uri) {
        _state.update { it.copy(isLoading = true) }

        var imageUrl = ""
        // Upload only when a new image was picked
        if (uri != Uri.EMPTY) {
            val s3Manager = S3Manager(context = context)
            // collect suspends until the upload flow completes. Only Success events are used, and
            // the key of the last one becomes the new image value.
            s3Manager.uploadCompressImage(uri).collect { uploadEvent ->
                when (uploadEvent) {
                    is S3Manager.UploadEvent.Success -> {
                        imageUrl = uploadEvent.key
                    }

                    else -> {}
                }
            }
            // If a picked image produced no Success, the update stops here before either store is
            // written, and the upload error is shown.
            if (imageUrl.isEmpty()) {
                _state.update {
                    it.copy(
                        isLoading = false,
                        messageContext = TypeMessageContext.Error("Error al subir la imagen.")
                    )
                }
                return
            }
        }

        // The local copy is written first, and its result is not checked. The remote request is
        // sent only after that.
        val updatedProfileLocal = LibData360Provider.provideUpdateProfile360LocalUseCase()
        updatedProfileLocal.invoke(
            updatedProfile.copy(
                urlImage = if (imageUrl.isEmpty()) updatedProfile.urlImage else imageUrl
            )
        )

        val updateProfileUC = LibData360Provider.provideUpdateProfileUseCase()
        // The request uses the same image choice as the local write and is converted by the
        // extension below.
        updateProfileUC.invoke(updatedProfile.copy(urlImage = if (imageUrl.isEmpty()) updatedProfile.urlImage else imageUrl).toRequestProfile360Model()).let { result ->
            when (result) {
                UpdateProfileUseCase.UpdateProfileResult.Success -> {
                    _state.update { it.copy(isLoading = false) }
                    // postValue allows the event to be set from any thread. Remote errors go into
                    // the state as messageContext instead.
                    _event.postValue(Event(ProfileEvent.ProfileUpdated))
                }

                is UpdateProfileUseCase.UpdateProfileResult.Error -> {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            messageContext = TypeMessageContext.Error(result.message)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The fields are passed by position, so their order must match ProfileEditRequest's constructor
 * parameters, from id first to urlImage last.
 */
fun Profile360Model.toRequestProfile360Model(): ProfileEditRequest = ProfileEditRequest(
    this.id,
    "",
    this.dateOfBirth,
    this.gender,
    this.address,
    this.postalCode,
    this.contactName,
    this.phoneContact,
    this.allergies,
    this.medicalConditions,
    this.urlImage
)
