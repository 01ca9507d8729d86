/*
 * Turns a stored role row into a domain RoleModel. toRoleModel looks up a RoleTypeEnum from the
 * row's localRolTypeId and uses it to pick a RoleType subclass. Each branch fills that subclass
 * from whichever nullable entity columns it needs, with null defaults applied. The result,
 * together with the row's id, rol and raw webView, forms the RoleModel; isWebView then reads only
 * that raw URL.
 */
package com.global.imac.libdata360.domain.models.user

import com.global.imac.libdata360.core.extensions.isNoEmptyOrNull
import com.global.imac.libdata360.domain.models.user.sealeds.RoleType
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import com.global.imac.libdata360.domain.models.user.enums.RoleTypeEnum

/**
 * Equality, hashCode and copy cover all four properties, roleType included. Because roleType is a
 * var, a model kept in a hashed collection changes its hash if roleType is reassigned later.
 */
data class RoleModel(
    val id: String,
    val rol: String,
    val webUrl: String?,
    var roleType: RoleType
) {
    /**
     * Reads only webUrl, never roleType. Two models with the same roleType can therefore answer
     * differently depending on the URL each one was built with.
     */
    fun isWebView() = webUrl.isNoEmptyOrNull()
}

/**
 * Builds the model in two steps. First the role id is classified into a RoleType through the enum
 * lookup, then the entity's id, rol and webView are copied into RoleModel unchanged.
 */
