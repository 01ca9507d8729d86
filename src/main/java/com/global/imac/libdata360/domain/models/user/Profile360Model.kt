package com.global.imac.libdata360.domain.models.user

/**
 * Only userId and email are required; every other field defaults to empty or false, except active
 * and none, which default to true. Equality, hashCode and copy() use all constructor fields,
 * including the mutable ones, so changing a field changes the hash. copy() is shallow, so both
 * copies share deviceModelList.
 */
data class Profile360Model(
    val userId: String,
    val email: String,
    var municipalityOfBirth: String = "",
    var hypertension: Boolean = false,
    var timeSpent: String = "",
    var entityOfBirth: String = "",
    var nationality: String = "",
    var gender: String = "",
    var organDonor: Boolean = false,
    val timeCreated: String = "",
    var id: String = "",
    var obesity: Boolean = false,
    var medicalCondition: String = "",
    var pregnant: Boolean = false,
    var landlineTelephone: String = "",
    var weight: String = "",
    var address: String = "",
    var addWithoutRequest: Boolean = false,
    var phoneContact: String = "",
    var bloodType: String = "",
    var platform: String = "",
    var heartDisease: String = "",
    var active: Boolean = true,
    var urlImage: String = "",
    var dateUpdated: String = "",
    var renalDisease: String = "",
    var medicalConditions: String = "",
    var smoking: Boolean = false,
    var icon: String = "",
    var dateOfBirth: String = "",
    var maritalStatus: String = "",
    var height: String = "",
    var favoriteFood: String = "",
    var favoriteDessert: String = "",
    var name: String = "",
    var contactName: String = "",
    var placeOfBirth: String = "",
    var drug: String = "",
    var pulmonaryDisease: Boolean = false,
    var dateCreated: String = "",
    var waistMeasurement: String = "",
    var none: Boolean = true,
    var postalCode: String = "",
    var timeUpdated: String = "",
    var allergies: String = "",
    var segment: String = "",
    var lastName: String = "",
    var motherName: String = "",
    var cancer: Boolean = false,
    var diabetes: Boolean = false,
    var account: String = "",
    var sessionId: String = "",
    var position: String = "",
    var company: String = "",
    var phoneNumber: String = "",
    var workArea: String = "",
    var workCenter: String = "",
    var deviceModelList: MutableList<DeviceModel> = mutableListOf(),
    var roleModelList: List<RoleModel> = mutableListOf(),
    var monitoringModel: MonitoringModel? = null ) {
    // Parts are joined with single spaces and not trimmed, so name "Ana", lastName "Ruiz" and
    // empty motherName give "Ana Ruiz ".
    fun getFullName() = "$name $lastName $motherName"
    // An empty lastName leaves a trailing space, as in "Ana ".
    fun getNameAndLastName() = "$name $lastName"
}
