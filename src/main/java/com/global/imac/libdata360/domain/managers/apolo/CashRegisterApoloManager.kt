/*
 * Exposes cash-register support features by passing role checks to CheckApoloRolesUseCase and data
 * calls to CashRegisterApoloUseCase. Most methods are one-line suspend pass-throughs.
 * observeActiveRequests combines a first fetch with socket events to give a live list. Each
 * collector of that flow runs its own fetch and socket subscription, which stop when collection
 * ends.
 */
package com.global.imac.libdata360.domain.managers.apolo

import com.global.imac.libdata360.data.socket.manager.apolo.ActionApolo
import com.global.imac.libdata360.data.socket.manager.apolo.ApoloSocketManager
import com.global.imac.libdata360.domain.models.apolo.CashRegisterRequestApoloModel
import com.global.imac.libdata360.domain.models.apolo.CheckoutSupportReasonApoloModel
import com.global.imac.libdata360.domain.models.apolo.CollaboratorApoloModel
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.CashRegisterApoloUseCase
import com.global.imac.libdata360.domain.usecases.apolo.CheckApoloRolesUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filterIsInstance

class CashRegisterApoloManager(
    private val cashRegisterApoloUseCase: CashRegisterApoloUseCase,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase,
    private val apoloSocketManager: ApoloSocketManager,
) {

    suspend fun canRequestSupport(): Boolean =
        checkApoloRolesUseCase.canRequestCashRegisterSupport()

    suspend fun canManageSupport(): Boolean =
        checkApoloRolesUseCase.canManageCashRegisterSupport()

    suspend fun requestSupport(): Result<Boolean> = cashRegisterApoloUseCase.requestSupport()

    fun observeActiveRequests(): Flow<Result<List<CashRegisterRequestApoloModel>>> = channelFlow {
        // Emisión inicial de las solicitudes activas.
        send(cashRegisterApoloUseCase.getActiveRequests())

        // Socket en paralelo: cada solicitud de soporte recibida recarga la lista.
        val socketJob = launch {
            // Only CashRegisterSupportRequested actions pass the filter. The event's payload is
            // unused, because the whole list is fetched again.
            apoloSocketManager.actionApoloFlow
                .filterIsInstance<ActionApolo.CashRegisterSupportRequested>()
                .collect {
                    // Each matching event triggers a full reload: three events in a row give three
                    // fetches and three emissions.
                    send(cashRegisterApoloUseCase.getActiveRequests())
                }
        }
        // Holds the flow open until the collector cancels, then stops the socket subscription.
        awaitClose {
            socketJob.cancel()
        }
    }

    /**
     * One-shot variant of the first emission in observeActiveRequests, with no socket updates.
     */
    suspend fun getActiveRequests(): Result<List<CashRegisterRequestApoloModel>> = cashRegisterApoloUseCase.getActiveRequests()

    suspend fun getAvailableCollaborators(): Result<List<CollaboratorApoloModel>> =
        cashRegisterApoloUseCase.getAvailableCollaborators()

    suspend fun getReasons(): Result<List<CheckoutSupportReasonApoloModel>> =
        cashRegisterApoloUseCase.getReasons()
}
