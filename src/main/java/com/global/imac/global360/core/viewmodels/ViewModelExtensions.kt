/*
 * Debounces coroutine work per ViewModel and string key. Each call cancels the pending job under
 * that key and starts a new one in viewModelScope that waits delayMs and then runs block. A shared
 * map, locked on itself, tracks the pending jobs, and each job clears its own entry when it
 * finishes.
 */
package com.global.imac.global360.core.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val debounceJobs = mutableMapOf<ViewModel, MutableMap<String, Job>>()

fun ViewModel.launchDebounced(
    key: String,
    delayMs: Long = 500L,
    block: suspend CoroutineScope.() -> Unit
) {
    // Callers run on IO threads while completions run on the main thread, so the map is locked.
    synchronized(debounceJobs) {
        val viewModelJobs = debounceJobs.getOrPut(this) { mutableMapOf() }
        // Three calls with key "search" within 500 ms leave only the third job alive, so block
        // runs once.
        viewModelJobs.remove(key)?.cancel()
        val newJob = viewModelScope.launch {
            delay(delayMs)
            block()
        }
        viewModelJobs[key] = newJob
        newJob.invokeOnCompletion {
            synchronized(debounceJobs) {
                // The identity check stops a cancelled older job, finishing late, from removing
                // its replacement.
                if (viewModelJobs[key] === newJob) {
                    viewModelJobs.remove(key)
                    // Dropping the empty inner map means the shared map no longer holds this
                    // ViewModel.
                    if (viewModelJobs.isEmpty()) debounceJobs.remove(this@launchDebounced)
                }
            }
        }
    }
}
