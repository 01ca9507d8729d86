/*
 * Runs the login screen: form edits, the login call, permission round-trips and device
 * registration all enter through onIntent and end as updates to one LoginState flow or as one-shot
 * Event posts. Login checks the fields and location permission, clears stored data, then branches
 * on the LoginUserUseCase result. Success and password-update paths both end in
 * registerModuleDevice, which reads a single location and posts the navigation event passed to it.
 * A missing permission stops the flow, sets state.permission, and permissionResult picks it up
 * again when the result arrives.
 */
package com.global.imac.global360.core.viewmodels.account

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.saveImageFromUrl
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.core.extensions.hasPermissions
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.location.LocationManagerImp
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.libdata360.utils.PermissionUtils.TypePermission.LocationCoarseAndFineLocation
import com.global.imac.libdata360.utils.PermissionUtils.TypePermission.Notifications
import com.global.imac.libdata360.utils.PhoneUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * State holds the form fields, loading flag, message and any pending permission request, while
 * navigation goes out as Event-wrapped LiveData values.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
) : BaseViewModelContext<LoginState, Event<LoginEvent>>(context) {

    override val _state = MutableStateFlow(LoginState())
    /**
     * Written with postValue, which may be called off the main thread, so coroutine code can emit
     * navigation directly.
     */
    override val _event = MutableLiveData<Event<LoginEvent>>()
    override val state: StateFlow<LoginState> = _state.asStateFlow()
    override val event: LiveData<Event<LoginEvent>> = _event

    private val rolesUseCase = LibData360Provider.provideGetUserRolesUseCase()
    /**
     * Cast to LocationManagerImp before use, so the provider must return that implementation.
     */
    private val locationManager: LocationManager = LibData360Provider.provideLocationManager()

    fun onIntent(intent: LoginIntent) {
        // Each intent runs in its own coroutine, so two quick Login intents can run login
        // concurrently.
        viewModelScope.launch {
            when (intent) {
                LoginIntent.Login -> login()
                is LoginIntent.ChangeEmail -> _state.update { it.copy(email = intent.email) }
                is LoginIntent.ChangePassword -> _state.update { it.copy(password = intent.password) }
                is LoginIntent.PermissionResult -> permissionResult(intent.code, intent.granted)
                is LoginIntent.ClearMessageContext -> _state.update { it.copy(message = TypeMessageContext.None) }
                LoginIntent.Register -> _event.postValue(Event(LoginEvent.NavigateToRegister))
            }
        }
    }

    /**
     * Order matters: field check, location permission, data reset, then the network login, with
     * each early exit leaving isLoading untouched.
     */
    private suspend fun login() {
        if (_state.value.email.isEmpty() || _state.value.password.isEmpty()) {
            val message = context.getString(R.string.error_fields_empty)
            _state.update { it.copy(message = TypeMessageContext.Error(message)) }
            return
        }

        // Sets permission and returns; a later PermissionResult with code
        // LocationCoarseAndFineLocation and granted true calls login again from the start.
        if (!context.hasPermissions(LocationCoarseAndFineLocation.permissions)) {
            _state.update { it.copy(permission = LocationCoarseAndFineLocation) }
            return
        }

        _state.update { it.copy(isLoading = true) }

        // Runs only after both checks pass, just before each login attempt.
        LibData360Provider.provideClearDataStoreAndDatabaseUseCase().invoke()
        val uc = LibData360Provider.provideLoginUserUseCase()

        // With verifyPasswordUpdate = true the use case can answer PasswordUpdateRequired instead
        // of Success or Error.
        when (val result = uc.invoke(_state.value.email, _state.value.password, verifyPasswordUpdate = true)) {
            is LoginUserUseCase.LoginResult.Success -> {
                saveImageFromUrl(context, result.profile360Model.urlImage, "profile_image.jpg")
                // isPgcUser becomes true if either role id "99" or "98" is found.
                val hasRole = rolesUseCase.getByRoleId("99") != null || rolesUseCase.getByRoleId("98") != null
                _state.update { it.copy(isSuccessLogin = true, isPgcUser = hasRole) }

                // Returns with isLoading still true and registration deferred; permissionResult
                // resumes it because isSuccessLogin is already set.
                if (!context.hasPermissions(Notifications.permissions)) {
                    _state.update { it.copy(permission = Notifications) }
                    return
                }

                val deviceId = PhoneUtils.getAdsIdGoogle(context)
                registerModuleDevice(deviceId) { _event.postValue(Event(LoginEvent.GoToHome)) }
            }

            is LoginUserUseCase.LoginResult.Error -> {
                // Only this branch clears loading itself; the others leave it to
                // registerModuleDevice.
                _state.update { it.copy(isLoading = false, message = TypeMessageContext.Error(result.message)) }
            }

            is LoginUserUseCase.LoginResult.PasswordUpdateRequired -> {
                // Stores the returned id360 and email before registration builds its request.
                Datastore360.saveDataUser(Datastore360.getDataUser().copy(id360 = result.id360, email = result.email))
                val deviceId = PhoneUtils.getAdsIdGoogle(context)
                registerModuleDevice(deviceId) { _event.postValue(Event(LoginEvent.RequiredChangePassword)) }
            }
        }
    }

    /**
     * finish runs only when a module id is already stored or registration succeeds; every error
     * path clears loading, sets a message and skips it.
     */
    private suspend fun registerModuleDevice(deviceId: String, finish: () -> Unit = {}) {
        if (Datastore360.getDeviceModuleId().isNotEmpty()) {
            Timber.i("This Device ID ($deviceId) already been registered")
            _state.update { it.copy(isLoading = false) }
            finish.invoke()
            return
        }

        // NoPermission and NoSignal both stop here with a message, so no request is sent and no
        // navigation happens.
        val location = when (val location = (locationManager as LocationManagerImp).getLocationOnce()) {
            is StatusLocation.NoPermission -> {
                _state.update { it.copy(isLoading = false, message = TypeMessageContext.Error("No tiene permisos")) }
                return
            }
            is StatusLocation.NoSignal -> {
                _state.update { it.copy(isLoading = false, message = TypeMessageContext.Error("Servicio GPS no disponible")) }
                return
            }
            is StatusLocation.Success -> location
        }

        val userId = Datastore360.getId360()
        val firebaseToken = Datastore360.getFirebaseToken()
        // A Success with a null location still registers, sending empty latitude and longitude
        // strings.
        val lat = location.location?.latitude?.toString() ?: ""
        val long = location.location?.longitude?.toString() ?: ""

        val requestBody = RegisterModuleDeviceRequest(
            intUserId = userId,
            strFirebaseToken = firebaseToken,
            strlatitud = lat,
            strlongitud = long,
            strDeviceID = deviceId,
            intmodulid = "1"
        )

        val uc = LibData360Provider.provideRegisterModuleDeviceUseCase()
        val status = uc.invoke(requestBody)

        when (status) {
            is RegisterModuleDeviceUseCase.Status.Error -> {
                _state.update { it.copy(isLoading = false, message = TypeMessageContext.Error(status.message)) }
            }

            is RegisterModuleDeviceUseCase.Status.Success -> {
                _state.update { it.copy(isLoading = false) }
                finish.invoke()
                Timber.d("Device registered successfully")
            }
        }
    }

    /**
     * Codes are matched as exact strings; any other code is ignored.
     */
    private suspend fun permissionResult(code: String, granted: Boolean) {
        if (code == "LocationCoarseAndFineLocation") {
            if (!granted) {
                val message = context.getString(R.string.not_location_permission)
                // Clearing permission ends the pending request, so the prompt is not shown again
                // until login is retried.
                _state.update { it.copy(message = TypeMessageContext.Error(message), permission = null) }
                return
            }
            login()
        } else if (code == "Notifications") {
            _state.update { it.copy(permission = null) }
            // A notification result that arrives before a successful login only clears the request
            // and registers nothing.
            if (!_state.value.isSuccessLogin) return
            val deviceId = PhoneUtils.getAdsIdGoogle(context)
            registerModuleDevice(deviceId) { _event.postValue(Event(LoginEvent.GoToHome)) }
        }
    }
}
