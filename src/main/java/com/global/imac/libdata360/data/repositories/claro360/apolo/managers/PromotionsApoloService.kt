/*
 * Declares the two promotions POST endpoints used by PromotionsApoloRepository, one for eligible
 * collaborators and one for placement assignment, each returning the raw Retrofit Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.CollaboratorsForAssignmentApoloRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.promotions.AssignPlacementPromotionRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.GetCollaboratorsForAssignmentResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.promotions.AssignPlacementPromotionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionsApoloService {
  /**
   * The response type comes from the pricechanges package, so both services decode the same shape.
   */
  @POST("api/promotions/collaborators-for-assignment")
  suspend fun postCollaboratorsForAssignment(
    @Body collaboratorsForAssignmentApoloRequest: CollaboratorsForAssignmentApoloRequest,
  ): Response<GetCollaboratorsForAssignmentResponse>

  /**
   * Its reply type, AssignPlacementPromotionResponse, is separate from the price-changes
   * assignment response.
   */
  @POST("api/promotions/assign-placement")
  suspend fun postAssignPlacement(
    @Body assignPlacementPromotionRequest: AssignPlacementPromotionRequest,
  ): Response<AssignPlacementPromotionResponse>
}
