/*
 * Logs the user out by unregistering the mobile push client and sending a device request with
 * ifCredential "0" and blank phone and email. It logs whether that request succeeded, then clears
 * the DataStore, the database and Datastore360. The local clear runs after both Error and Success,
 * so a failed unregister does not block logout.
 */
package com.global.imac.libdata360.domain.usecases.account

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.usecases.user.ClearDataStoreAndDatabaseUseCase
import com.global.imac.libdata360.domain.usecases.user.RegisterModuleDeviceUseCase

class LogOutUseCase(
    private val registerModuleDeviceUseCase: RegisterModuleDeviceUseCase,
    private val clearDataStoreAndDatabaseUseCase: ClearDataStoreAndDatabaseUseCase
) {
    suspend operator fun invoke() {
        LibData360Provider.provideMobilePush().client().unRegister()
        // The id, token and device id are read from Datastore360 here, before clearLocalData wipes
        // it at the end of invoke.
        val request = RegisterModuleDeviceRequest(
            id360 = Datastore360.getId360(),
            token360 = Datastore360.getFirebaseToken(),
            phone = "",
            email = "",
            deviceID = Datastore360.getDeviceIdCurrent(),
            ifCredential = "0"
        )
        // Both status branches only log, so neither one stops the clear that follows.
        when (val status = registerModuleDeviceUseCase.invoke(request)) {
            is RegisterModuleDeviceUseCase.Status.Error -> Log.e(
                "Logout",
                "UnRegisterModuleDevice error ${status.message}"
            )
            is RegisterModuleDeviceUseCase.Status.Success -> Log.i(
                "Logout",
                "unregister successful"
            )
        }
        clearLocalData()
    }

    private suspend fun clearLocalData() {
        // The use case runs first, then Datastore360.clearAllData.
        clearDataStoreAndDatabaseUseCase.invoke()

        Datastore360.clearAllData()
    }
}
