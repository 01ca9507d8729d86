/*
 * Turns a RoleResponse into a RolesEntity. Most props fields are copied one to one into fields
 * that may have other names. The display name and the local role type id are derived with
 * fallbacks, and a null props leaves every props-based field null.
 */
@file:JvmName("RolesEntityKt")

package com.global.imac.libdata360.data.local.room.entitites

import com.global.imac.libdata360.data.repositories.claro360.control.responses.RoleResponse
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum

fun RoleResponse.toRolesEntity(): RolesEntity {
    // props.name si no está vacío; si no, rol, o "" si tampoco hay rol.
    val propsName = this.props?.name
    // An empty props name also falls back, so props.name "" with rol "Admin" gives "Admin".
    val name = if (!propsName.isNullOrEmpty()) propsName else this.rol ?: ""
    return RolesEntity(
        id = this.id ?: "",
        rol = name,
        localRolTypeId = RoleTypeEnum.fromRoleId(this.id)?.roleId ?: this.id ?: "",
        webView = this.props?.url,
        soporteRemoto = this.props?.soporteRemoto,
        asesor = this.props?.asesor,
        rechazosProgramaciones = this.props?.rechazosReprogramaciones,
        consultaHistorica = this.props?.consultaHistorica,
        supervisor = this.props?.supervisor,
        seguimientoProgramacion = this.props?.seguimientoProgramacion,
        contratistaId = this.props?.contratistaId,
        tipoSolicitante = this.props?.solicitanteTipo,
        departamentos = this.props?.departamentos,
        bloquearCarga = this.props?.bloquearCarga,
        regiones = this.props?.regiones,
        nivel = this.props?.nivel,
        contratista = this.props?.contratista,
    )
}
