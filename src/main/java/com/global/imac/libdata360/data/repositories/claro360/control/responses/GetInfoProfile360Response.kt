/*
 * Holds the profile record that Gson builds from a JSON response, mapping each Spanish JSON key
 * onto an English-named property through @SerializedName. It has no logic of its own, and callers
 * read its fields directly.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a key that is absent from the JSON
 * leaves its property null. Because all constructor parameters have defaults, Kotlin also
 * generates a no-argument constructor, which Gson can use so that those defaults actually apply.
 * Values that look numeric or yes/no, such as weight, height or the disease flags, are kept as raw
 * strings, and callers must parse them. For example, the input {"nombre":"X","peso":"70"} yields
 * name = "X" and weight = "70", with every other property null. The generated equals, hashCode and
 * copy compare and copy only these constructor properties, not anything inherited from
 * Base360Response.
 */
data class GetInfoProfile360Response(
    @SerializedName("img")
    val urlImageProfile: String? = null,
    @SerializedName("date_updated")
    val dateUpdate: String? = null,
    @SerializedName("enfermedad_renal")
    val renalDisease: String? = null,
    @SerializedName("tabaquismo")
    val smoking: String? = null,
    @SerializedName("hipertension")
    val hypertension: String? = null,
    @SerializedName("id360")
    val id360: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("fecha_nacimiento")
    val dateBirth: String? = null,
    @SerializedName("estatura")
    val height: String? = null,
    @SerializedName("nombre")
    val name: String? = null,
    @SerializedName("contacto_nombre")
    val emergencyContactName: String? = null,
    @SerializedName("genero")
    val gender: String? = null,
    @SerializedName("donador_organos")
    val organDonor: String? = null,
    @SerializedName("correo")
    val email: String? = null,
    @SerializedName("medicamento")
    val medication: String? = null,
    @SerializedName("time_created")
    val timeCreated: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("obesidad")
    val obesity: String? = null,
    @SerializedName("telefono")
    val phone: String? = null,
    @SerializedName("condicion_medica")
    val medicalCondition: String? = null,
    @SerializedName("embarazada")
    val pregnant: String? = null,
    @SerializedName("inmunopresion")
    val immunosuppression: String? = null,
    @SerializedName("peso")
    val weight: String? = null,
    @SerializedName("enfermedad_pulmonar")
    val lungDisease: String? = null,
    @SerializedName("date_created")
    val dateCreated: String? = null,
    @SerializedName("direccion")
    val address: String? = null,
    @SerializedName("ninguna")
    val nothing: String? = null,
    @SerializedName("cp")
    val postalCode: String? = null,
    @SerializedName("time_updated")
    val timeUpdate: String? = null,
    @SerializedName("alergias")
    val allergies: String? = null,
    @SerializedName("contacto_telefono")
    val emergencyContactNumber: String? = null,
    @SerializedName("id_usuario")
    val userId: String? = null,
    @SerializedName("rh")
    val bloodType: String? = null,
    @SerializedName("plataforma")
    val platform: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val maternalName: String? = null,
    @SerializedName("cancer")
    val cancer: String? = null,
    @SerializedName("diabetes")
    val diabetes: String? = null,
    @SerializedName("enfermedad_corazon")
    val heartDisease: String? = null,
    @SerializedName("activo")
    val active: String? = null
): Base360Response()
