/*
 * Saves an edited profile remotely and then locally. invoke sends three editModule calls, one per
 * Module360 value in the order App360, Users, Profile, each with a field map built from the same
 * model. Only after all three return does it write the converted entity through the local
 * repository. Any exception from any step comes back as Result.Error, so a failure in a later call
 * leaves earlier remote edits in place and skips the local write.
 */
package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import com.global.imac.libdata360.data.local.room.entitites.toProfile360Entity
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.Module360
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.utils.PhoneUtils

class UpdateProfile360LocalUseCase(private val profile360LocalRepository: Profile360LocalRepository,
                                   private val controlRepository: ControlRepository) {
    suspend operator fun invoke(profile360Model: Profile360Model): Result<Profile360Entity> = try {
        controlRepository.editModule(Module360.App360, profile360Model.toModule360Map(Module360.App360))
          controlRepository.editModule(Module360.Users, profile360Model.toModule360Map(Module360.Users))
          controlRepository.editModule(Module360.Profile, profile360Model.toModule360Map(Module360.Profile))
        val data = profile360Model.toProfile360Entity()
        Result.Success(profile360LocalRepository.updateProfile360(data) )
    }  catch (e: Exception) {
        Result.Error(e.message.toString())
    }
}

/**
 * The when has no else, so every Module360 value needs a branch here; Users and Profile receive
 * the identical map.
 */
internal fun Profile360Model.toModule360Map(module360: Module360): Map<String, String> = when (module360) {
    Module360.App360 -> toModuleApp360Map()
    Module360.Users, Module360.Profile -> toModuleUser()
}

/**
 * Both "direccion" and "calle" carry the address, "activo" is always "1", and "so" comes from
 * PhoneUtils.getOS() at call time rather than from the model.
 */
private fun Profile360Model.toModuleApp360Map(): Map<String, String> = mapOf(
    "contacto_telefono" to this.phoneContact,
    "contacto_nombre" to this.contactName,
    "alergias" to this.allergies,
    "rh" to this.bloodType,
    "genero" to this.gender,
    "direccion" to this.address,
    "calle" to this.address,
    "cp" to this.postalCode,
    "condicion_medica" to this.medicalCondition,
    "img" to this.urlImage,
    "icon" to this.icon,
    "so" to PhoneUtils.getOS(),
    "activo" to "1"
)

/**
 * Compared with the App360 map this adds "fecha_nacimiento", "padecimientos_medicos" and
 * "telefono", and leaves out "calle", "so" and "activo".
 */
private fun Profile360Model.toModuleUser(): Map<String, String> = mapOf(
    "fecha_nacimiento" to this.dateOfBirth,
    "genero" to this.gender,
    "direccion" to this.address,
    "cp" to this.postalCode,
    "rh" to this.bloodType,
    "contacto_nombre" to this.contactName,
    "contacto_telefono" to this.phoneContact,
    "alergias" to this.allergies,
    "condicion_medica" to this.medicalCondition,
    "padecimientos_medicos" to this.medicalConditions,
    "img" to this.urlImage,
    "icon" to this.icon,
    "telefono" to this.phoneNumber
)
