/*
 * Asks the control repository whether the named app build needs an update, and maps the response
 * to one of three results: no update, an update with its details, or an error. Any exception from
 * the suspend call or from the mapping becomes an Error.
 */
package com.global.imac.libdata360.domain.usecases.app

import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.requests.ConsultVersionAppRequest
import com.global.imac.libdata360.data.repositories.claro360.control.responses.VersionAppResponse
import com.global.imac.libdata360.domain.models.platform.StoreType

class GetUrlOfNewAppVersionUseCase(
    private val controlRepository: ControlRepository
) {

    sealed class Result {
        class NoRequiredUpdate: Result()
        data class RequireUpdate(
            val storeTypes: List<StoreType?>,
            val version: String,
            val numberVersion: Int,
            val features: List<String>,
            val optional: Boolean
        ): Result()
        data class Error(val message: String): Result()
    }

    suspend operator fun invoke(name: String, version: Int): Result = try {
        val versionAppResponse: VersionAppResponse = controlRepository.consultVersionApp(
            ConsultVersionAppRequest(
                name = name,
                version = version
            )
        )
        with(versionAppResponse) {
            // A null requiredUpdate counts as no update, just like false.
            if (requiredUpdate != true) {
                Result.NoRequiredUpdate()
            } else {
                // numberVersion parses the response's own version rather than the parameter, so
                // non-numeric text throws and ends in Error. optional is true only when
                // optionalUpdate equals 0, so 1 or null gives a mandatory update.
                Result.RequireUpdate(
                    storeTypes = storeType,
                    // The first line of the description holds the version label
                    version = description?.substringBefore("\n") ?: "",
                    numberVersion = this.version?.toInt() ?: 0,
                    // Lines starting with "-" list the new features
                    features = description?.lines()?.filter { it.startsWith("-") }?.map { it.removePrefix("-").trim() } ?: emptyList(),
                    optional = optionalUpdate == 0
                )
            }
        }
    } catch (e: Exception) {
        // A null exception message turns into the text "null" through the template.
        Result.Error("${e.message}")
    }
}
