/*
 * Defines the HTTP contract for the private-camera backend as a Retrofit interface. Each suspend
 * method posts one request object as the body, which the Retrofit converter serializes using the
 * field names in its annotations. Each method returns the raw Retrofit Response, so callers read
 * the status, body or error body themselves. The two camera-detail calls share one response type,
 * and the edit and removal calls share the generic response type, so one parsing path serves each
 * pair.
 */
package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.managers

import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.DownPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.EditPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetLinkedPrivateCamerasRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraByMonthRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.GetVideoSavedAndDetailsPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.RegisterPrivateCameraRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.ValidatePrivateCameraSerialNumberRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.requests.VideoClaro360LoginRequest
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.GetLinkedPrivateCamerasResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.GetVideoSavedAndDetailsPrivateCameraResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.RegisterPrivateCameraResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.ValidatePrivateCameraSerialNumberResponse
import com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses.VideoClaro360LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. No path starts with a slash, so each path is
 * appended to the base URL's path instead of replacing it.
 */
interface VideoClaro360Service {

    /**
     * Because the return type is Response, a non-2xx reply does not throw. Network and decoding
     * failures still throw from the suspended call, so callers must handle both outcomes.
     */
    @POST("api/appMovil/loginApp")
    suspend fun postLogin(
        @Body videoClaro360LoginRequest: VideoClaro360LoginRequest
    ): Response<VideoClaro360LoginResponse>

    /**
     * The body carries only the serial string, with no user or camera id.
     */
    @POST("api/appMovil/validarSerie")
    suspend fun postValidatePrivateCameraSerialNumber(
        @Body validatePrivateCameraSerialNumberRequest: ValidatePrivateCameraSerialNumberRequest
    ): Response<ValidatePrivateCameraSerialNumberResponse>

    /**
     * The client requires none of the request fields, because every one of them is nullable.
     */
    @POST("api/appMovil/registroCamara")
    suspend fun postRegisterPrivateCamera(
        @Body registerPrivateCameraRequest: RegisterPrivateCameraRequest
    ): Response<RegisterPrivateCameraResponse>

    @POST("api/appMovil/camarasVinculadas")
    suspend fun postGetLinkedPrivateCameras(
        @Body getLinkedPrivateCamerasRequest: GetLinkedPrivateCamerasRequest
    ): Response<GetLinkedPrivateCamerasResponse>

    /**
     * This call uses the same response type as the monthly variant below, so one handler can
     * decode both results.
     */
    @POST("api/appMovil/camara")
    suspend fun postGetVideoSavedAndDetailsPrivateCamera(
        @Body getVideoSavedAndDetailsPrivateCameraRequest: GetVideoSavedAndDetailsPrivateCameraRequest
    ): Response<GetVideoSavedAndDetailsPrivateCameraResponse>

    /**
     * This adds month and year strings to the same two ids; nothing here checks their format.
     */
    @POST("api/appMovil/camaraMes")
    suspend fun postGetVideoSavedAndDetailsPrivateCameraByMonth(
        @Body getVideoSavedAndDetailsPrivateCameraByMonthRequest: GetVideoSavedAndDetailsPrivateCameraByMonthRequest
    ): Response<GetVideoSavedAndDetailsPrivateCameraResponse>

    /**
     * This call sends the camera id, the user id and the new name, and gets back the shared
     * generic response.
     */
    @POST("api/appMovil/edicionCamara")
    suspend fun postEditPrivateCamera(
        @Body editPrivateCameraRequest: EditPrivateCameraRequest
    ): Response<Generic360Response>

    /**
     * This call has the same id pair as the edit call, without the name.
     */
    @POST("api/appMovil/bajaCamara")
    suspend fun postDownPrivateCamera(
        @Body downPrivateCameraRequest: DownPrivateCameraRequest
    ): Response<Generic360Response>
}
