package com.global.imac.libdata360.data.local.room.entitites

/**
 * Esta clase representa los campos que componen el perfil de un usuario
 * @param userId es el Campo "ID API" del Usuario Actual dentro de la aplicación.
 * @param email es el Campo "Correo electrónico".
 * @param municipalityOfBirth es el Campo "Municipio de nacimiento".
 * @param hypertension es el Campo que representa el hecho de padecer de "Hipertensión".
 * @param timeSpent es el campo que representa el "Tiempo pasado".
 * @param entityOfBirth es el Campo "Entidad de nacimiento".
 * @param nationality es el Campo "Nacionalidad ".
 * @param gender es el Campo "Sexo ".
 * @param organDonor es el Campo " Deseo donar mis órganos".
 * @param timeCreated es el Campo "TimeCreated"
 * @param id es el Campo "ID".
 * @param obesity es el Campo que representa el "Obesidad"
 * @param medicalCondition es un Campo que representa "Con padecimiento médico".
 * @param pregnant es un Campo que representa "Embarazo"
 * @param landlineTelephone es el Campo "Teléfono fijo".
 * @param weight es el Campo "Peso".
 * @param address es el Campo "Domicilio".
 * @param addWithoutRequest es el Campo "Agregado sin solicitud".
 * @param phoneContact es el Campo "TelefonoContacto".
 * @param rh es el Campo "Rh".
 * @param platform es el Campo "Plataforma".
 * @param heartDisease es el Campo "Cardiovascular".
 * @param active es el Campo "Activo".
 * @param urlImage es el Campo "URL Imagen".
 * @param dateUpdated es el Campo "Fecha de actualización".
 * @param renalDisease es el Campo "Urinario / renal".
 * @param medicalConditions es el Campo "PadecimientosMedicos".
 * @param smoking es el Campo "Fumador".
 * @param icon es el Campo "Icon".
 * @param dateOfBirth es el Campo "Fecha de Nacimiento".
 * @param maritalStatus es el Campo "Estado Civil".
 * @param height es el Campo "Estatura".
 * @param favoriteFood es el Campo "Comida favorita".
 * @param favoriteDessert es el Campo "Postre favorito".
 * @param name es el Campo "Nombre".
 * @param contactName es el Campo "Nombre contacto".
 * @param placeOfBirth es el Campo "Lugar de nacimiento".
 * @param drug es el Campo "Droga".
 * @param pulmonaryDisease es el campo "Respiratorio".
 * @param dateCreated es el Campo "Fecha de Creación".
 * @param waistMeasurement es el Campo "Medida de cintura".
 * @param none es el Campo "Ninguna".
 * @param postalCode es el Campo "Código Postal".
 * @param timeUpdated es el Campo "TimeUpdated".
 * @param allergies es el Campo "Alergías".
 * @param segment es el Campo "Segmento".
 * @param lastName es el Campo "Apellido".
 * @param motherName es el Campo "Nombre de la madre".
 * @param sessionId es el identificador de la sesión.
 * @param cancer es el campo "Cáncer".
 * @param diabetes es el campo "Diabetes".
 * @param account es el campo "Cuenta".
 * @param workArea es el campo "Área de trabajo".
 * @param position es el campo "Puesto".
 * @param company es el campo "Compañía".
 * @param phoneNumber es el campo "Número telefónico".
 * @param workCenter es el campo "Centro de trabajo".
 */

data class Profile360Entity(
    val userId: String,
    val email: String,
    var municipalityOfBirth: String = "",
    var hypertension: Boolean = false,
    var timeSpent: String = "",
    var entityOfBirth: String = "",
    var nationality: String = "",
    var gender: String = "",
    var organDonor: Boolean = false,
    var timeCreated: String = "",
    var id: String = "",
    var obesity: Boolean = false,
    var medicalCondition: String = "",
    var pregnant: Boolean = false,
    var landlineTelephone: String = "",
    var weight: String = "",
    var address: String = "",
    var addWithoutRequest: Boolean = false,
    var phoneContact: String = "",
    var rh: String = "",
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
    var sessionId: String = "",
    var cancer: Boolean = false,
    var diabetes: Boolean = false,
    var account: String = "",
    var workArea: String = "",
    var position: String = "",
    var company: String = "",
    var phoneNumber: String = "",
    var workCenter: String = ""

)
