/*
 * Exposes the control endpoints (login and login reload, app version check, email verification,
 * profile edits, module-device registration and update, profile lookup and token refresh) as
 * suspend functions over an injected ControlService. Every method runs its service call inside
 * safeApiCall inherited from CallApiImp, so how failures are reported is decided there. Most
 * methods forward a ready-made request object unchanged. Profile edit, profile lookup and token
 * refresh build their request bodies here before calling the service.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ConsultVersionAppRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.LoginRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.RegisterModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ReloadLoginRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.UpdateModuleDeviceRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.VerifyEmailRequest
import com.global.imac.libdata360.data.repositories.claro360.control.requests.profile.AccessTokenRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.GetInfoProfile360Response
import com.global.imac.libdata360.data.repositories.claro360.control.responses.LoginResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.ProfileEditResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.RegisterModuleDeviceResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.VersionAppResponse
import com.global.imac.libdata360.data.repositories.claro360.control.responses.profile.AccessTokenResponse
import com.global.imac.libdata360.domain.network.CallApiImp
import com.google.gson.JsonObject

/**
 * Holds no state of its own besides the service, so calls are independent and need no particular
 * order.
 */
class ControlRepository(private val controlService: ControlService) : CallApiImp() {

    suspend fun loginUser(loginRequest: LoginRequest): LoginResponse = safeApiCall {
        controlService.postLogin(loginRequest)
    }

    /**
     * Returns the same LoginResponse type as loginUser, so callers can handle a fresh login and a
     * reload the same way.
     */
    suspend fun postReloadLogin(reloadLoginRequest: ReloadLoginRequest): LoginResponse = safeApiCall {
        controlService.postReloadLogin(reloadLoginRequest)
    }

    suspend fun consultVersionApp(consultVersionAppRequest: ConsultVersionAppRequest): VersionAppResponse =
        safeApiCall {
            controlService.postConsultVersionApp(consultVersionAppRequest)
        }

    suspend fun verifyEmail(verifyEmailRequest: VerifyEmailRequest): Generic360Response =
        safeApiCall {
            controlService.postVerifyEmail(verifyEmailRequest)
        }

    /**
     * contentType defaults to JSON with UTF-8 and is passed to the service as the first argument,
     * ahead of the map.
     */
    suspend fun editModule(
        module: Module360,
        body: Map<String, String>,
        contentType: String = "application/json; charset=UTF-8"
    ): ProfileEditResponse =
        safeApiCall {
            val moduleEdit = "modulo"
            // Copy of the body with the module name and the stored id360 added
            val map = HashMap(body)
            // Because these keys are set after copying, a "modulo" or "id360" entry already in
            // body is overwritten by the module name and the stored id rather than kept.
            map[moduleEdit] = module.moduleName
            // The id is read from Datastore360 on each call, so an edit made before an id is
            // stored sends whatever that store returns.
            map["id360"] = Datastore360.getId360()
            controlService.editProfile(contentType, map)
        }

    suspend fun registerModuleDevice(
        registerModuleDeviceRequest: RegisterModuleDeviceRequest
    ): RegisterModuleDeviceResponse =
        safeApiCall {
            controlService.registerModuleDevice(registerModuleDeviceRequest)
        }

    suspend fun updateModuleDevice(
        updateModuleDeviceRequest: UpdateModuleDeviceRequest
    ): RegisterModuleDeviceResponse =
        safeApiCall {
            controlService.updateModuleDevice(updateModuleDeviceRequest)
        }

    suspend fun getInfoProfile360(id360: String): GetInfoProfile360Response =
        safeApiCall {
            // The body is a single-field JSON object; for id360 "abc" it is {"id360":"abc"}.
            val request = JsonObject().apply {
                addProperty("id360", id360)
            }
            controlService.postGetInfoProfile360(request)
        }

    suspend fun refreshAccessToken(id360: String, token: String): AccessTokenResponse =
        safeApiCall {
            // The caller's id360 and token are wrapped together in one AccessTokenRequest; nothing
            // is read from Datastore360 here.
            controlService.postRefreshToken(AccessTokenRequest(id360, token))
        }

}
