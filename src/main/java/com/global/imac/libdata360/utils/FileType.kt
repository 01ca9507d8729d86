package com.global.imac.libdata360.utils

/**
 * Kinds of file a picker or the camera can be asked for, with the MIME type sent to the picker.
 * The camera kinds are captured rather than picked; MULTIMEDIA and IMAGES_AND_VIDEOS span several
 * families, which one MIME string can't name, so their mime admits any file.
 */
enum class FileType(val mime: String) {
    ANY("*/*"),
    IMAGE("image/*"),
    VIDEO("video/*"),
    AUDIO("audio/*"),
    PDF("application/pdf"),
    EXCEL("application/vnd.ms-excel"),
    WORD("application/msword"),
    POWERPOINT("application/vnd.ms-powerpoint"),
    TXT("text/plain"),
    PICTURE_CAMERA("image/*"),
    RECORD_CAMERA("video/*"),
    MULTIMEDIA("*/*"),
    IMAGES_AND_VIDEOS("*/*")
}
