/*
 * Registers a nested navigation graph for the profile flow, starting at Profile, with a read-only
 * profile destination and an edit destination. Each destination gets a ProfileViewModel from Hilt,
 * scoped to its own back-stack entry. Each one renders from the view model's state flow: the
 * profile when one is present, a progress bar while loading, or an error view whose retry sends
 * GetProfile again. The edit destination also observes a one-shot event, which opens a success
 * dialog that navigates back when it is dismissed.
 */
package com.global.imac.global360.core.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.global.imac.global360.core.viewmodels.profile.ProfileIntent
import com.global.imac.global360.core.viewmodels.profile.ProfileViewModel
import com.global.imac.global360.ui.dialogs.common.AlertDialogAndroid
import com.global.imac.global360.ui.screens.profile.EditProfileScreen
import com.global.imac.global360.ui.screens.profile.ErrorLoadingProfile
import com.global.imac.global360.ui.screens.profile.ProfileScreen
import com.global.imac.global360.core.viewmodels.profile.ProfileEvent

fun NavGraphBuilder.navProfile(
    navController: NavController
) {
    navigation<ProfileGraph>(
        startDestination = Profile
    ) {
        composable<Profile> {

            val viewModel = hiltViewModel<ProfileViewModel>()
            val profileState = viewModel.state.collectAsState()
            // Keyed on Unit, so the fetch runs once when the destination enters composition and
            // not on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.onIntent(ProfileIntent.GetProfile)
            }
            // The profile is shown only when it is present and nothing is loading, so a reload
            // replaces an already loaded profile with the progress bar.
            if (profileState.value.profile != null && profileState.value.isLoading.not()) {
                ProfileScreen(
                    profileState.value.profile!!,
                    {
                        navController.navigate(EditProfile)
                    },
                    { navController.navigateUp() }
                )
            } else {
                // No profile and no loading in progress means the load ended without a profile, so
                // the error view is shown and its retry asks for the profile again.
                if (profileState.value.isLoading.not()) ErrorLoadingProfile() {
                    viewModel.onIntent(ProfileIntent.GetProfile)
                }
                else {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        composable<EditProfile> {

            val viewModel = hiltViewModel<ProfileViewModel>()
            val profileState = viewModel.state.collectAsState()

            val event by viewModel.event.observeAsState()
            val isShowDialogSuccess = remember {
                mutableStateOf(false)
            }
            // Keyed on the event, so this reruns whenever the live data emits a new value.
            // peekContent reads the content without consuming it, and the dialog flag is set only
            // when getContentIfNotHandled yields a value.
            LaunchedEffect(event) {
                event?.let {content ->
                    when(content.peekContent()){
                        ProfileEvent.ProfileUpdated -> {
                            event?.getContentIfNotHandled() ?. let {
                                isShowDialogSuccess.value = true
                            }
                        }
                    }
                }
            }

            // Unlike the Profile destination, the form stays visible while loading and receives
            // isLoading, so it can reflect a save in progress.
            if (profileState.value.profile != null) {
                val isLoading = rememberUpdatedState(profileState.value.isLoading)
                EditProfileScreen(
                    profileState.value.profile!!,
                    isLoading.value,
                    profileState.value.messageContext,
                    onSaveClick = { updatedProfile, photoUrl ->
                        viewModel.onIntent(
                            ProfileIntent.UpdateProfile(updatedProfile,photoUrl)
                        )
                    },
                    onBackClick = { navController.navigateUp() }
                )
            } else {
                if (profileState.value.isLoading.not()) ErrorLoadingProfile() {
                    viewModel.onIntent(ProfileIntent.GetProfile)
                }
                else {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            if (isShowDialogSuccess.value){
                AlertDialogAndroid(
                    "Cambios guardados",
                    "Los cambios se han guardado correctamente",
                ) {
                    // Dismissing returns to the previous screen and clears the flag, so the dialog
                    // does not reopen on a later recomposition.
                    navController.navigateUp()
                    isShowDialogSuccess.value = false
                }
            }
        }
    }
}
