/*
 * Declares the three price-change POST endpoints behind PriceChangesApoloRepository: collaborators
 * eligible for an activity, the activity summary search with metrics, and placement pricing
 * assignment. Every method sends its argument as the body and returns the Retrofit Response for
 * the repository to unwrap.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.CollaboratorsForAssignmentApoloRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges.AssignPlacementPricingRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges.SearchPriceChangeMetricsRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.AssignPlacementPricingResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.GetCollaboratorsForAssignmentResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.SearchPriceChangeMetricsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PriceChangesApoloService {
  /**
   * The request and response types are shared with PromotionsApoloService, where only the path
   * differs, so changing either type affects both endpoints.
   */
  @POST("api/price-changes/collaborators-for-assignment")
  suspend fun postCollaboratorsForAssignment(
    @Body collaboratorsForAssignmentApoloRequest: CollaboratorsForAssignmentApoloRequest,
  ): Response<GetCollaboratorsForAssignmentResponse>

  /**
   * All search criteria travel in the body; the path takes no parameters.
   */
  @POST("api/price-changes/activities-summary/search-with-metrics")
  suspend fun postSearchPriceChangeMetrics(
    @Body searchPriceChangeMetricsRequest: SearchPriceChangeMetricsRequest,
  ): Response<SearchPriceChangeMetricsResponse>

  @POST("api/price-changes/assign-placement-pricing")
  suspend fun postAssignPlacementPricing(
    @Body assignPlacementPricingRequest: AssignPlacementPricingRequest,
  ): Response<AssignPlacementPricingResponse>
}
