/*
 * Declares the Retrofit endpoints for cash-register support: a catalog of support reasons, the
 * active support requests, the collaborators applicable under an area boss, and submitting a new
 * support request. Every call suspends and returns the raw Response, so the caller must check the
 * HTTP status before reading the body.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.managers

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.cashregister.GetCashRegisterRequestsRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.GetCashRegisterRequestsResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister.RequestSupportCasherReasonResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.common.AssignableCollaboratorApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.bases.Generic360Response
import com.global.imac.libdata360.data.repositories.claro360.bases.Id360Request
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CashRegisterApoloService {
  /**
   * GET with no query or body, so every call fetches the same catalog list.
   */
  @GET("api/catalogs/reasons-checkout-support")
  suspend fun getReasonCheckoutSupport(
  ): Response<List<RequestSupportCasherReasonResponse>>

  @POST("api/charge-contingency/active-requests")
  suspend fun postGetCashRegisterRequests(
    @Body getCashRegisterRequestsRequest: GetCashRegisterRequestsRequest,
  ): Response<GetCashRegisterRequestsResponse>

  /**
   * POST with no body; the area boss id fills the {id360JefeDeArea} path segment, which Retrofit
   * URL-encodes by default.
   */
  @POST("api/charge-contingency-collaborators/applicable/{id360JefeDeArea}")
  suspend fun postGetCasherAvailable(
    @Path("id360JefeDeArea") areaBossId360: String,
  ): Response<List<AssignableCollaboratorApoloResponse>>

  /**
   * The reply is the shared Generic360Response rather than a type specific to this endpoint.
   */
  @POST("api/charge-contingency/request-cash-register-support")
  suspend fun postRequestCashRegister(
    @Body id360Request: Id360Request,
  ): Response<Generic360Response>
}
