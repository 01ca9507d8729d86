package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.toProfile360Entity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Module360
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.Profile360Model

class UpdateProfile360LocalUseCase(private val profile360LocalRepository: Profile360LocalRepository,
                                   private val controlRepository: ControlRepository) {
    /**
     * The three edits run in order and the local row is written only if all succeed. If a later
     * edit fails, the earlier ones stay applied remotely.
     */
    suspend operator fun invoke(profile360Model: Profile360Model): Result<Profile360Entity> = try {
        controlRepository.editModule(Module360.App360, profile360Model.toModule360Map(Module360.App360))
          controlRepository.editModule(Module360.Users, profile360Model.toModule360Map(Module360.Users))
          controlRepository.editModule(Module360.Profile, profile360Model.toModule360Map(Module360.Profile))
        val data = profile360Model.toProfile360Entity()
        Result.Success(profile360LocalRepository.updateProfile360(data) )
    }  catch (e: Exception) {
        // A null exception message turns into the text "null".
        Result.Error(e.message.toString())
    }
}
