/*
 * Drives a change-password screen. At creation it loads the locally stored profile. It then
 * validates the new password and its confirmation as the user types, and finally sends the change
 * request followed by a fresh login with the new password. UI actions arrive through onIntent,
 * which either updates the single ChangePasswordState flow or posts one-shot navigation events on
 * the LiveData. The cached profile feeds both the personal-data check and the re-login email, so
 * both depend on loadCachedSession having completed. After each validation the enable flag is
 * recomputed from the error list and the confirmation mismatch.
 */
package com.global.imac.global360.core.viewmodels.account

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.global.imac.global360.core.extensions.generarPassword
import com.global.imac.global360.core.extensions.isSecurePassword
import com.global.imac.global360.core.viewmodels.bases.BaseViewModelContext
import com.global.imac.global360.core.viewmodels.bases.Event
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.account.password.PasswordErrorType
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.requests.claro360.UpdatePassword360Request
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.usecases.account.PasswordUpdate360AccountUseCase
import com.global.imac.libdata360.domain.usecases.user.GetDataLocalUserUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    @ApplicationContext private val context: Context
): BaseViewModelContext<ChangePasswordState, Event<ChangePasswordEvent>>(context) {
    /**
     * The use cases come from LibData360Provider rather than from the constructor, so Hilt
     * supplies only the context.
     */
    private val changePasswordUseCase = LibData360Provider.providePasswordUpdate360AccountUseCase()
    private val getDataLocalUserUseCase = LibData360Provider.provideGetDataLocalUserUseCase()
    private val loginUseCase = LibData360Provider.provideLoginUserUseCase()

    override val _state: MutableStateFlow<ChangePasswordState> = MutableStateFlow(
        ChangePasswordState()
    )
    override val _event: MutableLiveData<Event<ChangePasswordEvent>> = MutableLiveData<Event<ChangePasswordEvent>>()
    /**
     * Stays null until a local read succeeds. While it is null, the personal-data check adds no
     * error, and a successful change sends the user to login instead of signing in again.
     */
    private val _profile360Model = MutableStateFlow<Profile360Model?>(null)
    private val profile360Model = _profile360Model.asStateFlow()

    override val state: StateFlow<ChangePasswordState> = _state.asStateFlow()
    override val event: LiveData<Event<ChangePasswordEvent>> = _event

    init {
        loadCachedSession()
    }

    /**
     * Public, so it can be called again; each call wraps the read in isLoading. A non-Success
     * result keeps whatever profile was already held.
     */
    fun loadCachedSession() {
        /**
         * Cargar de la bd el perfil del usuario local
         */
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val result = getDataLocalUserUseCase()
            when(result) {
                is GetDataLocalUserUseCase.LocalDataUserResult.Success -> {
                    _profile360Model.update { result.profile360Model }
                }
                else -> Unit
            }

            // Cleared on every outcome of the read, so loading never stays on after a failure.
            _state.update { it.copy(isLoading = false) }
        }
    }

    fun onIntent(intent: ChangePasswordIntent) {
        when (intent) {
            // Dismissing the message also acts as acknowledgement: once the success message has
            // been shown and cleared, isSuccessChange triggers navigation to the finished screen.
            ChangePasswordIntent.ClearMessageType -> {
                _state.update { it.copy(messageType = TypeMessageContext.None) }

                if (_state.value.isSuccessChange) {
                    _event.postValue(Event(ChangePasswordEvent.NavigateToFinished))
                }
            }

            ChangePasswordIntent.GenerateSecurePassword -> generateSecurePassword()
            is ChangePasswordIntent.ValidatePassword -> validatePassword(intent.toValidate)
            is ChangePasswordIntent.ValidateConfirmPassword -> validateConfirmPassword(intent.validated, intent.toValidate)
            is ChangePasswordIntent.ChangePassword -> {
                changePassword(intent.currentPassword, intent.newPassword, intent.confirmPassword)
            }
            // Also called internally after each validation, so an explicit intent is only needed
            // to recompute the flag without new input.
            ChangePasswordIntent.CanEnableChangePassword -> canEnableChangePassword()
            is ChangePasswordIntent.ValidateMandatoryChangePassword -> _state.update {
                it.copy(isMandatory = intent.isMandatory)
            }
        }
    }

    private fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Runs on the IO dispatcher, which is why events use postValue: setValue may only be
        // called on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            _state.update { it.copy(isLoading = true) }
            // The id comes from Datastore360, not from the cached profile, so the request is built
            // even when no profile was loaded.
            val request = UpdatePassword360Request(Datastore360.getId360(), currentPassword, newPassword, confirmPassword)
            val result = changePasswordUseCase(request)
            when(result) {
                is PasswordUpdate360AccountUseCase.Result.Error -> {
                    _state.update { it.copy(isLoading = false, messageType = TypeMessageContext.Error(result.message)) }
                }
                is PasswordUpdate360AccountUseCase.Result.Invalid -> {
                    // Invalid is shown exactly like Error, with the message from the result and
                    // loading turned off.
                    _state.update { it.copy(isLoading = false, messageType = TypeMessageContext.Error(result.message)) }
                }
                is PasswordUpdate360AccountUseCase.Result.Success -> {

                    // Login con la nueva contraseña
                    _profile360Model.value?.let {
                        // Signs in again using the cached profile's email and the new password, so
                        // the session matches the changed credentials.
                        val resultLogin = loginUseCase(it.email, newPassword)

                        when (resultLogin) {
                            is LoginUserUseCase.LoginResult.Error -> {
                                // The message shown here is the one from the login result.
                                _state.update { it.copy(isLoading = false, messageType = TypeMessageContext.Error(resultLogin.message)) }

                            }

                            is LoginUserUseCase.LoginResult.Success -> {
                                // The information text comes from the change result, not the
                                // login. Setting isSuccessChange here makes the next
                                // ClearMessageType navigate to the finished screen.
                                _state.update { it.copy(isLoading = false, messageType = TypeMessageContext.Information(result.message), isSuccessChange = true) }
                            }

                            is LoginUserUseCase.LoginResult.PasswordUpdateRequired -> {
                                _state.update { it.copy(isLoading = false) }
                                // The change itself succeeded, but login still demands an update,
                                // so the flow hands over to the login screen without showing a
                                // message.
                                _event.postValue(Event(ChangePasswordEvent.NavigateToLogin))
                            }
                        }

                    } ?: run {
                        // Without a cached session there is no account to sign in again here, so
                        // the user goes to the login screen with the new password.
                        _state.update { it.copy(isLoading = false) }
                        _event.postValue(Event(ChangePasswordEvent.NavigateToLogin))
                    }

                }
            }
        }
    }

    private fun generateSecurePassword() {
        viewModelScope.launch {
            // The generated value is only stored in state; the screen decides whether to place it
            // in the input fields.
            _state.update { it.copy(generatedPassword = generarPassword()) }
        }
    }

    private fun validatePassword(toValidate: String) {
        viewModelScope.launch {
            // The stored list joins the rule errors from isSecurePassword with the personal-data
            // error; an empty list means the password passed every check.
            toValidate.isSecurePassword().plus(
                _state.update { it.copy(
                    resultValidatePassword = toValidate.isSecurePassword() + validatePasswordNoContainsPersonalData(toValidate)) }
            )
            // Runs after the update above, so the enable flag sees the new error list.
            canEnableChangePassword()
        }
    }

    private fun validateConfirmPassword(
        validated: String,
        toValidate: String
    ) {
        viewModelScope.launch {
            // Exact, case-sensitive comparison: "abc" against "ABC" sets the error to true.
            _state.update { it.copy(hasErrorConfirmPassword = validated != toValidate) }
            canEnableChangePassword()
        }
    }

    @VisibleForTesting
    internal fun canEnableChangePassword() {
        viewModelScope.launch {
            _state.update {
                // Example: no mismatch and an empty error list give true; a mismatch, or a single
                // error in the list, gives false.
                it.copy(
                    canEnableChangePassword  = !it.hasErrorConfirmPassword && it.resultValidatePassword.isEmpty()
                )
            }
        }
    }

    @VisibleForTesting
    internal fun validatePasswordNoContainsPersonalData(toValidate: String) : List<PasswordErrorType> {
        // Each non-blank profile field is tested as a case-insensitive substring of the password.
        // For example, name "Ana" with password "xANAx12" matches, so the password is rejected.
        profile360Model.value?.let {

            // Lista de campos personales
            val camposPersonales = listOf(
                it.name,
                it.lastName,
                it.motherName,
                it.account,
                it.email,
                it.phoneContact,
                it.userId,
                it.id,
                it.dateOfBirth
            )

            // Verifica si alguno de los campos está presente en toValidate
            val tieneDatosPersonales = camposPersonales.any { campo ->
                campo.isNotBlank() && toValidate.contains(campo, ignoreCase = true)
            }

            // Writes each field name and value to the debug log; this does not affect the result.
            listOf(
                "name" to it.name,
                "lastName" to it.lastName,
                "motherName" to it.motherName,
                "account" to it.account,
                "email" to it.email,
                "phoneContact" to it.phoneContact,
                "userId" to it.userId,
                "id" to it.id,
                "dateOfBirth" to it.dateOfBirth
            ).forEach { (nombre, valor) ->
                Timber.d("$nombre = '$valor'")
            }

            // Resultado
            if (tieneDatosPersonales) {
                // At most one error is returned, however many fields match.
                return listOf(PasswordErrorType.REQUIRE_NOT_HAVE_PERSONAL_DATA)
            }

            return emptyList()
        } ?: run {
            // Without a loaded profile there is nothing to compare against, so no error is added.
            return emptyList()
        }
    }
}
