/*
 * Holds the Compose form state and the actions behind login, sign-up and device registration.
 * Sign-up is two calls. veryDataUser checks the form locally and then asks the server whether the
 * new email is taken, running its callback only when the email is free. The UI then calls
 * registerAccount, which sends the same field values and reports success through
 * showDialogRegisterSuccess. Login clears stored data before authenticating. registerModuleDevice
 * reads stored identifiers and a single location fix to register the device, and returns early if
 * a module id is already stored.
 */
package com.global.imac.global360.core.viewmodels.account

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.saveImageFromUrl
import com.global.imac.global360.core.viewmodels.bases.BaseViewModel
import com.global.imac.global360.data.repository.claro360.requests.RegisterAccountRequest
import com.global.imac.global360.domain.models.common.BaseResult
import com.global.imac.global360.domain.usecases.account.RegisterAccountUseCase
import com.global.imac.global360.ui.screens.account.FieldRegister
import com.global.imac.libdata360.core.extensions.hasPermissions
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.location.LocationManager
import com.global.imac.libdata360.domain.managers.location.LocationManagerImp
import com.global.imac.libdata360.domain.models.services.location.StatusLocation
import com.global.imac.libdata360.domain.usecases.account.VerifyExistEmailUseCase
import com.global.imac.libdata360.domain.usecases.user.GetUserRolesUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase.LoginResult
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase
import com.global.imac.libdata360.utils.PermissionUtils.TypePermission
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * The injected context is the application context, used for permission checks, string lookup and
 * saving the profile image.
 */
