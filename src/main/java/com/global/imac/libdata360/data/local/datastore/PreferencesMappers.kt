package com.global.imac.libdata360.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import kotlinx.coroutines.flow.FlowCollector

/*
 * One-snapshot forms of this package's collectors, for Datastore360's flows and getters: each
 * mapping rule stays written once, in its collector.
 */

/**
 * The user model of one snapshot, by [UserDataStoreCollector]'s rules (absent texts read as "",
 * the firebase token read from its own store).
 */
internal suspend fun Preferences.mapToUserDataStoreModel(): UserDataStoreModel {
    lateinit var model: UserDataStoreModel
    UserDataStoreCollector<Unit>(FlowCollector { model = it }).emit(this)
    return model
}

/**
 * The firebase token of one snapshot, "" when absent, by [FirebaseTokenCollector].
 */
internal suspend fun Preferences.mapToFirebaseToken(): String {
    lateinit var token: String
    FirebaseTokenCollector(FlowCollector { token = it }).emit(this)
    return token
}

/**
 * The value under dataKey in one snapshot, or defaultValue when absent, by [GetInFlowCollector].
 */
suspend fun <T> Preferences.mapInFlow(dataKey: Preferences.Key<T>, defaultValue: T): T {
    var value: T = defaultValue
    GetInFlowCollector(FlowCollector<T> { value = it }, dataKey, defaultValue).emit(this)
    return value
}
