/*
 * Fetches the coordinator's summary for the current local date and only logs the outcome: the data
 * on success, the message on error. Nothing is returned or retried.
 */
package com.global.imac.libdata360.data.socket.manager.apolo

import android.util.Log
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.usecases.apolo.ApoloSummaryCoordinator
import java.time.LocalDate

/** Carga el resumen de hoy cada vez que la suscripción llega a Confirmed. */
internal class SubscriptionSummaryLoader(
    private val coordinator: ApoloSummaryCoordinator
) {
    suspend operator fun invoke() {
        // LocalDate.toString yields ISO yyyy-MM-dd in the system default zone.
        val today = LocalDate.now().toString()
        when (val summary = coordinator.load(today)) {
            is Result.Success ->
                Log.d("ApoloSocket", "Resumen coordinado: ${summary.data} actividades")
            is Result.Error ->
                Log.e("ApoloSocket", "No se pudo recuperar el resumen: ${summary.message}")
        }
    }
}
