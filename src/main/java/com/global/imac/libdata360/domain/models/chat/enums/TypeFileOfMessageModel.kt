/*
 * Sorts message attachments into file kinds, each with a UI label and known extensions. A kind is
 * found by constant name or by file extension, and DOCUMENT is the fallback for null, empty or
 * unmatched input.
 */
package com.global.imac.libdata360.domain.models.chat.enums

enum class TypeFileOfMessageModel(val uiName:String, val extensions: List<String>)  {
    IMAGE("Photo", arrayListOf("jpg","png","jpeg")),
    VIDEO("Video", arrayListOf("mp4")),
    AUDIO("Audio", arrayListOf("mp3")),
    RECORDING_AUDIO("Recording Audio", arrayListOf("wav")),
    /**
     * Its extension list is empty, so getByExtension only returns it as the fallback.
     */
    DOCUMENT("Document", arrayListOf());

    companion object{
        fun getByName(name:String?):TypeFileOfMessageModel
        {
            if(name.isNullOrEmpty()) return TypeFileOfMessageModel.DOCUMENT

            return TypeFileOfMessageModel.values().firstOrNull{it.name == name} ?: TypeFileOfMessageModel.DOCUMENT
        }
        fun getByExtension(extension:String?):TypeFileOfMessageModel
        {
            if(extension.isNullOrEmpty()) return TypeFileOfMessageModel.DOCUMENT

            return TypeFileOfMessageModel.values().firstOrNull{
                // Case-insensitive: "PNG" gives IMAGE. Stored extensions have no dot, so ".png"
                // gives DOCUMENT.
                it.extensions.any{ itExtensionList -> itExtensionList.equals(extension,true) }
            } ?: TypeFileOfMessageModel.DOCUMENT
        }
    }
}
