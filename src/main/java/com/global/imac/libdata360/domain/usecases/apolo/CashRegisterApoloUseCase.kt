/*
 * Wraps each cash-register support repository call in a Result, catching any Exception and turning
 * its message into Result.Error. Requesting support and listing active requests first ask
 * CheckApoloRolesUseCase for permission. When that check fails they return an error without
 * touching the repository. Listing collaborators and reasons has no role check. When no id360 is
 * passed, the one stored in Datastore360 is used.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.CashRegisterApoloRepository
import com.global.imac.libdata360.domain.models.apolo.CheckoutSupportReasonApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.apolo.CashRegisterRequestApoloModel
import com.global.imac.libdata360.domain.models.apolo.toCashRegisterRequestApoloModel
import com.global.imac.libdata360.domain.models.apolo.toCheckoutSupportReasonApoloModel
import com.global.imac.libdata360.domain.models.apolo.toCollaboratorApoloModel
import com.global.imac.libdata360.domain.models.common.Result

class CashRegisterApoloUseCase (
    private val cashRegisterApoloRepository: CashRegisterApoloRepository,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase
) {
    /**
     * Success always carries true, so a failed request shows up only as Result.Error and never as
     * Success(false).
     */
    suspend fun requestSupport(): Result<Boolean> {
        if (!checkApoloRolesUseCase.canRequestCashRegisterSupport()) {
            return Result.Error("El usuario no cuenta con el rol para solicitar apoyo en la caja")
        }
        return try {
            val id360 = Datastore360.getId360()
            cashRegisterApoloRepository.requestCashRegister(id360)
            Result.Success(true)
        } catch (e: Exception) {
            // A null exception message becomes the literal text "null" through toString.
            Result.Error(e.message.toString())
        }
    }

    suspend fun getActiveRequests(
        id360: String? = null
    ): Result<List<CashRegisterRequestApoloModel>> {
        if (!checkApoloRolesUseCase.canManageCashRegisterSupport()) {
            return Result.Error("El usuario no cuenta con el rol para gestionar apoyo en la caja")
        }
        return try {
            // Only null falls back to the stored id; any passed string, even an empty one, is used
            // as is.
            val id360 = id360 ?: Datastore360.getId360()
            // A null data payload gives an empty list rather than an error, and the newest
            // requests come first, so createdAtMillis 2000 sorts before 1000.
            val requests = cashRegisterApoloRepository.getCashRegisterRequests(id360)
                .data
                .orEmpty()
                .map { it.toCashRegisterRequestApoloModel() }
                .sortedByDescending { it.createdAtMillis }

            Result.Success(requests)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    suspend fun getAvailableCollaborators(
        areaBossId360: String? = null
    ): Result<List<CollaboratorApoloModel>> {
        return try {
            val id360 = areaBossId360 ?: Datastore360.getId360()
            val colaborators = cashRegisterApoloRepository.getCasherAvailable(id360)
            val response = colaborators.map { it.toCollaboratorApoloModel() }

            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

    suspend fun getReasons(): Result<List<CheckoutSupportReasonApoloModel>> {
        return try {
            // Inactive reasons are dropped before mapping, so if every reason is inactive the
            // result is Success with an empty list.
            val reason = cashRegisterApoloRepository.getReasonCheckoutSupport()
                .filter { item -> item.isActive }
                .map { item -> item.toCheckoutSupportReasonApoloModel() }
            Result.Success(reason)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
