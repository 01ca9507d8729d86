/*
 * Decides where startup goes by running a fixed sequence on the IO dispatcher: a mandatory-update
 * check, an active-session check, a stored-credential check, then a fresh login that asks for
 * password-update verification. Each path posts exactly one of the three callbacks on the main
 * dispatcher and then ends the coroutine.
 */
package com.global.imac.global360.core.viewmodels.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.network.ErrorNetworkType
import com.global.imac.libdata360.domain.usecases.app.GetUrlOfNewAppVersionUseCase
import com.global.imac.libdata360.domain.usecases.user.GetUserRolesUseCase
import com.global.imac.libdata360.domain.usecases.user.LoginUserUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel() {

    /**
     * Built once per view model, unlike the other use cases, which are fetched from the provider
     * on each call.
     */
    private val getRolesUseCase: GetUserRolesUseCase = LibData360Provider.provideGetUserRolesUseCase()

    fun itsLogged(
        requiredUpdate: () -> Unit,
        success: (logged: Boolean, POC: Boolean) -> Unit,
        requiredChangePassword: () -> Unit
    ){
        viewModelScope.launch(Dispatchers.IO) {
            if(appRequiredUpdate())
            {
                // Child coroutine of the IO job. The outer block returns at once and does not wait
                // for the callback to run.
                launch ( Dispatchers.Main ) {
                    requiredUpdate.invoke()
                }
                return@launch
            }
            val uhasuc = LibData360Provider.provideUserHaveActiveSessionUseCase()
            val logged = uhasuc.invoke()
            // The also block runs only when there is no session. Its return@launch leaves the
            // whole outer coroutine.
            if(!logged) Timber.d("SplashViewModel> the user wasn't logged").also {
                launch ( Dispatchers.Main ) {
                    success.invoke(false, false)
                }
                return@launch
            }

            val gpspuc = LibData360Provider.provideGetPasswordUseCase()
            val model = gpspuc.invoke()
            val userData = Datastore360.getDataUser()
            // Without a stored token and password, a silent re-login cannot happen, so the user is
            // reported as not logged in.
            if(model.token.isNullOrEmpty() || model.password == null)
            {
                delay(500L)
                Timber.d("SplashViewModel> you don't save password of the user")
                launch ( Dispatchers.Main ) {
                    success.invoke(false, false)
                }
                return@launch
            }
            val luuc = LibData360Provider.provideLoginUserUseCase()
            val result = luuc.invoke(
                userData.email,
                model.password!!,
                verifyPasswordUpdate = true
            )

            when(result){
                is LoginUserUseCase.LoginResult.Error -> {
                    // Only network-absence and timeout errors keep the user logged in. Any other
                    // error, such as bad credentials, reports not logged in.
                    if(result.type in setOf(ErrorNetworkType.NOT_NETWORK, ErrorNetworkType.TIMEOUT)){
                        Timber.d("SplashViewModel> error login reload but is of type ${result.type}")
                        /* without network the user still goes on as logged in */
                        launch ( Dispatchers.Main ) {
                            success.invoke(true, isPocUser())
                        }
                    }
                    else{
                        launch ( Dispatchers.Main ) {
                            success.invoke(false, false)
                        }
                    }
                }
                is LoginUserUseCase.LoginResult.Success -> {
                    launch ( Dispatchers.Main ) {
                        success.invoke(true, isPocUser())
                    }
                }
                is LoginUserUseCase.LoginResult.PasswordUpdateRequired -> {
                    launch ( Dispatchers.Main ) {
                        requiredChangePassword.invoke()
                    }
                }
            }

        }
    }

    private suspend fun isPocUser() : Boolean{

        // True when either of the two role ids is found. For example, a user with only role "98"
        // fails the first lookup and passes the second.
        return if(getRolesUseCase.getByRoleId("99") != null) true
        else getRolesUseCase.getByRoleId("98") != null

    }

    private suspend fun appRequiredUpdate() : Boolean {
        val guonavuc = LibData360Provider.provideGetUrlOfNewAppVersionUseCase()
        val result = guonavuc.invoke("1.0.0.10", 14)
        return when(result){
            is GetUrlOfNewAppVersionUseCase.Result.Error -> false
            is GetUrlOfNewAppVersionUseCase.Result.NoRequiredUpdate -> false
            is GetUrlOfNewAppVersionUseCase.Result.RequireUpdate -> {
                // Blocks only for a non-optional update with at least one store type. An optional
                // update, or one with an empty storeTypes, returns false, as do Error and
                // NoRequiredUpdate.
                !(result.optional || result.storeTypes.isEmpty())
            }
        }
    }
}
