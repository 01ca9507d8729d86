/*
 * Gives each role id string a named enum constant. The companion looks up a constant by id and
 * returns null, or a default the caller supplies, when nothing matches. A lookup scans the entries
 * in declaration order and stops at the first id that is equal.
 */
package com.global.imac.libdata360.domain.models.user.enums

/**
 * roleId is compared as a whole string, so "088" does not match the "88" of
 * MERMA_INSUMO_PANADERIA. If two constants ever had the same id, only the one declared first could
 * be returned.
 */
enum class RoleTypeEnum (val roleId : String) {
    ANALYTICS_VIDEO(roleId = "0"),
    SUPERCITOS(roleId = "66"),
    MERMA_INSUMO_PANADERIA(roleId = "88"),
    JOURNEY(roleId = "89"),
    ENERGETICOS(roleId = "56"),
    PREVENCION_PERDIDAS(roleId = "46"),
    ITINERARIOS(roleId = "57"),
    IS_CHEDRAUI(roleId = "25"),
    DEVOLUCIONES(roleId = "47"),
    MONITOREO_OLYMPIA(roleId = "58"),
    BASTON_RONDINERO(roleId = "59"),
    CADUCIDADES(roleId = "27"),
    INCIDENCIAS(roleId = "70"),
    AUTORIZACIONES_GESTO_IMPREVISTO(roleId = "60"),
    COPRE(roleId = "72"),
    ARCHIVERO(roleId = "61"),
    ASIGNACION_TAREAS(roleId = "52"),
    FUMIGACIONES(roleId = "63"),
    CAMINATAS(roleId = "42"),
    EXHIBICIONES(roleId = "53"),
    VELADOR(roleId = "64"),
    ALERTAS(roleId = "54"),
    AGUAS_RESIDUALES(roleId = "65"),
    CAJA_GENERAL(roleId = "90"),
    PRUEBAS_360(roleId = "91"),
    MI_GESTION(roleId = "74"),
    PACIC(roleId = "76"),
    INVENTARIO_180(roleId = "79"),
    CAPACIDADES(roleId = "80"),
    COMUNICACIONES(roleId = "81"),
    DISPONIBILIDAD_EQUIPO_360(roleId = "82"),
    CALIDAD_HIGIENE(roleId = "83"),
    PERDIDAD_VENTAS(roleId = "85"),
    CAMINATA_GZ(roleId = "86"),
    RUTINA_GERENTE(roleId = "87"),
    MERMAS_360(roleId = "75"),
    LINEA_CAJAS(roleId = "102"),
    PUBLICIDAD_360(roleId = "93"),
    CERTIFICACIONES_TABLAJEROS(roleId = "94"),
    ESTADIA_FYV_AAA(roleId = "101"),
    FLUJO_RECIBO_PERECEDEROS(roleId = "104"),
    CALIDAD_FRESCURA_PERECEDEROS(roleId = "105"),
    SUPERVISION_SUPERCITOS(roleId = "106"),
    CASH_REGISTER(roleId = "115"),
    CASH_REGISTER_MANAGER(roleId = "116"),
    SUBSTITUTES(roleId = "118"),
    ACTIVITIES(roleId = "119"),
    ACTIVITIES_ASSIGNABLE(roleId = "122"),
    ACTIVITIES_SUBORDINATES(roleId = "123"),
    PRICE_CHANGE_METRICS(roleId = "124"),
    CHEDRAUI(roleId = "340"),
    SOLICITUDES_JORNADA_AUTORIZACIONES(roleId = "71"),
    SOLICITUDES_JORNADA(roleId = "92"),
    CREAR_SOLICITUDES_JORNADA(roleId = "103"),
    FORMULARIO_SUPERVISION(roleId = "11"),
    MAPA_SEGUIMIENTO(roleId = "12"),
    ACTIVACIONES_TECNICO(roleId = "67"),
    GESTION_TRABAJOS(roleId = "13"),
    MAPA_SOPORTE_REMOTO(roleId = "14"),
    TECNICO(roleId = "15"),
    REPORTADOR_ANALISIS_RIESGO(roleId = "16"),
    SUPERVISOR_CONTRATA(roleId = "17"),
    CINTILLOS(roleId = "39"),
    VISITA_DIRECTA_WEB(roleId = "29"),
    SUPERVISOR_CLARO(roleId = "18"),
    ASIGNACION_TRABAJOS(roleId = "19"),
    AUDITOR_CAMPO(roleId = "1"),
    HISTORIAL_ASIGNACIONES(roleId = "7"),
    CONTRON_SINTOMATOLOGIA(roleId = "9"),
    MERCADO_RESIDENCIAL(roleId = "20"),
    CHECKLIS_HERRAMIENTAS(roleId = "10"),
    VISITA_DIRECTA_VERIFICADOR(roleId = "32"),
    POC_COLLABORATOR(roleId = "98"),
    POC_BOSS(roleId = "99"),
    /**
     * Unknow has its own id "-1", so fromRoleId("-1") returns Unknow. Any id that matches nothing
     * returns null instead, so callers who want Unknow must pass it as the default.
     */
    Unknow(roleId = "-1")
    ;


    companion object {
        fun fromRoleId(roleId: String?): RoleTypeEnum? {
            // Null, empty and whitespace-only ids return null before the scan starts. For example,
            // both null and "  " give null.
            if (roleId.isNullOrBlank()) return null
            // The id is not trimmed, so " 66" matches no constant and gives null rather than
            // SUPERCITOS.
            return entries.firstOrNull { it.roleId == roleId }
        }

        /**
         * For example, fromRoleIdOrDefault("66", Unknow) returns SUPERCITOS, while "999", "" and
         * null each return Unknow.
         */
        fun fromRoleIdOrDefault(roleId: String?, default: RoleTypeEnum): RoleTypeEnum =
            fromRoleId(roleId) ?: default
    }
}
