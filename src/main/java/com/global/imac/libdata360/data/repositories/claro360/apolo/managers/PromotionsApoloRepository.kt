/*
 * Wraps PromotionsApoloService. It turns string ids into the Long values the promotions requests
 * are built with, and unwraps each Retrofit Response through safeApiCall into its body type. It
 * offers two operations, the collaborators eligible for a promotion activity and assigning a
 * placement to one of them, and reuses the collaborator request and response types from price
 * changes.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.common.CollaboratorsForAssignmentApoloRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.promotions.AssignPlacementPromotionRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.GetCollaboratorsForAssignmentResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.promotions.AssignPlacementPromotionResponse
import com.global.imac.libdata360.domain.network.CallApiImp

class PromotionsApoloRepository(
  private val promotionsApoloService: PromotionsApoloService,
) : CallApiImp() {
  suspend fun getCollaboratorsForAssignment(
    id360: String,
    activityId: Long,
  ): GetCollaboratorsForAssignmentResponse = safeApiCall {
    // This matches the price-changes lookup apart from the service, so a change to
    // CollaboratorsForAssignmentApoloRequest must suit both.
    promotionsApoloService.postCollaboratorsForAssignment(
      CollaboratorsForAssignmentApoloRequest(activityId, id360.toLongOrZero()),
    )
  }

  /**
   * collaboratorId360 may be null, and toLongOrZero is called on it directly, so that extension
   * has to accept a nullable receiver.
   */
  suspend fun assignPlacement(
    activityId: Long,
    id360: String,
    collaboratorId360: String?,
  ): AssignPlacementPromotionResponse =
    safeApiCall {
      // id360 and collaboratorId360 are Longs here, so both string ids go through toLongOrZero.
      // The price-changes assignment sends them as Strings instead.
      promotionsApoloService.postAssignPlacement(
        AssignPlacementPromotionRequest(
          activityId = activityId,
          id360 = id360.toLongOrZero(),
          collaboratorId360 = collaboratorId360.toLongOrZero(),
        ),
      )
    }
}
