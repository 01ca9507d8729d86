/*
 * Maps each Preferences snapshot from the user store into a UserDataStoreModel and forwards it to
 * the downstream collector, turning a flow of raw preferences into a flow of user models. Absent
 * string keys become empty strings.
 */
package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences

import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Recolector de datos preferencias de dataStore.
 *
 * @property downstream Colector de salida de datos mapeados a [UserDataStoreModel].
 *
 */
class UserDataStoreCollector<T>(private val downstream: FlowCollector<UserDataStoreModel>): FlowCollector<Preferences> {

    /**
     * Runs for every snapshot and returns only after downstream has handled the built model.
     */
    override suspend fun emit(value: Preferences) {
        val idUser = value[UserDataStoreModel.PreferencesKeys.ID_USER] ?: ""
        val email = value[UserDataStoreModel.PreferencesKeys.EMAIL] ?: ""
        val firstName = value[UserDataStoreModel.PreferencesKeys.FIRST_NAME] ?: ""
        val maternalName = value[UserDataStoreModel.PreferencesKeys.MATERNAL_NAME] ?: ""
        val lastName =  value[UserDataStoreModel.PreferencesKeys.LAST_NAME] ?: ""
        val authToken =  value[UserDataStoreModel.PreferencesKeys.AUTH_TOKEN] ?: ""
        val deviceId =  value[UserDataStoreModel.PreferencesKeys.DEVICE_ID] ?: ""
        val sessionId =  value[UserDataStoreModel.PreferencesKeys.SESSION_ID] ?: ""
        val idModuleDevice =  value[UserDataStoreModel.PreferencesKeys.ID_MODULE_DEVICE] ?: ""
        // An absent status key is looked up as id 0.
        val statusWorkingDay =  WorkingDayStatus.getById(value[UserDataStoreModel.PreferencesKeys.STATUS_WORKING_DAY] ?: 0)
        val socketId =  value[UserDataStoreModel.PreferencesKeys.SOCKET_ID] ?: ""
        val idVideoAnalytics =  value[UserDataStoreModel.PreferencesKeys.VIDEO_ANALYTICS_ID] ?: ""
        // Read from Datastore360 on every call rather than from this snapshot.
        val firebaseToken = Datastore360.getFirebaseToken()

        // Arguments are positional and mostly Strings, so reordering them would silently swap
        // fields.
        downstream.emit(UserDataStoreModel(idUser, email, firstName, maternalName, lastName, authToken, deviceId, sessionId, idModuleDevice, socketId, firebaseToken, idVideoAnalytics, statusWorkingDay))
    }

}
