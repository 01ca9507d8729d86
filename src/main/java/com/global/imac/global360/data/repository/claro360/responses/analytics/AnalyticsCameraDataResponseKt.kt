@file:JvmName("AnalyticsCameraDataResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.analytics

import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.domain.models.analytics.CameraDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun AnalyticsCameraDataResponse.CameraContainer.toDomainModel(): CameraDataModel {
    return CameraDataModel(
        cameraData = camara?.let {
            CameraDataModel.CameraModel(
                cameraId = it.cameraId.orEmpty(),
                references = it.references.orEmpty(),
                location = it.location.orEmpty(),
                operation = it.operation.orEmpty(),
                equipmentId = it.equipmentId.orEmpty(),
                serialNumber = it.serialNumber.orEmpty(),
                user = it.user.orEmpty(),
                password = it.password.orEmpty(),
                streamServer = it.streamServer.orEmpty(),
                sharedStream = it.sharedStream.orEmpty(),
                localIp = it.localIp.orEmpty(),
                brand = it.brand.orEmpty(),
                model = it.model.orEmpty(),
                rtsp = it.rtsp.orEmpty(),
                date = it.date.orEmpty(),
                time = it.time.orEmpty()
            )
        } ?: CameraDataModel.CameraModel(),
        guardado = guardado?.map {
            CameraDataModel.SavedCamera(
                savedId = it.savedId ?: 0,
                cameraId = it.cameraId ?: 0L,
                date = it.date.orEmpty(),
                jsonHours = it.toDomain().jsonHours
            )
        } ?: emptyList()
    )
}

fun AnalyticsCameraDataResponse.SavedCameraData.toDomain(): CameraDataModel.SavedCamera {
    val hoursList = mutableListOf<CameraDataModel.SavedCamera.HourItem>()

    if (jsonHours != null) {
        try {
            // The JSON is a map of hour to value; entries are kept in hour order.
            val gson = Gson()
            val type = object : TypeToken<Map<String, String>>() {}.type
            val rawMap: Map<String, String> = gson.fromJson(jsonHours, type)
            // Keys compare as strings, so "08" sorts before "13". Each map value becomes that
            // hour's saved field.
            rawMap.entries.sortedBy { it.key }.forEach { (hour, color) ->
                hoursList.add(
                    CameraDataModel.SavedCamera.HourItem(
                        hour = hour,
                        saved = color
                    )
                )
            }
        } catch (e: Exception) {
            // On any exception the entry is still returned, with whatever hours were added, which
            // is none when fromJson itself fails.
            reportException(e)
        }
    }

    return CameraDataModel.SavedCamera(
        savedId = savedId ?: 0,
        cameraId = cameraId ?: 0,
        date = date.orEmpty(),
        jsonHours = hoursList
    )
}
