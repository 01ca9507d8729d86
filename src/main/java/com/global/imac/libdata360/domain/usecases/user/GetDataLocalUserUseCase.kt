/*
 * Builds the locally stored user from several Room repositories into a Profile360Model and reports
 * it as a LocalDataUserResult. The suspend invoke reads the profile first and returns UserNotExist
 * when it is absent. Otherwise it maps the stored devices and roles onto the model and attaches
 * monitoring data if any exists. The callback overload runs the same suspend path and hands its
 * result back on the main thread.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.repositories.DevicesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.MonitoringLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.local.room.repositories.PropRolesLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.RolesLocalRepository
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.domain.models.user.toDeviceModel
import com.global.imac.libdata360.domain.models.user.toMonitoringModel
import com.global.imac.libdata360.domain.models.user.toProfile360Model
import com.global.imac.libdata360.domain.models.user.toRoleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetDataLocalUserUseCase(
    private val profile360LocalRepository: Profile360LocalRepository,
    private val devicesLocalRepository: DevicesLocalRepository,
    private val rolesLocalRepository: RolesLocalRepository,
    private val propRolesLocalRepository: PropRolesLocalRepository,
    private val monitoringLocalRepository: MonitoringLocalRepository
) {

    suspend operator fun invoke(): LocalDataUserResult {
        // A missing profile returns early, before the devices, roles or monitoring repositories
        // are queried.
        val localUser = profile360LocalRepository.getProfile360()
            ?: return LocalDataUserResult.UserNotExist()

        val devices = devicesLocalRepository.getAllDevices().map { it.toDeviceModel() }
        val roles = rolesLocalRepository.getAllRoles().map { it.toRoleModel() }

        val user = localUser.toProfile360Model().apply {
            roleModelList = roles
            deviceModelList = devices
        }

        // Monitoring is optional: when no entity is stored, the field is set to null instead of
        // failing.
        user.monitoringModel = monitoringLocalRepository.getMonitoringEntity()?.toMonitoringModel()

        return LocalDataUserResult.Success(user)
    }

    operator fun invoke(callback: (LocalDataUserResult) -> Unit) {
        // The read runs on IO and the callback is switched to Main, so the callback may update UI
        // state directly.
        CoroutineScope(Dispatchers.IO).launch {
            val result = invoke()
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    sealed class LocalDataUserResult {
        /**
         * UserNotExist is a plain class, so two instances never compare equal; callers should test
         * it with is.
         */
        class UserNotExist: LocalDataUserResult()
        data class Success(val profile360Model: Profile360Model): LocalDataUserResult()
    }
}
