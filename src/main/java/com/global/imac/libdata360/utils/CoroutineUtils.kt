package com.global.imac.libdata360.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CoroutineUtils {

    // Runs useFun in a background coroutine and hands its result to callback on the main thread
    fun <T : Any> useCoroutine(useFun: () -> T?, callback: (T?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val response = useFun()
            // Callback runs on the main thread even when useFun returns null; if useFun throws,
            // callback is never called.
            withContext(Dispatchers.Main) {
                callback(response)
            }
        }
    }
}
