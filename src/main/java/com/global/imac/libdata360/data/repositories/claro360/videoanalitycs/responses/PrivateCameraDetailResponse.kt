package com.global.imac.libdata360.data.repositories.claro360.videoanalitycs.responses

import com.google.gson.annotations.SerializedName

/**
 * Full data of one private camera ("camara" of the camera detail call). Keys follow
 * PrivateCameraResponse where the two share a field; the id arrives as a string here. Every field
 * is nullable because absent keys stay null.
 */
data class PrivateCameraDetailResponse(
    @SerializedName("id_camara")
    val cameraId: String?,
    @SerializedName("nombre_camara")
    val cameraName: String?,
    @SerializedName("nserie")
    val serialNumber: String?,
    @SerializedName("usuario")
    val username: String?,
    @SerializedName("contrasenia")
    val password: String?,
    @SerializedName("firmware")
    val firmware: String?,
    @SerializedName("usuario_en_linea")
    val isUserOnline: Boolean?,
    @SerializedName("transmision_habilitada")
    val isStreamingEnabled: Boolean?,
    @SerializedName("vinculado_status")
    val isLinked: Boolean?,
    @SerializedName("servidor_transmision")
    val streamingServerUrl: String?,
    @SerializedName("proyecto")
    val projectName: String?,
    @SerializedName("compartir_transmision")
    val shareStreaming: String?,
    @SerializedName("url")
    val liveStreamUrl: String?,
    @SerializedName("puerto_entrada")
    val inputPort: Int?,
    @SerializedName("puerto_salida")
    val outputPort: Int?,
    @SerializedName("descripcion")
    val description: String?,
    @SerializedName("id_usuario")
    val userId: Int?,
    @SerializedName("id_proveedor")
    val providerId: Int?,
    @SerializedName("id_catalogo")
    val catalogId: Int?,
    @SerializedName("direccion")
    val address: String?,
    @SerializedName("localip")
    val localIp: String?,
    @SerializedName("lng")
    val longitude: String?,
    @SerializedName("lat")
    val latitude: String?,
    @SerializedName("espectadores")
    val viewers: Int?,
    @SerializedName("servidor_socket")
    val socketServer: String?,
    @SerializedName("geom")
    val geom: String?,
    @SerializedName("codigo_estado")
    val stateCode: String?,
    @SerializedName("marca")
    val brand: String?,
    @SerializedName("resolucion")
    val resolution: String?,
    @SerializedName("fps")
    val fps: String?,
    @SerializedName("fecha")
    val registrationDate: String?,
    @SerializedName("hora")
    val registrationTime: String?
)