@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val registerAccountUseCase: RegisterAccountUseCase
) : BaseViewModel() {

    /**
     * This comes from the provider rather than injection, and registerModuleDevice casts it to
     * LocationManagerImp, so the provider must return that implementation or the cast throws.
     */
    val locationManager: LocationManager = LibData360Provider.provideLocationManager()
    val rolesUseCase: GetUserRolesUseCase = LibData360Provider.provideGetUserRolesUseCase()

    val email: MutableState<String> = mutableStateOf("")
    val password: MutableState<String> = mutableStateOf("")
    /**
     * Null means no result yet; it is set to true only when registerAccount succeeds and is never
     * reset here.
     */
    val showDialogRegisterSuccess = MutableStateFlow<Boolean?>(null)



    /**
     * These registration fields are read when each method runs, not when the method is launched,
     * so edits made while a check is running can change what is sent.
     */
    val name: MutableState<String> = mutableStateOf("")
    val lastName: MutableState<String> = mutableStateOf("")
    val maternalName: MutableState<String> = mutableStateOf("")
    val phoneNumber: MutableState<String> = mutableStateOf("")
    val newEmail: MutableState<String> = mutableStateOf("")
    val newPassword: MutableState<String> = mutableStateOf("")
    val confirmPassword: MutableState<String> = mutableStateOf("")

    /**
     * Checks stop at the first failure, in this order: empty field, length, mismatch, then the
     * server email check; success is called later from the coroutine, never synchronously.
     */
    fun veryDataUser(fields: List<FieldRegister>, success:()->Unit){
        for (register in fields){
            // Only the fields the caller passes are required, and one message is shown for the
            // first empty field found.
            if(register.mutableToSave.value.isEmpty()){
                showMessageDialog(R.string.error_fields_empty)
                return
            }
        }

        // This counts characters, so "abc12345" (8) passes and "abc1234" (7) fails as weak even
        // when the confirmation matches.
        if (newPassword.value.length < 8){
            showMessageDialog(R.string.passwords_weak)
            return
        }

        if (newPassword.value !=confirmPassword.value){
            showMessageDialog(R.string.passwords_no_match)
            return
        }

        viewModelScope.launch {
            // The check uses newEmail, the registration address, not the login email field.
            when (val result = LibData360Provider.provideVerifyExistEmailUseCase()(newEmail.value)) {
                is VerifyExistEmailUseCase.VerifyExistResult.Success -> {
                    if (result.accountExist) {
                        showMessageDialog(R.string.email_account_exist)
                        return@launch
                    }
                    success()
                }
                is VerifyExistEmailUseCase.VerifyExistResult.Error -> {
                    showMessageDialog(result.message)
                }
            }
        }
    }

    fun login(requiredPermission: (TypePermission) -> Unit, success: (showPendingRequests:Boolean) -> Unit, requiredPasswordChange: () -> Unit) {
        if (email.value.isEmpty() || password.value.isEmpty()) {
            showMessageDialog(R.string.error_fields_empty)
            return
        }
        // Both coarse and fine location must be granted; the login is not retried here after
        // requiredPermission runs, so the UI must call login again.
        if (!context.hasPermissions(*TypePermission.LocationCoarseAndFineLocation.permissions)){
            showMessageDialog(context.getString(R.string.not_location_permission))
            requiredPermission(TypePermission.LocationCoarseAndFineLocation)
            return
        }
        // Within this method the dialog is dismissed only on the Error branch; after Success or
        // PasswordUpdateRequired it stays up for the callbacks' side to handle.
        showProgressDialog()
        // Stored data is cleared before the login attempt, so a failed login still leaves the
        // previous session's data removed.
        viewModelScope.launch {
            //Clear old data from another sessions.
            LibData360Provider.provideClearDataStoreAndDatabaseUseCase()()
            //Login user
            val loginUserUCloginUser = LibData360Provider.provideLoginUserUseCase()
            when (val result = loginUserUCloginUser(email.value, password.value)) {
                is LoginResult.Success -> {
                    //Guarda la imagen del usuario
                    val urlImage = result.profile360Model.urlImage
                    // The image is stored under the fixed name "profile_image.jpg" for every
                    // login, before success is called.
                    saveImageFromUrl(context, urlImage, "profile_image.jpg")
                    //Verifica si el usuario tiene el rol 99 o el rol 98
                    success(rolesUseCase.getByRoleId("99") != null || rolesUseCase.getByRoleId("98") != null)
                }
                is LoginResult.Error -> {
                    showMessageDialog(result.message)
                    dismissProgressDialog()
                }
                is LoginResult.PasswordUpdateRequired -> {
                    requiredPasswordChange()
                }
            }
        }
    }

    /**
     * This does no validation of its own, so it relies on veryDataUser having passed first; a
     * failure shows the message and leaves the flow unchanged.
     */
    fun registerAccount(){
        viewModelScope.launch {
            val registerAccountRequest = RegisterAccountRequest(
                name = name.value,
                lastName = lastName.value,
                maternalName = maternalName.value,
                email = newEmail.value,
                password = newPassword.value
            )
            when(val result = registerAccountUseCase(registerAccountRequest)){
                is BaseResult.Success ->{
                    showDialogRegisterSuccess.value = true
                }
                is BaseResult.Error -> {
                    showMessageDialog(result.message)
                }
            }
        }
    }

    fun registerModuleDevice(deviceId: String, finish: () -> Unit = {}) {
        viewModelScope.launch {
            // A non-empty stored module id means this device is already registered; in that case
            // finish is not called.
            val deviceModuleId = Datastore360.getDeviceModuleId()
            if (deviceModuleId.isNotEmpty()) {
                Timber.i("This Device ID ($deviceId) already been registered")
                return@launch
            }
            // Only one location fix is taken, and the missing-permission and no-signal cases end
            // with a message and without calling finish.
            when (val location = (locationManager as LocationManagerImp).getLocationOnce()) {
                is StatusLocation.NoPermission -> {
                    showMessageDialog("No tiene permisos")
                    return@launch
                }

                is StatusLocation.NoSignal -> {
                    showMessageDialog("Servicio GPS no disponible")
                    return@launch
                }

                is StatusLocation.Success -> {
                    val id360 = Datastore360.getId360()
                    val firebaseToken = Datastore360.getFirebaseToken()
                    // The location inside Success can be null, and missing coordinates are sent as
                    // empty strings rather than stopping the request.
                    val latitude = location.location?.latitude?.toString() ?: ""
                    val longitude = location.location?.longitude?.toString() ?: ""

                    val request = RegisterModuleDeviceRequest(
                        id360 = id360,
                        firebaseToken = firebaseToken,
                        latitud = latitude,
                        longitud = longitude,
                        android_id = deviceId,
                        status = "1"
                    )

                    // finish is called only when registration succeeds; on Error the message is
                    // shown and finish is skipped.
                    when (val status = LibData360Provider.provideRegisterModuleDeviceUseCase()(request)) {
                        is RegisterModuleDeviceUseCase.Status.Error -> {
                            showMessageDialog(status.message)
                        }
                        is RegisterModuleDeviceUseCase.Status.Success -> {
                            finish()
                            Timber.d("Device registered successfully")
                        }
                    }
                }
            }
        }
    }
}
