/*
 * Declares the Retrofit endpoints of the account-control API, from email verification and login to
 * token refresh and device-module registration. Each suspend POST sends its argument as the
 * request body and returns Retrofit's Response wrapper, so error statuses come back for the caller
 * to inspect rather than as exceptions. Typed request classes fix the JSON keys through their
 * serialized names, while profile lookup and profile editing take raw JSON or a string map
 * instead.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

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
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime; every path here is relative and resolves against
 * the base URL of the instance that creates it.
 */
interface ControlService {

    @POST("CONTROLADOR/API/cuenta360/verificacion/usuario")
    suspend fun postVerifyEmail(

        @Body verifyEmailRequest: VerifyEmailRequest

    ): Response<Generic360Response>

    @POST("CONTROLADOR/API/ConsultaVersion/app")
    suspend fun postConsultVersionApp(
        @Body consultVersionAppRequest: ConsultVersionAppRequest
    ): Response<VersionAppResponse>

    @POST("CONTROLADOR/API/cuenta360/login")
    suspend fun postLogin(

        @Body loginRequest: LoginRequest

    ): Response<LoginResponse>

    /**
     * Takes a prebuilt JsonObject, so the caller alone decides which keys the profile request
     * carries.
     */
    @POST("CONTROLADOR/API/cuenta360/perfil")
    suspend fun postGetInfoProfile360(

        @Body json: JsonObject

    ): Response<GetInfoProfile360Response>

    @POST("CONTROLADOR/API/cuenta360/access_token")
    suspend fun postRefreshToken(

        @Body dataToSend: AccessTokenRequest

    ): Response<AccessTokenResponse>

    @POST("CONTROLADOR/API/cuenta360/reload_login")
    suspend fun postReloadLogin(

        @Body reloadLoginRequest: ReloadLoginRequest

    ): Response<LoginResponse>

    @POST("CONTROLADOR/API/cuenta360/registro_modulo")
    suspend fun registerModuleDevice(

        @Body logoutSessionDevicesRequest: RegisterModuleDeviceRequest

    ): Response<RegisterModuleDeviceResponse>

    /**
     * Shares its path with registerModuleDevice and editProfile; only the body differs, for
     * example the default "modulo" value of UpdateModuleDeviceRequest.
     */
    @POST("CONTROLADOR/API/cuenta360/registro_modulo")
    suspend fun updateModuleDevice(

        @Body updateModuleDeviceRequest: UpdateModuleDeviceRequest

    ): Response<RegisterModuleDeviceResponse>

    /**
     * Sends a flat string map, so every value must already be a string; the Content-Type parameter
     * defaults to JSON in UTF-8 and can be overridden per call.
     */
    @POST("CONTROLADOR/API/cuenta360/registro_modulo")
    suspend fun editProfile(

        @Header("Content-Type") contentType: String = "application/json; charset=UTF-8",

        @Body body: Map<String, String>

    ): Response<ProfileEditResponse>

}
