/*
 * Wraps PriceChangesApoloService so callers receive response bodies instead of Retrofit Responses.
 * Each method builds or forwards a request, runs the service call inside safeApiCall inherited
 * from CallApiImp, and returns the body type. It covers three operations: listing the
 * collaborators who can take a price-change activity, searching activity summaries with metrics,
 * and assigning a placement pricing to a collaborator.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.CollaboratorsForAssignmentApoloRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges.AssignPlacementPricingRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges.SearchPriceChangeMetricsRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.AssignPlacementPricingResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.GetCollaboratorsForAssignmentResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.SearchPriceChangeMetricsResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class PriceChangesApoloRepository(
  private val priceChangesApoloService: PriceChangesApoloService,
) : CallApiImp() {
  suspend fun getCollaboratorsForAssignment(
    id360: String,
    activityId: Long,
  ): GetCollaboratorsForAssignmentResponse = safeApiCall {
    // Both arguments are Longs passed by position, so reordering the constructor's parameters
    // would swap them without a compile error.
    priceChangesApoloService.postCollaboratorsForAssignment(
      CollaboratorsForAssignmentApoloRequest(activityId, id360.toLongOrZero()),
    )
  }

  suspend fun searchPriceChangeMetrics(
    searchPriceChangeMetricsRequest: SearchPriceChangeMetricsRequest,
  ): SearchPriceChangeMetricsResponse = safeApiCall {
    // The caller-built request is forwarded unchanged.
    priceChangesApoloService.postSearchPriceChangeMetrics(searchPriceChangeMetricsRequest)
  }

  /**
   * The three values go by name into AssignPlacementPricingRequest without any parsing, so empty
   * or non-numeric ids reach the server as given.
   */
  suspend fun assignPlacementPricing(
    activityId: Long,
    id360: String,
    collaboratorId360: String,
  ): AssignPlacementPricingResponse =
    safeApiCall {
      priceChangesApoloService.postAssignPlacementPricing(
        AssignPlacementPricingRequest(
          activityId = activityId,
          id360 = id360,
          collaboratorId360 = collaboratorId360,
        ),
      )
    }
}
