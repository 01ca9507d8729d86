/*
 * Passes each subactivity list emitted by a flow to the view model's renderSubactivities, one list
 * at a time and in emission order.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

import kotlinx.coroutines.flow.FlowCollector

internal class SubActivitiesRenderCollector(
    private val viewModel: DetailActivityApoloViewModel
) : FlowCollector<List<SubactivityApoloModel>> {

    override suspend fun emit(value: List<SubactivityApoloModel>) {
        viewModel.renderSubactivities(value)
    }
}
