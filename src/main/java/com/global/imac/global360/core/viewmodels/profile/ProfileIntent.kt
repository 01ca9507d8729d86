/*
 * Sealed set of profile requests: one to fetch, one to save.
 */
package com.global.imac.global360.core.viewmodels.profile

import android.net.Uri
import com.global.imac.libdata360.domain.models.user.Profile360Model

sealed class ProfileIntent {
    data object GetProfile : ProfileIntent()

    /**
     * Carries the edited profile plus an image Uri, which cannot be null.
     */
    data class UpdateProfile(
        val updatedProfile: Profile360Model,
        val imageUri: Uri
    ): ProfileIntent()
}
