/*
 * Holds the body of a chat message that is sent to the chat backend and serialized with Gson. Each
 * property maps to a snake-case JSON key through SerializedName. Expose marks it for Gson
 * instances that only serialize exposed fields. The constructor defaults fill in the platform, the
 * send date and time, the commutator flag, the room segment and the device time zone, so callers
 * only have to give the ids, the room and the sender name.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.global.imac.libdata360.utils.DateUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.ZoneId

/**
 * The default expressions run every time an instance is built. The date, time and zone therefore
 * reflect the device clock at construction unless the caller passes them, as toMessageRequest does
 * for the date and time.
 */
data class MessageRequest(
    @SerializedName("id360")
    @Expose
    val id360: String,

    @SerializedName("id_sesion")
    @Expose
    val sessionId: String,

    @SerializedName("plataforma")
    @Expose
    val platform: String = "Android",

    @SerializedName("fecha_envio")
    @Expose
    val dateMessageWasSentYearMonthDay: String = DateUtils.getDateCurrentYearMonthDay(),

    @SerializedName("hora_envio")
    @Expose
    val timeMessageWasSentHourMinuteSecond: String = DateUtils.getTimeCurrentHoursMinutesSeconds(),

    @SerializedName("id_socket")
    @Expose
    val socketId: String,

    @SerializedName("peticion__conmutador")
    @Expose
    val requestToCommutator: Int = 0,

    @SerializedName("id_sala")
    @Expose
    val roomId: String,

    @SerializedName("segmento_sala")
    @Expose
    val projectOfThisCommuteId: String = "1",

    @SerializedName("reenviado")
    @Expose
    val forwarded: String? = "0",

    @SerializedName("respuesta")
    @Expose
    val messageYouAreReplyingId: String? = null,

    @SerializedName("data")
    @Expose
    val bodyMessageText: String? = null,

    @SerializedName("time_zone")
    @Expose
    val timeZone: String = ZoneId.systemDefault().toString(),

    @SerializedName("nombre")
    @Expose
    val userNameSenderMessage: String,

    @SerializedName("id_movil_android")
    @Expose
    val androidId: String? = null,

    @SerializedName("nombre_grupo")
    @Expose
    val nameOfGroup: String? = null,

    @SerializedName("img_grupo")
    @Expose
    val urlGroupImage: String? = null,

    @SerializedName("tipo")
    @Expose
    val typeOfRoom: String? = null,

    @SerializedName("id_mensaje_tipo")
    @Expose
    val typeMessageId: String? = null,

    @SerializedName("extension")
    @Expose
    val extensionOfMessage: String? = null,

    @SerializedName("data_archivos")
    @Expose
    val fileMessage: List<FileMessageRequest>? = null
)
