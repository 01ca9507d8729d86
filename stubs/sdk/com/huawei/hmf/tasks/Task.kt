/*
 * Stand-in for Huawei's task API (com.huawei.hmf:tasks), which no registry here serves. Only what
 * the app calls: listeners for success, failure and cancellation of an already settled task.
 */
package com.huawei.hmf.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}

/** A task that is already settled: it holds either its result or the failure. */
class Task<T> private constructor(private val value: T?, val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    val isComplete: Boolean get() = true

    val isCanceled: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    val result: T get() = if (exception == null) value as T else throw IllegalStateException(exception)

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = apply {
        @Suppress("UNCHECKED_CAST")
        if (exception == null) listener.onSuccess(value as T)
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply {
        if (exception != null) listener.onFailure(exception)
    }

    fun addOnCanceledListener(listener: OnCanceledListener): Task<T> = this

    companion object {
        fun <T> success(value: T): Task<T> = Task(value, null)

        fun <T> failure(e: Exception): Task<T> = Task(null, e)
    }
}
