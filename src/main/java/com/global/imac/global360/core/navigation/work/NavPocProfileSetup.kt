/*
 * Sets up the user state for the POC screen. It requests the user profile, then sets isBoss by
 * whether role "99" is found. It connects the POC socket using the inverse of isBoss, then stores
 * a user id in userId.
 */
package com.global.imac.global360.core.navigation.work

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.models.user.Profile360Model

suspend fun navPocProfileSetup(
    homeViewModel: HomeViewModel,
    isBoss: MutableState<Boolean>,
    profile360State: State<Profile360Model?>,
    userId: MutableState<String>,
) {
    homeViewModel.getUserProfile()

    val getUserRoles = LibData360Provider.provideGetUserRolesUseCase()
    isBoss.value = getUserRoles.getByRoleId("99") != null

    val pocSocketManager = LibData360Provider.providePocSocketManager()
    // This reads isBoss after the assignment above, so a found role passes false and a missing
    // role passes true.
    pocSocketManager.connectSocket(!isBoss.value)
    val profile = profile360State.value
    // Falls back to the stored id when the profile has no user id yet
    val userIdFound = profile?.userId ?: Datastore360.getId360()
    userId.value = userIdFound
}
