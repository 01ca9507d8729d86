/*
 * Supplies the INSERT OR IGNORE statement for roles_table and the bind step that fills its
 * seventeen placeholders from a RolesEntity. EntityInsertAdapter's insert methods prepare this
 * SQL, call bind and step the statement. When the new row would break a uniqueness constraint,
 * SQLite skips it silently and keeps the stored row.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity

/**
 * Placeholder n receives the n-th column named in createQuery, so adding or moving a column needs
 * the same change in both the SQL and bind.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REDUNDANT_NULLABLE")
internal class RolesInsertOrIgnoreAdapter : EntityInsertAdapter<RolesEntity>() {
  /**
   * Seventeen quoted column names and seventeen placeholders, in the order bind fills them.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `roles_table` (`id`,`rol`,`local_rol_type_id`,`web_view`,`soporte_remoto`,`asesor`,`rechazos_programaciones`,`consulta_historica`,`supervisor`,`seguimiento_programacion`,`contratista_id`,`tipo_solicitante`,`departamentos`,`bloquear_carga`,`regiones`,`nivel`,`contratista`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Writes one entity's values into a statement already prepared from createQuery; positions are
   * 1-based.
   */
  protected override fun bind(statement: SQLiteStatement, entity: RolesEntity) {
    // id, rol and localRolTypeId are passed to bindText as non-null Strings, so they take no null
    // branch.
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.rol)
    statement.bindText(3, entity.localRolTypeId)
    // A missing string binds SQL NULL; otherwise it binds as text.
    val _tmpWebView: String? = entity.webView
    if (_tmpWebView == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpWebView)
    }
    // Nullable booleans pass through an Int: true binds 1, false binds 0 and null binds NULL, the
    // encoding the DAO reads back with non-zero as true.
    val _tmpSoporteRemoto: Boolean? = entity.soporteRemoto
    val _tmp: Int?
    if (_tmpSoporteRemoto == null) {
      _tmp = null
    } else {
      _tmp = if (_tmpSoporteRemoto) 1 else 0
    }
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp.toLong())
    }
    val _tmpAsesor: Boolean? = entity.asesor
    val _tmp_1: Int?
    if (_tmpAsesor == null) {
      _tmp_1 = null
    } else {
      _tmp_1 = if (_tmpAsesor) 1 else 0
    }
    if (_tmp_1 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_1.toLong())
    }
    val _tmpRechazosProgramaciones: Boolean? = entity.rechazosProgramaciones
    val _tmp_2: Int?
    if (_tmpRechazosProgramaciones == null) {
      _tmp_2 = null
    } else {
      _tmp_2 = if (_tmpRechazosProgramaciones) 1 else 0
    }
    if (_tmp_2 == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmp_2.toLong())
    }
    val _tmpConsultaHistorica: Boolean? = entity.consultaHistorica
    val _tmp_3: Int?
    if (_tmpConsultaHistorica == null) {
      _tmp_3 = null
    } else {
      _tmp_3 = if (_tmpConsultaHistorica) 1 else 0
    }
    if (_tmp_3 == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp_3.toLong())
    }
    val _tmpSupervisor: Boolean? = entity.supervisor
    val _tmp_4: Int?
    if (_tmpSupervisor == null) {
      _tmp_4 = null
    } else {
      _tmp_4 = if (_tmpSupervisor) 1 else 0
    }
    if (_tmp_4 == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp_4.toLong())
    }
    val _tmpSeguimientoProgramacion: Boolean? = entity.seguimientoProgramacion
    val _tmp_5: Int?
    if (_tmpSeguimientoProgramacion == null) {
      _tmp_5 = null
    } else {
      _tmp_5 = if (_tmpSeguimientoProgramacion) 1 else 0
    }
    if (_tmp_5 == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmp_5.toLong())
    }
    val _tmpContratistaId: String? = entity.contratistaId
    if (_tmpContratistaId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpContratistaId)
    }
    val _tmpTipoSolicitante: String? = entity.tipoSolicitante
    if (_tmpTipoSolicitante == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpTipoSolicitante)
    }
    val _tmpDepartamentos: String? = entity.departamentos
    if (_tmpDepartamentos == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpDepartamentos)
    }
    val _tmpBloquearCarga: Boolean? = entity.bloquearCarga
    val _tmp_6: Int?
    if (_tmpBloquearCarga == null) {
      _tmp_6 = null
    } else {
      _tmp_6 = if (_tmpBloquearCarga) 1 else 0
    }
    if (_tmp_6 == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmp_6.toLong())
    }
    val _tmpRegiones: String? = entity.regiones
    if (_tmpRegiones == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpRegiones)
    }
    val _tmpNivel: String? = entity.nivel
    if (_tmpNivel == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpNivel)
    }
    val _tmpContratista: String? = entity.contratista
    if (_tmpContratista == null) {
      statement.bindNull(17)
    } else {
      // Position 17 is the last placeholder, so after this every listed column has a value.
      statement.bindText(17, _tmpContratista)
    }
  }
}
