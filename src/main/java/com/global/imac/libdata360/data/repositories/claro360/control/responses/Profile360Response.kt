/*
 * Holds one user profile as parsed from a JSON object by Gson. Each `@SerializedName` annotation
 * links a snake_case JSON key to a property with a different name. Every property is a nullable
 * `String` that defaults to null, so numbers, yes/no flags, dates and measurements all come in as
 * text. A key that is absent from the JSON leaves its property null, and callers must convert and
 * null-check each value themselves.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.responses

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is the string inside the annotation, not the property name, so a property can be
 * renamed without changing parsing. Editing an annotation string breaks the match, and that value
 * then stays null without any error. Keys must match exactly, including the camelCase
 * `medidaCintura` among the snake_case keys. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor that Gson can use. Being a data class, equality, `hashCode`
 * and `copy` cover all the properties.
 */
data class Profile360Response(
    @SerializedName("id_usuario")
    val userId: String? = null,
    @SerializedName("municipio_nacimiento")
    val municipalityOfBirth: String? = null,
    @SerializedName("hipertension")
    val hypertension: String? = null,
    @SerializedName("pasatiempo")
    val timeSpent: String? = null,
    @SerializedName("entidad_nacimiento")
    val entityOfBirth: String? = null,
    @SerializedName("nacionalidad")
    val nationality: String? = null,
    @SerializedName("genero")
    val gender: String? = null,
    @SerializedName("donador_organos")
    val organDonor: String? = null,
    @SerializedName("time_created")
    val timeCreated: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("obesidad")
    val obesity: String? = null,
    @SerializedName("condicion_medica")
    val medicalCondition: String? = null,
    @SerializedName("embarazada")
    val pregnant: String? = null,
    @SerializedName("telefono_fijo")
    val landlineTelephone: String? = null,
    @SerializedName("peso")
    val weight: String? = null,
    @SerializedName("direccion")
    val address: String? = null,
    @SerializedName("agregar_sin_solicitud")
    val addWithoutRequest: String? = null,
    @SerializedName("contacto_telefono")
    val phoneContact: String? = null,
    @SerializedName("rh")
    val bloodType: String? = null,
    @SerializedName("plataforma")
    val platform: String? = null,
    @SerializedName("enfermedad_corazon")
    val heartDisease: String? = null,
    @SerializedName("activo")
    val active: String? = null,
    @SerializedName("img")
    val urlImage: String? = null,
    @SerializedName("date_updated")
    val dateUpdated: String? = null,
    @SerializedName("enfermedad_renal")
    val renalDisease: String? = null,
    @SerializedName("padecimientos_medicos")
    val medicalConditions: String? = null,
    @SerializedName("tabaquismo")
    val smoking: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("fecha_nacimiento")
    val dateOfBirth: String? = null,
    @SerializedName("estado_civil")
    val maritalStatus: String? = null,
    @SerializedName("estatura")
    val height: String? = null,
    @SerializedName("comida_favorita")
    val favoriteFood: String? = null,
    @SerializedName("postre_favorito")
    val favoriteDessert: String? = null,
    @SerializedName("nombre")
    val name: String? = null,
    @SerializedName("contacto_nombre")
    val contactName: String? = null,
    @SerializedName("localidad_nacimiento")
    val placeOfBirth: String? = null,
    @SerializedName("medicamento")
    val drug: String? = null,
    @SerializedName("enfermedad_pulmonar")
    val pulmonaryDisease: String? = null,
    @SerializedName("date_created")
    val dateCreated: String? = null,
    @SerializedName("medidaCintura")
    val waistMeasurement: String? = null,
    @SerializedName("ninguna")
    val none: String? = null,
    @SerializedName("cp")
    val postalCode: String? = null,
    @SerializedName("time_updated")
    val timeUpdated: String? = null,
    @SerializedName("alergias")
    val allergies: String? = null,
    @SerializedName("segmento")
    val segment: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val motherName: String? = null,
    @SerializedName("cancer")
    val cancer: String? = null,
    @SerializedName("diabetes")
    val diabetes: String? = null,
    @SerializedName("clabe")
    val account: String? = null
)
