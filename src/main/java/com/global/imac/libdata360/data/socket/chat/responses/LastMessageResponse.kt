/*
 * Gson model of the last message in a room, where every field is nullable and most are strings as
 * sent by the server. getPreviewRoom turns it into a one-line room preview: the message type picks
 * a branch, and file messages use their first attachment's extension to pick an icon. Any
 * exception during that work yields an empty preview.
 */
package com.global.imac.libdata360.data.socket.chat.responses

import com.global.imac.libdata360.data.repositories.claro360.chat.responses.FileMessageResponse
import com.global.imac.libdata360.domain.models.chat.enums.ChatMessageType
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.google.gson.annotations.SerializedName

data class LastMessageResponse(
@SerializedName("extension")
val extension:String?,
@SerializedName("tipo")
val type:String?,
@SerializedName("data")
val textOfMessage:String?,
@SerializedName("id_mensaje_tipo")
val messageTypeId:String?,
@SerializedName("date_created")
val dateCreated:String?,
@SerializedName("id360")
val id360:String?,
@SerializedName("nombre")
val firstName:String?,
@SerializedName("data_archivos")
val filesData:List<FileMessageResponse>?,
@SerializedName("reenviado")
val forwarded:String?,
@SerializedName("correo")
val email:String?,
@SerializedName("apellido_paterno")
val lastNameFather:String?,
@SerializedName("apellido_materno")
val lastNameMother:String?,
@SerializedName("time_created")
val timeCreated:String?,
@SerializedName("duracion")
val duration:String?,
@SerializedName("id")
val id:String?,
@SerializedName("respuesta")
val reply:String?,
@SerializedName("telefono")
val phone:String?,
@SerializedName("activo")
val active:String?

){

    /**
     * A text message returns its own text unchanged, or an empty string when the text is null.
     */
    fun getPreviewRoom():String{
        // Because the whole body sits inside try, any exception, not only a bad index, returns an
        // empty string.
        return try {
            // A null id is passed to getById as an empty string, and any id that getById cannot
            // match falls back to TEXT.
            val messageType= ChatMessageType.getById(typeId = this.messageTypeId ?: "") ?: ChatMessageType.TEXT
            var previewRoom=textOfMessage ?: ""
            when(messageType){
                ChatMessageType.TEXT-> { }
                ChatMessageType.FILE-> {
                    //getting preview from the first item of files list
                    val itemOfMessage = filesData?.get(0)
                    val typeFileOfMessage = TypeFileOfMessageModel.getByExtension(extension = itemOfMessage?.extension)
                    // Caption text wins. With no caption, the file type's uiName is used, so an
                    // image with a null caption shows its icon followed by IMAGE's uiName.
                    previewRoom =this.textOfMessage ?: typeFileOfMessage.uiName
                    when(typeFileOfMessage){
                        TypeFileOfMessageModel.IMAGE->{ previewRoom="\uD83C\uDFDE\uFE0F $previewRoom" }
                        TypeFileOfMessageModel.VIDEO->{ previewRoom="\uD83C\uDFA5 $previewRoom" }
                        TypeFileOfMessageModel.AUDIO->{ previewRoom="\uD83C\uDFB5 $previewRoom" }
                        TypeFileOfMessageModel.RECORDING_AUDIO->{ previewRoom="\uD83C\uDFA4 $previewRoom" }
                        TypeFileOfMessageModel.DOCUMENT->{ previewRoom="\uD83D\uDCC4 $previewRoom" }
                    }
                }
                // These remaining branches ignore any caption except for system and link-preview
                // messages, which keep their text behind an icon.
                ChatMessageType.RECORD_AUDIO->{ previewRoom="\uD83C\uDFA4 ${TypeFileOfMessageModel.RECORDING_AUDIO.uiName}" }
                ChatMessageType.SYSTEM->{ previewRoom="\uD83E\uDD16 $previewRoom" }
                ChatMessageType.CALL->{ previewRoom="\uD83D\uDCDE Call" }
                ChatMessageType.LOCATION->{ previewRoom="\uD83D\uDCCD Location" }
                ChatMessageType.LINK_PREVIEW->{ previewRoom="\uD83D\uDCBB $previewRoom" }
            }
            previewRoom
        }
        catch (e:Throwable){
            ""
        }
    }

}
