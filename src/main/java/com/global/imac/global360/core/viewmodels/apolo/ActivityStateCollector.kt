/*
 * Copies each activity emitted by an observed flow into the view model's screen state, including
 * null, so the state follows the latest value.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ActivityStateCollector(
        private val viewModel: DetailActivityApoloViewModel
    ) : FlowCollector<ActivityApoloModel?> {
        // Atomically replaces only the activity in the current state
        override suspend fun emit(value: ActivityApoloModel?) {
            val state: MutableStateFlow<DetailActivityApoloState> = viewModel._state
            // update retries the lambda if another writer changed the state meanwhile, so their
            // fields are not lost.
            state.update { it.copy(activity = value) }
        }
    }
