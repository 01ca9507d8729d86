package com.global.imac.libdata360.domain.usecases.user

import com.global.imac.libdata360.data.repositories.claro360.control.managers.Module360
import com.global.imac.libdata360.domain.models.user.Profile360Model
import com.global.imac.libdata360.utils.PhoneUtils

/**
 * Users and Profile send the same fields. As an expression with no else, a new Module360 case
 * won't compile until it is mapped here.
 */
internal fun Profile360Model.toModule360Map(module360: Module360): Map<String, String> = when (module360) {
    Module360.App360 -> toModuleApp360Map()
    Module360.Users, Module360.Profile -> toModuleUser()
}

/**
 * The address goes out under both "direccion" and "calle". "so" is read from the device on each
 * call, and "activo" is always "1".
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
 * Unlike the App360 map, this adds birth date, medical conditions and phone number, and sends no
 * "so" or "activo".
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
