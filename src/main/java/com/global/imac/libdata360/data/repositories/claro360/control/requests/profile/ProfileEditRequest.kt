/*
 * Holds the profile fields to edit and turns them into a flat string map whose keys differ from
 * the Kotlin property names. Only id360 and idModulo are required. Every other field defaults to
 * null and is left out of the map when null, so the map carries only the fields the caller set.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests.profile

data class ProfileEditRequest(
    val id360: String,
    val idModulo: String,
    val birthDate: String? = null,
    val gender: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val emergencyContactName: String? = null,
    val emergencyContactPhone: String? = null,
    val allergies: String? = null,
    val medicalConditions: String? = null,
    val imageUrl: String? = null,
    val icon: String? = null
) {
    /**
     * Builds a fresh map on each call. For example, with only gender = "M" set, the result has
     * three entries: id360, modulo and genero.
     */
    fun toMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["id360"] = id360
        // The idModulo property is sent under the key modulo, not under its own name.
        map["modulo"] = idModulo
        
        // Only add fields if they are not null
        birthDate?.let { map["fecha_nacimiento"] = it }
        gender?.let { map["genero"] = it }
        address?.let { map["direccion"] = it }
        postalCode?.let { map["cp"] = it }
        emergencyContactName?.let { map["contacto_nombre"] = it }
        emergencyContactPhone?.let { map["contacto_telefono"] = it }
        allergies?.let { map["alergias"] = it }
        medicalConditions?.let { map["padecimientos_medicos"] = it }
        imageUrl?.let { map["img"] = it }
        icon?.let { map["icon"] = it }

        return map
    }
}