fun RolesEntity.toRoleModel(): RoleModel{

    // The same localRolTypeId used for the lookup is also passed into every RoleType constructor
    // below. Each variant can therefore still report the original id, even in the fallback case.
    val roleTypeEnum = RoleTypeEnum.fromRoleId(localRolTypeId)
    var roleType : RoleType
    // The when is used as a statement and every branch assigns roleType. Any enum value without
    // its own branch reaches the trailing else and becomes Unknow, so roleType is always set
    // before the return.
    when(roleTypeEnum){
        // Some variants, such as this one, take only the id. For them the entity's webView is not
        // passed to the RoleType at all, though it still reaches RoleModel.webUrl.
        RoleTypeEnum.ANALYTICS_VIDEO -> roleType = RoleType.AnalyticsVideo(localRolTypeId)
        // For URL-carrying variants a null webView becomes "" inside the RoleType.
        // RoleModel.webUrl keeps the raw value, however. For example, a SUPERCITOS row with
        // webView = null yields Supercitos(id, "") while webUrl stays null.
        RoleTypeEnum.SUPERCITOS -> roleType = RoleType.Supercitos(localRolTypeId,webView?:"")
        RoleTypeEnum.MERMA_INSUMO_PANADERIA -> roleType = RoleType.MermaInsumoPanaderia(localRolTypeId,webView?:"")
        RoleTypeEnum.JOURNEY -> roleType = RoleType.Journey(localRolTypeId,webView?:"")
        RoleTypeEnum.ENERGETICOS -> roleType = RoleType.Energeticos(localRolTypeId,webView?:"")
        RoleTypeEnum.PREVENCION_PERDIDAS -> roleType = RoleType.PrevencionPerdidas(localRolTypeId,webView?:"")
        RoleTypeEnum.ITINERARIOS -> roleType = RoleType.Itinerarios(localRolTypeId,webView?:"")
        RoleTypeEnum.IS_CHEDRAUI -> roleType = RoleType.IsChedraui(localRolTypeId)
        RoleTypeEnum.DEVOLUCIONES -> roleType = RoleType.Devoluciones(localRolTypeId,webView?:"")
        RoleTypeEnum.MONITOREO_OLYMPIA -> roleType = RoleType.MonitoreoOlympia(localRolTypeId,webView?:"")
        RoleTypeEnum.BASTON_RONDINERO -> roleType = RoleType.BastonRondinero(localRolTypeId, webView?:"")
        RoleTypeEnum.CADUCIDADES -> roleType = RoleType.Caducidades(localRolTypeId,webView?:"")
        RoleTypeEnum.INCIDENCIAS -> roleType = RoleType.Incidencias(localRolTypeId,webView?:"")
        RoleTypeEnum.AUTORIZACIONES_GESTO_IMPREVISTO -> roleType = RoleType.AutorizacionesGestoImprevisto(localRolTypeId,webView?:"")
        RoleTypeEnum.COPRE -> roleType = RoleType.Copre(localRolTypeId,webView?:"")
        RoleTypeEnum.ARCHIVERO -> roleType = RoleType.Archivero(localRolTypeId,webView?:"")
        RoleTypeEnum.ASIGNACION_TAREAS -> roleType = RoleType.AsignacionTareas(localRolTypeId,webView?:"")
        RoleTypeEnum.FUMIGACIONES -> roleType = RoleType.Fumigaciones(localRolTypeId,webView?:"")
        RoleTypeEnum.CAMINATAS -> roleType = RoleType.Caminatas(localRolTypeId,webView?:"")
        RoleTypeEnum.EXHIBICIONES -> roleType = RoleType.Exhibiciones(localRolTypeId,webView?:"")
        RoleTypeEnum.VELADOR -> roleType = RoleType.Velador(localRolTypeId,webView?:"")
        RoleTypeEnum.ALERTAS -> roleType = RoleType.Alertas(localRolTypeId,webView?:"")
        RoleTypeEnum.AGUAS_RESIDUALES -> roleType = RoleType.AguasResiduales(localRolTypeId,webView?:"")
        RoleTypeEnum.CAJA_GENERAL -> roleType = RoleType.CajaGeneral(localRolTypeId,webView?:"")
        RoleTypeEnum.PRUEBAS_360 -> roleType = RoleType.Pruebas360(localRolTypeId,webView?:"")
        RoleTypeEnum.MI_GESTION -> roleType = RoleType.MiGestion(localRolTypeId,webView?:"")
        RoleTypeEnum.PACIC -> roleType = RoleType.Pacic(localRolTypeId,webView?:"")
        RoleTypeEnum.INVENTARIO_180 -> roleType = RoleType.Inventario180(localRolTypeId,webView?:"")
        RoleTypeEnum.CAPACIDADES -> roleType = RoleType.Capacidades(localRolTypeId,webView?:"")
        RoleTypeEnum.COMUNICACIONES -> roleType = RoleType.Comunicaciones(localRolTypeId,webView?:"")
        RoleTypeEnum.DISPONIBILIDAD_EQUIPO_360 -> roleType = RoleType.DisponibilidadEquipo360(localRolTypeId,webView?:"")
        RoleTypeEnum.CALIDAD_HIGIENE -> roleType = RoleType.CalidadHigiene(localRolTypeId,webView?:"")
        RoleTypeEnum.PERDIDAD_VENTAS -> roleType = RoleType.PerdidadVentas(localRolTypeId,webView?:"")
        RoleTypeEnum.CAMINATA_GZ -> roleType = RoleType.CaminataGZ(localRolTypeId,webView?:"")
        RoleTypeEnum.RUTINA_GERENTE -> roleType = RoleType.RutinaGerente(localRolTypeId,webView?:"")
        RoleTypeEnum.MERMAS_360 -> roleType = RoleType.Mermas360(localRolTypeId,webView?:"")
        // The three workday-request variants on this and the next two lines take only the id, like
        // IsChedraui above.
        RoleTypeEnum.SOLICITUDES_JORNADA -> roleType = RoleType.SolicitudesJornada(localRolTypeId)
        RoleTypeEnum.SOLICITUDES_JORNADA_AUTORIZACIONES -> roleType = RoleType.SolicitudesJornadaAutorizaciones(localRolTypeId)
        RoleTypeEnum.CREAR_SOLICITUDES_JORNADA -> roleType = RoleType.CrearSolicitudesJornada(localRolTypeId)
        RoleTypeEnum.LINEA_CAJAS -> roleType = RoleType.LineaCajas(localRolTypeId,webView?:"")
        RoleTypeEnum.PUBLICIDAD_360 -> roleType = RoleType.Publicidades360(localRolTypeId,webView?:"")
        RoleTypeEnum.CERTIFICACIONES_TABLAJEROS -> roleType = RoleType.CertificacionesTablajeros(localRolTypeId,webView?:"")
        RoleTypeEnum.ESTADIA_FYV_AAA -> roleType = RoleType.EstadiaFYV(localRolTypeId,webView?:"")
        RoleTypeEnum.FLUJO_RECIBO_PERECEDEROS -> roleType = RoleType.FlujoreciboPereceredos(localRolTypeId,webView?:"")
        RoleTypeEnum.CALIDAD_FRESCURA_PERECEDEROS -> roleType = RoleType.CalidadFrescuraPereceredos(localRolTypeId,webView?:"")
        RoleTypeEnum.SUPERVISION_SUPERCITOS -> roleType = RoleType.SupervisionSupercitos(localRolTypeId,webView?:"")
        RoleTypeEnum.FORMULARIO_SUPERVISION -> roleType = RoleType.FormularioSupervision(localRolTypeId)
        RoleTypeEnum.MAPA_SEGUIMIENTO -> roleType = RoleType.MapaSeguimiento(localRolTypeId)
        RoleTypeEnum.ACTIVACIONES_TECNICO -> roleType = RoleType.ActivacionesTecnico(localRolTypeId)
        RoleTypeEnum.GESTION_TRABAJOS -> roleType = RoleType.GestionTrabajos(localRolTypeId)
        // Arguments are positional. The six Boolean columns default to false when null and
        // contratistaId defaults to "". Reordering the entity fields here would silently swap
        // flags, because they share a type.
        RoleTypeEnum.MAPA_SOPORTE_REMOTO -> roleType = RoleType.MapaSoporteRemoto(localRolTypeId,soporteRemoto?:false,asesor?:false,rechazosProgramaciones?:false,consultaHistorica?:false,supervisor?:false,seguimientoProgramacion?:false,contratistaId?:"")
        // Only tipoSolicitante is carried over, with "" when it is null. Other nullable columns
        // are ignored for this variant.
        RoleTypeEnum.TECNICO -> roleType = RoleType.Tecnico(localRolTypeId,tipoSolicitante?:"")
        RoleTypeEnum.REPORTADOR_ANALISIS_RIESGO -> roleType = RoleType.ReportadorAnalisisRiesgo(localRolTypeId)
        // Uses the contratista column, not contratistaId as the neighbouring branches do, with ""
        // when it is null.
        RoleTypeEnum.SUPERVISOR_CONTRATA -> roleType = RoleType.SupervisorContrata(localRolTypeId,contratista?:"")
        RoleTypeEnum.CINTILLOS -> roleType = RoleType.Cintillos(localRolTypeId)
        // Passes departamentos, contratistaId and nivel in that order, each with "" when it is
        // null.
        RoleTypeEnum.VISITA_DIRECTA_WEB -> roleType = RoleType.VisitaDirectaWeb(localRolTypeId,departamentos?:"",contratistaId?:"",nivel?:"")
        RoleTypeEnum.SUPERVISOR_CLARO -> roleType = RoleType.SupervisorClaro(localRolTypeId)
        // bloquearCarga defaults to false, and departamentos, regiones and nivel default to "". A
        // row with all four columns null produces AsignacionTrabajos(id, false, "", "", "").
        RoleTypeEnum.ASIGNACION_TRABAJOS -> roleType = RoleType.AsignacionTrabajos(localRolTypeId,bloquearCarga ?: false,departamentos ?:"",regiones ?:"",nivel?:"")
        RoleTypeEnum.AUDITOR_CAMPO -> roleType = RoleType.AuditorCampo(localRolTypeId,contratistaId?:"")
        // Its argument order is contratistaId, departamentos, nivel. VisitaDirectaWeb uses
        // departamentos, contratistaId, nivel instead, so these two branches are not
        // interchangeable.
        RoleTypeEnum.HISTORIAL_ASIGNACIONES -> roleType = RoleType.HistorialAsignaciones(localRolTypeId,contratistaId?:"",departamentos?:"",nivel?:"")
        RoleTypeEnum.CONTRON_SINTOMATOLOGIA -> roleType = RoleType.ContronSintomatologia(localRolTypeId)
        RoleTypeEnum.MERCADO_RESIDENCIAL -> roleType = RoleType.MercadoResidencial(localRolTypeId)
        RoleTypeEnum.CHECKLIS_HERRAMIENTAS -> roleType = RoleType.ChecklisHerramientas(localRolTypeId)
        RoleTypeEnum.VISITA_DIRECTA_VERIFICADOR -> roleType = RoleType.VisitaDirectaVerificador(localRolTypeId)
        RoleTypeEnum.POC_COLLABORATOR -> roleType = RoleType.PocCollaborator(localRolTypeId)
        RoleTypeEnum.POC_BOSS -> roleType = RoleType.PocBoss(localRolTypeId)
        RoleTypeEnum.CASH_REGISTER -> roleType = RoleType.CashRegister(localRolTypeId)
        RoleTypeEnum.CASH_REGISTER_MANAGER -> roleType = RoleType.CashRegisterManager(localRolTypeId)
        RoleTypeEnum.SUBSTITUTES -> roleType = RoleType.Substitutes(localRolTypeId)
        RoleTypeEnum.ACTIVITIES -> roleType = RoleType.Activities(localRolTypeId)
        RoleTypeEnum.ACTIVITIES_ASSIGNABLE -> roleType = RoleType.ActivitiesAssignable(localRolTypeId)
        RoleTypeEnum.ACTIVITIES_SUBORDINATES -> roleType = RoleType.ActivitiesSubordinates(localRolTypeId)
        RoleTypeEnum.PRICE_CHANGE_METRICS -> roleType = RoleType.PriceChangeMetrics(localRolTypeId)
        // This is the last explicit mapping. Listing both IS_CHEDRAUI and CHEDRAUI keeps them as
        // distinct RoleType variants.
        RoleTypeEnum.CHEDRAUI -> roleType = RoleType.Chedraui(localRolTypeId)
        else -> {roleType =  RoleType.Unknow(localRolTypeId)}

    }

    // webView is passed through without the "" fallback used above, so a null here leaves webUrl
    // null.
    return RoleModel(
        this.id ,
        this.rol ,
        this.webView ,
        roleType

    )

}
