/*
 * Models the roles a user can hold as a closed set of cases under one sealed base. Every case
 * keeps a role id string, and many cases also carry settings for that role: a webView string,
 * boolean permission flags, a contractorId, or department, region and level strings. Because the
 * base is sealed, all cases are declared in this file, so a `when` used as an expression over
 * RoleType must cover every case or have an else branch. Adding a case breaks any such `when` that
 * has no else branch until that `when` handles the new case.
 */
package com.global.imac.libdata360.domain.models.user.sealeds

/**
 * Each case redeclares roleId as its own constructor property and passes the same value to the
 * base, so reading roleId through a RoleType reference or a subclass reference gives the same
 * string. For the data cases, roleId takes part in equals, hashCode, toString and copy. Data class
 * equality also checks the class: Alertas("7", "w") equals another Alertas("7", "w"), but it does
 * not equal Comunicaciones("7", "w").
 */
sealed class RoleType(open val roleId: String) {
    /**
     * Most cases have this shape: the role id plus one webView string, and nothing else marks one
     * case apart from another. Only the case's class tells the cases apart.
     */
    data class Alertas(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)
    data class Energeticos(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class MermaInsumoPanaderia(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)


    data class Mermas360(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)
    data class PerdidadVentas(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    /**
     * This case carries no data beyond the role id. Two instances with the same id compare equal.
     */
    data class PriceChangeMetrics(
        override val roleId: String
    ) : RoleType(roleId)

    data class FlujoreciboPereceredos(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class CrearSolicitudesJornada(
        override val roleId: String
    ) : RoleType(roleId)


    data class Comunicaciones(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    /**
     * This is a plain class, not a data class. Two instances built with the same roleId are not
     * equal unless they are the same object, toString prints no fields, and there is no copy or
     * componentN.
     */
    class AnalyticsVideo(override val roleId: String) : RoleType(roleId)
    data class GestionTrabajos(override val roleId: String) : RoleType(roleId)
    /**
     * The six Booleans come right after roleId and share one type. A positional call that swaps
     * two of them still compiles, so named arguments keep each flag on its intended parameter.
     */
    data class MapaSoporteRemoto(
        override val roleId: String,
        val soporteRemoto: Boolean,

        val asesor: Boolean,
        val rechazosProgramaciones: Boolean,
        val consultaHistorica: Boolean,
        val supervisor: Boolean,
        val seguimientoProgramacion: Boolean,
        val contractorId: String
    ) : RoleType(roleId)



    data class Itinerarios(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Exhibiciones(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    /**
     * This case has one Boolean and then three Strings in the order departamentos, regiones,
     * nivel. Because the three Strings share a type, swapping them in a positional call goes
     * unnoticed by the compiler.
     */
    data class AsignacionTrabajos(
        override val roleId: String,
        val bloquearCarga: Boolean,
        val departamentos: String,
        val regiones: String,
        val nivel: String
    ) : RoleType(roleId)

    data class MapaSeguimiento(override val roleId: String) : RoleType(roleId)
    data class SupervisorContrata(
        override val roleId: String,
        val contratista: String
    ) : RoleType(roleId)

    data class Activities(
        override val roleId: String
    ) : RoleType(roleId)


    data class AguasResiduales(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)


    data class Fumigaciones(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)


    /**
     * This case holds only the role id. It compares equal to another instance of itself with the
     * same id, but never to any other case.
     */
    data class Unknow(
        override val roleId: String
    ) : RoleType(roleId)

    data class Publicidades360(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Pruebas360(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Substitutes(override val roleId: String) : RoleType(roleId)

    /**
     * tipoSolicitante is the only extra data here. It is a free String, and no set of allowed
     * values is enforced.
     */
    data class Tecnico(
        override val roleId: String,
        val tipoSolicitante: String
    ) : RoleType(roleId)

    data class Supercitos(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Capacidades(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Velador(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Caminatas(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)
    data class MiGestion(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Copre(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class BastonRondinero(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Devoluciones(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Inventario180(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class MonitoreoOlympia(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class DisponibilidadEquipo360(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Pacic(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class CertificacionesTablajeros(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class Archivero(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    /**
     * Like MapaSoporteRemoto, this case carries a contractorId, but as a separate class it never
     * equals MapaSoporteRemoto, even when the ids match.
     */
    data class AuditorCampo(
        override val roleId: String,
        val contractorId: String
    ) : RoleType(roleId)

    /**
     * The parameter order here is contractorId, departamentos, nivel. VisitaDirectaWeb below puts
     * departamentos before contractorId, so component1/component2 destructuring and positional
     * calls differ between the two cases.
     */
    data class HistorialAsignaciones(
        override val roleId: String,
        val contractorId: String,
        val departamentos: String,
        val nivel: String
    ): RoleType(roleId)

    /**
     * The parameter order here is departamentos, contractorId, nivel. All three are Strings, so
     * code written for HistorialAsignaciones order still compiles here but assigns the values to
     * the wrong fields.
     */
    data class VisitaDirectaWeb(
        override val roleId: String,
        val departamentos: String,
        val contractorId: String,
        val nivel: String
    ): RoleType(roleId)
    data class AsignacionTareas(
        override val roleId: String,
        val webView: String
    ):RoleType(roleId)

    data class CajaGeneral(
        override val roleId: String,
        val webView: String
    ):RoleType(roleId)

    data class PrevencionPerdidas(
        override val roleId: String,
        val webView: String
    ):RoleType(roleId)

    data class Incidencias(
        override val roleId: String,
        val webView: String
    ):RoleType(roleId)

    data class FormularioSupervision(
        override val roleId: String
    ):RoleType(roleId)

    /**
     * This case holds only the id. IsChedraui at the end of the hierarchy has the same shape, but
     * it is a distinct class, so the two are never equal to each other.
     */
    data class Chedraui(override val roleId: String) : RoleType(roleId)



    data class Cintillos(override val roleId: String) : RoleType(roleId)
    data class ActivitiesSubordinates(override val roleId: String) : RoleType(roleId)
    data class ActivitiesAssignable(override val roleId: String) : RoleType(roleId)
    data class PocBoss(override val roleId: String) : RoleType(roleId)
    data class PocCollaborator(override val roleId: String) : RoleType(roleId)
    data class VisitaDirectaVerificador(override val roleId: String) : RoleType(roleId)
    data class CashRegisterManager(override val roleId: String) : RoleType(roleId)
    data class SupervisorClaro(override val roleId: String) : RoleType(roleId)
    data class CashRegister(override val roleId: String) : RoleType(roleId)
    data class SolicitudesJornada(override val roleId: String) : RoleType(roleId)
    data class SolicitudesJornadaAutorizaciones(override val roleId: String) : RoleType(roleId)
    data class ChecklisHerramientas(override val roleId: String) : RoleType(roleId)
    data class ReportadorAnalisisRiesgo(override val roleId: String) : RoleType(roleId)
    /**
     * These one-line declarations follow the same id-plus-webView shape as the multi-line cases
     * above. Layout makes no difference to behaviour.
     */
    data class LineaCajas(override val roleId: String, val webView: String) : RoleType(roleId)
    data class CalidadHigiene(override val roleId: String, val webView: String) : RoleType(roleId)
    data class CalidadFrescuraPereceredos(
        override val roleId: String,
        val webView: String
    ) : RoleType(roleId)

    data class RutinaGerente(override val roleId: String, val webView: String): RoleType(roleId)
    data class MercadoResidencial(override val roleId: String): RoleType(roleId)
    data class Journey(override val roleId: String, val webView: String): RoleType(roleId)
    data class EstadiaFYV(override val roleId: String, val webView: String): RoleType(roleId)
    data class AutorizacionesGestoImprevisto(override val roleId: String, val webView: String): RoleType(roleId)
    data class ActivacionesTecnico(override val roleId: String): RoleType(roleId)
    data class Caducidades(override val roleId: String, val webView: String): RoleType(roleId)
    data class CaminataGZ(override val roleId: String, val webView: String): RoleType(roleId)
    data class SupervisionSupercitos(override val roleId: String, val webView: String): RoleType(roleId)
    /**
     * This case carries only the role id, like the other id-only cases near it.
     */
    data class ContronSintomatologia(override val roleId: String) : RoleType(roleId)
    data class IsChedraui(override val roleId: String) : RoleType(roleId)


}
