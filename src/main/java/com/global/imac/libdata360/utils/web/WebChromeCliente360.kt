/*
 * Passes each camera or microphone resource that a web page requests to the supplied callback as a
 * PermissionUtils.TypePermission together with the original PermissionRequest, so the caller
 * decides whether to grant or deny it.
 */
package com.global.imac.libdata360.utils.web

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import com.global.imac.libdata360.utils.PermissionUtils

class WebChromeCliente360(private val requiredPermission: (PermissionUtils.TypePermission, request: PermissionRequest) -> Unit) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (request == null) return
        // A null resources array ends the method without calling the callback, and a request for
        // both camera and microphone calls the callback twice with the same request object.
        for (resource in request.resources ?: return) {
            when(resource){
                android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE->requiredPermission(PermissionUtils.TypePermission.Camera,request)
                android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE->requiredPermission(PermissionUtils.TypePermission.Microphone,request)
                android.webkit.PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID->if (resource.equals(android.webkit.PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)){

                }
                android.webkit.PermissionRequest.RESOURCE_MIDI_SYSEX ->if (resource.equals(android.webkit.PermissionRequest.RESOURCE_MIDI_SYSEX)){

                }
            }
        }
    }
}
