/*
 * Describes the signed-in user's session as kept in Preferences DataStore, with PreferencesKeys
 * naming one key per constructor field. Every value is stored as a String except the working-day
 * status, which is stored as an Int.
 */
package com.global.imac.libdata360.data.local.datastore.models

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey as intKey
import androidx.datastore.preferences.core.stringPreferencesKey as stringKey
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

/**
 * socketId, firebaseToken and videoAnalyticsId default to an empty string, so callers may leave
 * them out.
 */
data class UserDataStoreModel(
    val id360: String,
    val email: String,
    val firstName: String,
    val maternalName: String,
    val lastName: String,
    val authToken: String,
    val deviceId: String,
    val sessionId: String,
    val moduleDeviceId: String,
    val socketId: String = "",
    val firebaseToken: String = "",
    val videoAnalyticsId: String = "",
    val statusWorkingDay: WorkingDayStatus
) {
    /**
     * The key strings are what is persisted on disk, so renaming one leaves values saved under the
     * old name unreadable.
     */
    object PreferencesKeys {
        val ID_USER: Preferences.Key<String> = stringKey("id360")
        val EMAIL: Preferences.Key<String> = stringKey("email")
        val FIRST_NAME: Preferences.Key<String> = stringKey("first_name")
        val LAST_NAME: Preferences.Key<String> = stringKey("last_name")
        val MATERNAL_NAME: Preferences.Key<String> = stringKey("maternal_name")
        /**
         * The stored name "token" differs from the field name authToken.
         */
        val AUTH_TOKEN: Preferences.Key<String> = stringKey("token")
        val SESSION_ID: Preferences.Key<String> = stringKey("session_id")
        val DEVICE_ID: Preferences.Key<String> = stringKey("device_id")
        /**
         * WorkingDayStatus is held as an Int here, so code that reads or writes this key must
         * convert between the two.
         */
        val STATUS_WORKING_DAY: Preferences.Key<Int> = intKey("working_day")
        val ID_MODULE_DEVICE: Preferences.Key<String> = stringKey("module_device_id")
        val FIREBASE_TOKEN: Preferences.Key<String> = stringKey("firebase_token")
        val SOCKET_ID: Preferences.Key<String> = stringKey("socket_id")
        val VIDEO_ANALYTICS_ID: Preferences.Key<String> = stringKey("video_analytics_id")
    }
}
