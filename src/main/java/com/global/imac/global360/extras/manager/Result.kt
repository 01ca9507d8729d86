/*
 * Outcomes that RequestFileManager hands to its finish callback, one class per case.
 */
package com.global.imac.global360.extras.manager

import com.global.imac.libdata360.utils.FileDetail

sealed class Result {
    data class Success(val fileDetail: FileDetail) : Result()
    class NoSelectFile : Result()
    data class Error(val errorMessage: String) : Result()
    class NoPermission : Result()
}
