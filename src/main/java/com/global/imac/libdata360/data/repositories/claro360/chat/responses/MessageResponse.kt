/*
 * Holds one chat message as Gson decodes it from the chat service's JSON. Every field is nullable
 * and defaults to null, so missing keys leave gaps instead of failing. Its one method reads the
 * type id, text and first attached file and builds a short preview string for that kind of
 * message, starting with an icon for the kind. Any exception while building the preview becomes an
 * empty string, so callers always get a non-null result.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.responses

import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("duracion") @Expose val durationOfFileAudio: String? = null,
    @SerializedName("extension") @Expose val extension: String? = null,
    @SerializedName("autorizaciones_revision_leida") @Expose val authorizationReviewRead: Any? = null,
    @SerializedName("tipo") @Expose val typeMessage: String? = null,
    @SerializedName("estado") @Expose val statusMessage: String? = null,
    @SerializedName("img") @Expose val urlImageOfUserSentMessage: String? = null,
    @SerializedName("date_updated") @Expose val dateUpdated: String? = null,
    @SerializedName("data") @Expose val textOfMessage: String? = null,
    @SerializedName("id_movil_ios") @Expose val idIos: String? = null,
    @SerializedName("hora") @Expose val h: String? = null,
    @SerializedName("id360") @Expose val id360WhoSentMessage: String? = null,
    @SerializedName("alias_general") @Expose val aliasUserWhoSentMessage: String? = null,
    @SerializedName("autorizaciones_reenvio") @Expose val autorizaciones_reenvio: Any? = null,
    @SerializedName("id_movil_android") @Expose val idAndroid: String? = null,
    @SerializedName("nombre") @Expose val nameUserWhoSentMessage: String? = null,
    @SerializedName("id_estado") @Expose val statusMessageId: String? = null,
    @SerializedName("autorizaciones_estatus") @Expose val authorizationStatus: Any? = null,
    @SerializedName("correo") @Expose val emailWhoSentMessage: String? = null,
    @SerializedName("time_created") @Expose val timeWhoSentMessageInHoursMinutesSeconds: String? = null,
    @SerializedName("autorizaciones_items") @Expose val authorizationItems: Any? = null,
    @SerializedName("id") @Expose val idMessage: String? = null,
    @SerializedName("telefono") @Expose val phoneWhoSentMessage: String? = null,
    @SerializedName("automatico") @Expose val automatic: String? = null,
    @SerializedName("id_sala") @Expose val idRoom: String? = null,
    @SerializedName("id_mensaje_tipo") @Expose val idTypeMessage: String? = null,
    @SerializedName("date_created") @Expose val dateWhoSentMessageInYearMonthDay: String? = null,
    @SerializedName("id_socket") @Expose val idSocket: String? = null,
    @SerializedName("id_web") @Expose val idWeb: String? = null,
    @SerializedName("time_updated") @Expose val timeUpdate: String? = null,
    @SerializedName("autorizaciones_prioridad") @Expose val authorizationPriority: Any? = null,
    @SerializedName("reenviado") @Expose val forwarded: String? = null,
    @SerializedName("autorizaciones_limite") @Expose val authorizationLimit: Any? = null,
    @SerializedName("apellido_paterno") @Expose val lastNameWhoSentMessage: String? = null,
    @SerializedName("apellido_materno") @Expose val lastMotherNameWhoSentMessage: String? = null,
    @SerializedName("respuesta") @Expose val idOfMessageAnswer: String? = null,
    @SerializedName("activo") @Expose val active: String? = null,
    @SerializedName("data_archivos") @Expose val fileMessages: List<FileMessageResponse>? = null
) {
    // Picks a preview format from the message type and, for files, from the first file's
    // extension, then wraps the whole computation so it can never throw.
    fun getPreviewRoom(): String {
        return runCatching {
            // A null type id is passed as an empty string. When getById returns null, the message
            // is shown as plain text.
            val messageTypeAsoc = ChatMessageType.getById(this.idTypeMessage ?: "") ?: ChatMessageType.TEXT
            when(messageTypeAsoc){
                ChatMessageType.TEXT ->  this.textOfMessage ?: ""
                ChatMessageType.FILE -> {
                    // Only the first attached file decides the icon. An empty list makes get(0)
                    // throw, which runCatching turns into an empty preview. A null list passes a
                    // null extension to getByExtension.
                    val extension = this.fileMessages?.get(0)?.extension
                    val fileTypeAsoc = TypeFileOfMessageModel.getByExtension(extension)
                    //"🏞️ imagen.png"
                    var message = this.textOfMessage ?: fileTypeAsoc.uiName
                    // The message text takes priority over the file type's uiName, so a file with
                    // a caption shows the caption after the icon. Without text it shows the type's
                    // display name.
                    when(fileTypeAsoc){
                        TypeFileOfMessageModel.IMAGE -> { message = "\ud83c\udfde\ufe0f $message"}
                        TypeFileOfMessageModel.VIDEO -> { message = "\ud83c\udfa5 $message"}
                        TypeFileOfMessageModel.AUDIO -> { message = "\ud83c\udfb5 $message"}
                        TypeFileOfMessageModel.RECORDING_AUDIO -> { message = "\ud83c\udfa4 $message"}
                        TypeFileOfMessageModel.DOCUMENT -> { message = "\ud83d\udcc4 $message"}
                    }
                    message
                }
                // Recorded-audio messages ignore textOfMessage and always show the recording
                // type's display name after the icon.
                ChatMessageType.RECORD_AUDIO -> { "\ud83c\udfa4 ${TypeFileOfMessageModel.RECORDING_AUDIO.uiName}"}
                // System and link-preview messages keep their text after the icon, or show the
                // icon alone when the text is null.
                ChatMessageType.SYSTEM -> { "\ud83e\udd16 ${this.textOfMessage ?: ""}"}
                // Calls and locations show fixed English labels whatever the message contains.
                ChatMessageType.CALL -> { "\ud83d\udcde Call"}
                ChatMessageType.LOCATION -> { "\ud83d\udccd Location"}
                ChatMessageType.LINK_PREVIEW -> { "\ud83d\udcbb ${this.textOfMessage ?: ""}"}
            }
        }.getOrDefault("")
    }
}
