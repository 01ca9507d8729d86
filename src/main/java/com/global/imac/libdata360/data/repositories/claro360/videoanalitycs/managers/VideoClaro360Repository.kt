/*
 * Passes login and private-camera requests to the matching VideoClaro360Service calls, wrapping
 * each call in safeApiCall inherited from CallApiImp and returning its typed result. The class
 * holds no state besides the injected service, so it enforces no order between its methods and
 * each one can be called on its own. Every method takes a single request object and forwards it
 * unchanged as the only argument, with no endpoint url, unlike SosRepository.requestSOS.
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
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * The service is the only field, and all eight methods delegate to it, so whichever implementation
 * is passed in decides where every call goes.
 */
class VideoClaro360Repository(
    private val videoClaro360Service: VideoClaro360Service
): CallApiImp() {

    /**
     * @param videoClaro360LoginRequest {VideoClaro360LoginRequest}
     * @return [VideoClaro360LoginResponse]
     */
    suspend fun login(
        videoClaro360LoginRequest: VideoClaro360LoginRequest
    ) : VideoClaro360LoginResponse = safeApiCall {
        // The declared return type must match what the safeApiCall block yields, so postLogin has
        // to produce a VideoClaro360LoginResponse.
        videoClaro360Service.postLogin(
            videoClaro360LoginRequest
        )
    }

    /**
     * @param validatePrivateCameraSerialNumberRequest {ValidatePrivateCameraSerialNumberRequest}
     * @return [ValidatePrivateCameraSerialNumberResponse]
     */
    suspend fun validatePrivateCameraSerialNumber(
        validatePrivateCameraSerialNumberRequest: ValidatePrivateCameraSerialNumberRequest
    ) : ValidatePrivateCameraSerialNumberResponse = safeApiCall {
        // Validation is a separate call from registration below, and the repository does not chain
        // them. A caller that wants the serial checked first has to call this method and inspect
        // its result before calling registerPrivateCamera.
        videoClaro360Service.postValidatePrivateCameraSerialNumber(
            validatePrivateCameraSerialNumberRequest
        )
    }

    /**
     * @param registerPrivateCameraRequest {RegisterPrivateCameraRequest}
     * @return [RegisterPrivateCameraResponse]
     */
    suspend fun registerPrivateCamera(
        registerPrivateCameraRequest: RegisterPrivateCameraRequest
    ) : RegisterPrivateCameraResponse = safeApiCall {
        // Registration returns its own response type, unlike edit and down, which both return
        // Generic360Response.
        videoClaro360Service.postRegisterPrivateCamera(
            registerPrivateCameraRequest
        )
    }

    /**
     * @param getLinkedPrivateCamerasRequest {GetLinkedPrivateCamerasRequest}
     * @return [GetLinkedPrivateCamerasResponse]
     */
    suspend fun getLinkedPrivateCameras(
        getLinkedPrivateCamerasRequest: GetLinkedPrivateCamerasRequest
    ) : GetLinkedPrivateCamerasResponse = safeApiCall {
        // No filtering or paging is added here, so whatever the request object carries is the only
        // input sent.
        videoClaro360Service.postGetLinkedPrivateCameras(
            getLinkedPrivateCamerasRequest
        )
    }

    /**
     * @param getVideoSavedAndDetailsPrivateCameraRequest {GetVideoSavedAndDetailsPrivateCameraRequest}
     * @return [GetVideoSavedAndDetailsPrivateCameraResponse]
     */
    suspend fun getVideoSavedAndDetailsPrivateCamera(
        getVideoSavedAndDetailsPrivateCameraRequest: GetVideoSavedAndDetailsPrivateCameraRequest
    ) : GetVideoSavedAndDetailsPrivateCameraResponse = safeApiCall {
        // The return type is the same as the by-month variant below, so one code path can handle
        // the results of both.
        videoClaro360Service.postGetVideoSavedAndDetailsPrivateCamera(
            getVideoSavedAndDetailsPrivateCameraRequest
        )
    }

    /**
     * @param getVideoSavedAndDetailsPrivateCameraByMonthRequest {GetVideoSavedAndDetailsPrivateCameraByMonthRequest}
     * @return [GetVideoSavedAndDetailsPrivateCameraResponse]
     */
    suspend fun getVideoSavedAndDetailsPrivateCameraByMonth(
        getVideoSavedAndDetailsPrivateCameraByMonthRequest: GetVideoSavedAndDetailsPrivateCameraByMonthRequest
    ) : GetVideoSavedAndDetailsPrivateCameraResponse = safeApiCall {
        // Only the request type and the service method differ from the previous function, and the
        // result is still a GetVideoSavedAndDetailsPrivateCameraResponse.
        videoClaro360Service.postGetVideoSavedAndDetailsPrivateCameraByMonth(
            getVideoSavedAndDetailsPrivateCameraByMonthRequest
        )
    }

    /**
     * @param editPrivateCameraRequest {EditPrivateCameraRequest}
     * @return [Generic360Response]
     */
    suspend fun editPrivateCamera(
        editPrivateCameraRequest: EditPrivateCameraRequest
    ) : Generic360Response = safeApiCall {
        // Edits report back through the shared Generic360Response, the same type SosRepository
        // returns, rather than a camera-specific response.
        videoClaro360Service.postEditPrivateCamera(
            editPrivateCameraRequest
        )
    }

    /**
     * @param downPrivateCameraRequest {DownPrivateCameraRequest}
     * @return [Generic360Response]
     */
    suspend fun downPrivateCamera(
        downPrivateCameraRequest: DownPrivateCameraRequest
    ) : Generic360Response = safeApiCall {
        // The down request is forwarded the same way as an edit. The repository keeps no local
        // list of cameras, so nothing in this class changes after the call returns.
        videoClaro360Service.postDownPrivateCamera(
            downPrivateCameraRequest
        )
    }
}
