/*
 * Holds one role's name, type id, web view and permission flags, plus its scope strings such as
 * regions and departments. Every field except id and localRolTypeId has a default, so a caller can
 * fill in only what it has.
 */
package com.global.imac.libdata360.data.local.room.entitites

/**
 * The flags are nullable Booleans, so a flag that was never set stays null instead of reading as
 * false. rol defaults to an empty string, not null.
 */
data class RolesEntity (
    val id : String,
    val rol :String ="",
    val localRolTypeId : String,
    val webView : String?=null,
    val soporteRemoto : Boolean?=null,
    val asesor : Boolean?=null,
    val rechazosProgramaciones : Boolean?=null,
    val consultaHistorica : Boolean?=null,
    val supervisor : Boolean?=null,
    val seguimientoProgramacion : Boolean?=null,
    val contratistaId : String?=null,
    val tipoSolicitante : String?=null,
    val departamentos : String?=null,
    val bloquearCarga : Boolean?=null,
    val regiones : String?=null,
    val nivel : String?=null,
    val contratista : String?=null
)
