/*
 * Builds Profile360Entity values from two sources. One path takes a network profile response and
 * merges in a session id, email and workplace details that the caller passes separately. The other
 * copies a domain profile model field by field. Both are pure extension functions with no shared
 * state, so they can be called in any order. In both paths the source's bloodType is stored in the
 * entity's rh field.
 */
@file:JvmName("Profile360EntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.Profile360Response
import com.global.imac.libdata360.domain.models.user.Profile360Model

/**
 * Every entity field except sessionId, email, workArea, position, company, phoneNumber and
 * workCenter comes from the response. Those seven come only from the arguments, so the caller must
 * supply them for each conversion.
 */
fun Profile360Response.toProfile360Entity(
    sessionId: String,
    email: String,
    workArea: String,
    position: String,
    company: String,
    phoneNumber: String,
    workCenter: String
): Profile360Entity {
    // Nullable text fields fall back to an empty string, so the entity never holds null for them.
    // Flag fields become true only when the response string is exactly "1". For example, "1" gives
    // true, while "0", "true", " 1" or null all give false. heartDisease and renalDisease stay as
    // text and are not turned into flags.
    return Profile360Entity(
        userId = this.userId ?: "",
        email = email,
        municipalityOfBirth = this.municipalityOfBirth ?: "",
        hypertension = this.hypertension == "1",
        timeSpent = this.timeSpent ?: "",
        entityOfBirth = this.entityOfBirth ?: "",
        nationality = this.nationality ?: "",
        gender = this.gender ?: "",
        organDonor = this.organDonor == "1",
        timeCreated = this.timeCreated ?: "",
        id = this.id ?: "",
        obesity = this.obesity == "1",
        medicalCondition = this.medicalCondition ?: "",
        pregnant = this.pregnant == "1",
        landlineTelephone = this.landlineTelephone ?: "",
        weight = this.weight ?: "",
        address = this.address ?: "",
        addWithoutRequest = this.addWithoutRequest == "1",
        phoneContact = this.phoneContact ?: "",
        rh = this.bloodType ?: "",
        platform = this.platform ?: "",
        heartDisease = this.heartDisease ?: "",
        active = this.active == "1",
        urlImage = this.urlImage ?: "",
        dateUpdated = this.dateUpdated ?: "",
        renalDisease = this.renalDisease ?: "",
        medicalConditions = this.medicalConditions ?: "",
        smoking = this.smoking == "1",
        icon = this.icon ?: "",
        dateOfBirth = this.dateOfBirth ?: "",
        maritalStatus = this.maritalStatus ?: "",
        height = this.height ?: "",
        favoriteFood = this.favoriteFood ?: "",
        favoriteDessert = this.favoriteDessert ?: "",
        name = this.name ?: "",
        contactName = this.contactName ?: "",
        placeOfBirth = this.placeOfBirth ?: "",
        drug = this.drug ?: "",
        pulmonaryDisease = this.pulmonaryDisease == "1",
        dateCreated = this.dateCreated ?: "",
        waistMeasurement = this.waistMeasurement ?: "",
        none = this.none == "1",
        postalCode = this.postalCode ?: "",
        timeUpdated = this.timeUpdated ?: "",
        allergies = this.allergies ?: "",
        segment = this.segment ?: "",
        lastName = this.lastName ?: "",
        motherName = this.motherName ?: "",
        sessionId = sessionId,
        cancer = this.cancer == "1",
        diabetes = this.diabetes == "1",
        account = this.account ?: "",
        workArea = workArea,
        position = position,
        company = company,
        phoneNumber = phoneNumber,
        workCenter = workCenter
    )
}

/**
 * Copies a domain model into an entity with no defaults or conversions, because each value is
 * passed through as is. Unlike the response path, sessionId, email and the workplace fields come
 * from the model itself rather than from arguments.
 */
fun Profile360Model.toProfile360Entity() : Profile360Entity {
    return Profile360Entity(
        userId = this.userId,
        email = this.email,
        municipalityOfBirth = this.municipalityOfBirth,
        hypertension = this.hypertension,
        timeSpent = this.timeSpent,
        entityOfBirth = this.entityOfBirth,
        nationality = this.nationality,
        gender = this.gender,
        organDonor = this.organDonor,
        timeCreated = this.timeCreated,
        id = this.id,
        obesity = this.obesity,
        medicalCondition = this.medicalCondition,
        pregnant = this.pregnant,
        landlineTelephone = this.landlineTelephone,
        weight = this.weight,
        address = this.address,
        addWithoutRequest = this.addWithoutRequest,
        phoneContact = this.phoneContact,
        rh = this.bloodType,
        platform = this.platform,
        heartDisease = this.heartDisease,
        active = this.active,
        urlImage = this.urlImage,
        dateUpdated = this.dateUpdated,
        renalDisease = this.renalDisease,
        medicalConditions = this.medicalConditions,
        smoking = this.smoking,
        icon = this.icon,
        dateOfBirth = this.dateOfBirth,
        maritalStatus = this.maritalStatus,
        height = this.height,
        favoriteFood = this.favoriteFood,
        favoriteDessert = this.favoriteDessert,
        name = this.name,
        contactName = this.contactName,
        placeOfBirth = this.placeOfBirth,
        drug = this.drug,
        pulmonaryDisease = this.pulmonaryDisease,
        dateCreated = this.dateCreated,
        waistMeasurement = this.waistMeasurement,
        none = this.none,
        postalCode = this.postalCode,
        timeUpdated = this.timeUpdated,
        allergies = this.allergies,
        segment = this.segment,
        lastName = this.lastName,
        motherName = this.motherName,
        sessionId = this.sessionId,
        cancer = this.cancer,
        diabetes = this.diabetes,
        account = this.account,
        workArea = this.workArea,
        position = this.position,
        company = this.company,
        phoneNumber = this.phoneNumber,
        workCenter = this.workCenter
    )
}
