/*
 * Implements RolesDao against the roles_table SQLite table through a RoomDatabase, turning each
 * call into one suspending database operation. Writes go through three adapter objects built once
 * in the constructor; each adapter supplies the SQL text and binds a RolesEntity's seventeen
 * fields to placeholders. Reads prepare a SELECT, look up column positions by name and rebuild
 * RolesEntity objects row by row. Every method runs inside performSuspending: writes are marked
 * non-read-only and transactional, and reads are marked read-only without a transaction. Boolean
 * fields travel as nullable integers, 1 or 0 on the way in and non-zero-means-true on the way out,
 * so no type converters are registered.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity
import kotlin.reflect.KClass

/**
 * The class keeps no state beyond the database handle and the three adapters, all fixed at
 * construction, so every method reads or writes only through the database.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REDUNDANT_NULLABLE")
public class RolesDao_Impl(
  __db: RoomDatabase,
) : RolesDao {
  /**
   * Database handle passed to every performSuspending call, which picks the connection each block
   * runs on.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE adapter shared by insertReplace and the list insert; on a uniqueness
   * conflict SQLite removes the stored row and writes the new one.
   */
  private val __insertReplaceAdapterOfRolesEntity: EntityInsertAdapter<RolesEntity>

  /**
   * INSERT OR IGNORE adapter used only by insertIgnore; on a uniqueness conflict the new row is
   * dropped and the stored one is kept.
   */
  private val __insertIgnoreAdapterOfRolesEntity: EntityInsertAdapter<RolesEntity>

  /**
   * UPDATE adapter keyed on id, used by both updateRole overloads.
   */
  private val __updateAdapterOfRolesEntity: EntityDeleteOrUpdateAdapter<RolesEntity>
  /**
   * The constructor parameter shadows the field of the same name, so this.__db is needed to store
   * it; the adapters take no arguments because each carries its own SQL.
   */
  init {
    this.__db = __db
    this.__insertReplaceAdapterOfRolesEntity = RolesInsertOrReplaceAdapter()
    this.__insertIgnoreAdapterOfRolesEntity = RolesInsertOrIgnoreAdapter()
    this.__updateAdapterOfRolesEntity = RolesUpdateAdapter()
  }

  /**
   * Writes one role, replacing any row that conflicts with it; the flags false and true mean not
   * read-only and inside a transaction, so the write commits or rolls back as a unit.
   */
  public override suspend fun insertReplace(roleEntity: RolesEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertReplaceAdapterOfRolesEntity.insert(_connection, roleEntity)
    }
  }

  /**
   * Writes one role unless it conflicts with a stored row, and returns the Long row id the adapter
   * reports from SQLite, a value separate from the String id bound to the id column.
   */
  public override suspend fun insertIgnore(roleEntity: RolesEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    __insertIgnoreAdapterOfRolesEntity.insertAndReturnId(_connection, roleEntity)
  }

  /**
   * Inserts or replaces every role in the list inside one transaction, so if any row throws, the
   * rows already written by this call are rolled back; an empty list writes nothing.
   */
  public override suspend fun insert(roles: List<RolesEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertReplaceAdapterOfRolesEntity.insert(_connection, roles)
    }
  }

  /**
   * Returns how many rows the UPDATE changed: 0 when no stored row has the entity's id, which lets
   * callers tell a missing role from a successful update.
   */
  public override suspend fun updateRole(roleEntity: RolesEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    // With a single entity the accumulated total is just the one count returned by handle.
    _result += __updateAdapterOfRolesEntity.handle(_connection, roleEntity)
    _result
  }

  /**
   * Updates each entity in list order within one transaction and returns the summed change count;
   * for example three entities of which one has no stored row give 2, and an empty list gives 0.
   */
  public override suspend fun updateRole(roleEntityList: List<RolesEntity>): Int = performSuspending(__db, false, true) { _connection ->
    var _result = 0
    _result += __updateAdapterOfRolesEntity.handleMultiple(_connection, roleEntityList)
    _result
  }

  /**
   * Loads the whole table into a new list in whatever order SQLite yields rows, since the query
   * has no ORDER BY; an empty table gives an empty list, not null.
   */
  public override suspend fun getAllRoles(): List<RolesEntity> {
    val _sql: String = "SELECT * FROM roles_table"
    // Read-only and without a transaction, since a single SELECT has nothing to roll back.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Positions are found by column name rather than assumed, so the mapping does not depend
        // on the table's column order; a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRol: Int = getColumnIndexOrThrow(_stmt, "rol")
        val _columnIndexOfLocalRolTypeId: Int = getColumnIndexOrThrow(_stmt, "local_rol_type_id")
        val _columnIndexOfWebView: Int = getColumnIndexOrThrow(_stmt, "web_view")
        val _columnIndexOfSoporteRemoto: Int = getColumnIndexOrThrow(_stmt, "soporte_remoto")
        val _columnIndexOfAsesor: Int = getColumnIndexOrThrow(_stmt, "asesor")
        val _columnIndexOfRechazosProgramaciones: Int = getColumnIndexOrThrow(_stmt, "rechazos_programaciones")
        val _columnIndexOfConsultaHistorica: Int = getColumnIndexOrThrow(_stmt, "consulta_historica")
        val _columnIndexOfSupervisor: Int = getColumnIndexOrThrow(_stmt, "supervisor")
        val _columnIndexOfSeguimientoProgramacion: Int = getColumnIndexOrThrow(_stmt, "seguimiento_programacion")
        val _columnIndexOfContratistaId: Int = getColumnIndexOrThrow(_stmt, "contratista_id")
        val _columnIndexOfTipoSolicitante: Int = getColumnIndexOrThrow(_stmt, "tipo_solicitante")
        val _columnIndexOfDepartamentos: Int = getColumnIndexOrThrow(_stmt, "departamentos")
        val _columnIndexOfBloquearCarga: Int = getColumnIndexOrThrow(_stmt, "bloquear_carga")
        val _columnIndexOfRegiones: Int = getColumnIndexOrThrow(_stmt, "regiones")
        val _columnIndexOfNivel: Int = getColumnIndexOrThrow(_stmt, "nivel")
        val _columnIndexOfContratista: Int = getColumnIndexOrThrow(_stmt, "contratista")
        val _result: MutableList<RolesEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last, which ends the loop.
        while (_stmt.step()) {
          val _item: RolesEntity
          val _tmpId: String
          // id, rol and local_rol_type_id are read straight into non-null Strings, with no isNull
          // test like the columns after them.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRol: String
          _tmpRol = _stmt.getText(_columnIndexOfRol)
          val _tmpLocalRolTypeId: String
          _tmpLocalRolTypeId = _stmt.getText(_columnIndexOfLocalRolTypeId)
          // Nullable text columns are checked with isNull first so that SQL NULL becomes Kotlin
          // null rather than being read as text.
          val _tmpWebView: String?
          if (_stmt.isNull(_columnIndexOfWebView)) {
            _tmpWebView = null
          } else {
            _tmpWebView = _stmt.getText(_columnIndexOfWebView)
          }
          // Boolean columns are stored as integers: NULL stays null, 0 becomes false and any other
          // value becomes true, so a stored 1 or 2 both read as true.
          val _tmpSoporteRemoto: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSoporteRemoto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSoporteRemoto).toInt()
          }
          _tmpSoporteRemoto = _tmp?.let { it != 0 }
          val _tmpAsesor: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAsesor)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAsesor).toInt()
          }
          _tmpAsesor = _tmp_1?.let { it != 0 }
          val _tmpRechazosProgramaciones: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfRechazosProgramaciones)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRechazosProgramaciones).toInt()
          }
          _tmpRechazosProgramaciones = _tmp_2?.let { it != 0 }
          val _tmpConsultaHistorica: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfConsultaHistorica)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfConsultaHistorica).toInt()
          }
          _tmpConsultaHistorica = _tmp_3?.let { it != 0 }
          val _tmpSupervisor: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfSupervisor)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfSupervisor).toInt()
          }
          _tmpSupervisor = _tmp_4?.let { it != 0 }
          val _tmpSeguimientoProgramacion: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfSeguimientoProgramacion)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfSeguimientoProgramacion).toInt()
          }
          _tmpSeguimientoProgramacion = _tmp_5?.let { it != 0 }
          val _tmpContratistaId: String?
          if (_stmt.isNull(_columnIndexOfContratistaId)) {
            _tmpContratistaId = null
          } else {
            _tmpContratistaId = _stmt.getText(_columnIndexOfContratistaId)
          }
          val _tmpTipoSolicitante: String?
          if (_stmt.isNull(_columnIndexOfTipoSolicitante)) {
            _tmpTipoSolicitante = null
          } else {
            _tmpTipoSolicitante = _stmt.getText(_columnIndexOfTipoSolicitante)
          }
          val _tmpDepartamentos: String?
          if (_stmt.isNull(_columnIndexOfDepartamentos)) {
            _tmpDepartamentos = null
          } else {
            _tmpDepartamentos = _stmt.getText(_columnIndexOfDepartamentos)
          }
          val _tmpBloquearCarga: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfBloquearCarga)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfBloquearCarga).toInt()
          }
          _tmpBloquearCarga = _tmp_6?.let { it != 0 }
          val _tmpRegiones: String?
          if (_stmt.isNull(_columnIndexOfRegiones)) {
            _tmpRegiones = null
          } else {
            _tmpRegiones = _stmt.getText(_columnIndexOfRegiones)
          }
          val _tmpNivel: String?
          if (_stmt.isNull(_columnIndexOfNivel)) {
            _tmpNivel = null
          } else {
            _tmpNivel = _stmt.getText(_columnIndexOfNivel)
          }
          val _tmpContratista: String?
          if (_stmt.isNull(_columnIndexOfContratista)) {
            _tmpContratista = null
          } else {
            _tmpContratista = _stmt.getText(_columnIndexOfContratista)
          }
          // Arguments are positional and must follow RolesEntity's constructor order, which is
          // also the order the columns were read above.
          _item =
              RolesEntity(_tmpId,_tmpRol,_tmpLocalRolTypeId,_tmpWebView,_tmpSoporteRemoto,_tmpAsesor,_tmpRechazosProgramaciones,_tmpConsultaHistorica,_tmpSupervisor,_tmpSeguimientoProgramacion,_tmpContratistaId,_tmpTipoSolicitante,_tmpDepartamentos,_tmpBloquearCarga,_tmpRegiones,_tmpNivel,_tmpContratista)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row whose id equals roleId, or null when no row matches.
   */
  public override suspend fun getRoleById(roleId: String): RolesEntity? {
    // The value arrives through the ? placeholder bound below, so roleId is passed as data and
    // never parsed as SQL.
    val _sql: String = "SELECT * FROM roles_table WHERE id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bind positions start at 1, matching the single placeholder.
        _stmt.bindText(_argIndex, roleId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRol: Int = getColumnIndexOrThrow(_stmt, "rol")
        val _columnIndexOfLocalRolTypeId: Int = getColumnIndexOrThrow(_stmt, "local_rol_type_id")
        val _columnIndexOfWebView: Int = getColumnIndexOrThrow(_stmt, "web_view")
        val _columnIndexOfSoporteRemoto: Int = getColumnIndexOrThrow(_stmt, "soporte_remoto")
        val _columnIndexOfAsesor: Int = getColumnIndexOrThrow(_stmt, "asesor")
        val _columnIndexOfRechazosProgramaciones: Int = getColumnIndexOrThrow(_stmt, "rechazos_programaciones")
        val _columnIndexOfConsultaHistorica: Int = getColumnIndexOrThrow(_stmt, "consulta_historica")
        val _columnIndexOfSupervisor: Int = getColumnIndexOrThrow(_stmt, "supervisor")
        val _columnIndexOfSeguimientoProgramacion: Int = getColumnIndexOrThrow(_stmt, "seguimiento_programacion")
        val _columnIndexOfContratistaId: Int = getColumnIndexOrThrow(_stmt, "contratista_id")
        val _columnIndexOfTipoSolicitante: Int = getColumnIndexOrThrow(_stmt, "tipo_solicitante")
        val _columnIndexOfDepartamentos: Int = getColumnIndexOrThrow(_stmt, "departamentos")
        val _columnIndexOfBloquearCarga: Int = getColumnIndexOrThrow(_stmt, "bloquear_carga")
        val _columnIndexOfRegiones: Int = getColumnIndexOrThrow(_stmt, "regiones")
        val _columnIndexOfNivel: Int = getColumnIndexOrThrow(_stmt, "nivel")
        val _columnIndexOfContratista: Int = getColumnIndexOrThrow(_stmt, "contratista")
        val _result: RolesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRol: String
          _tmpRol = _stmt.getText(_columnIndexOfRol)
          val _tmpLocalRolTypeId: String
          _tmpLocalRolTypeId = _stmt.getText(_columnIndexOfLocalRolTypeId)
          val _tmpWebView: String?
          if (_stmt.isNull(_columnIndexOfWebView)) {
            _tmpWebView = null
          } else {
            _tmpWebView = _stmt.getText(_columnIndexOfWebView)
          }
          val _tmpSoporteRemoto: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSoporteRemoto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSoporteRemoto).toInt()
          }
          _tmpSoporteRemoto = _tmp?.let { it != 0 }
          val _tmpAsesor: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAsesor)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAsesor).toInt()
          }
          _tmpAsesor = _tmp_1?.let { it != 0 }
          val _tmpRechazosProgramaciones: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfRechazosProgramaciones)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRechazosProgramaciones).toInt()
          }
          _tmpRechazosProgramaciones = _tmp_2?.let { it != 0 }
          val _tmpConsultaHistorica: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfConsultaHistorica)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfConsultaHistorica).toInt()
          }
          _tmpConsultaHistorica = _tmp_3?.let { it != 0 }
          val _tmpSupervisor: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfSupervisor)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfSupervisor).toInt()
          }
          _tmpSupervisor = _tmp_4?.let { it != 0 }
          val _tmpSeguimientoProgramacion: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfSeguimientoProgramacion)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfSeguimientoProgramacion).toInt()
          }
          _tmpSeguimientoProgramacion = _tmp_5?.let { it != 0 }
          val _tmpContratistaId: String?
          if (_stmt.isNull(_columnIndexOfContratistaId)) {
            _tmpContratistaId = null
          } else {
            _tmpContratistaId = _stmt.getText(_columnIndexOfContratistaId)
          }
          val _tmpTipoSolicitante: String?
          if (_stmt.isNull(_columnIndexOfTipoSolicitante)) {
            _tmpTipoSolicitante = null
          } else {
            _tmpTipoSolicitante = _stmt.getText(_columnIndexOfTipoSolicitante)
          }
          val _tmpDepartamentos: String?
          if (_stmt.isNull(_columnIndexOfDepartamentos)) {
            _tmpDepartamentos = null
          } else {
            _tmpDepartamentos = _stmt.getText(_columnIndexOfDepartamentos)
          }
          val _tmpBloquearCarga: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfBloquearCarga)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfBloquearCarga).toInt()
          }
          _tmpBloquearCarga = _tmp_6?.let { it != 0 }
          val _tmpRegiones: String?
          if (_stmt.isNull(_columnIndexOfRegiones)) {
            _tmpRegiones = null
          } else {
            _tmpRegiones = _stmt.getText(_columnIndexOfRegiones)
          }
          val _tmpNivel: String?
          if (_stmt.isNull(_columnIndexOfNivel)) {
            _tmpNivel = null
          } else {
            _tmpNivel = _stmt.getText(_columnIndexOfNivel)
          }
          val _tmpContratista: String?
          if (_stmt.isNull(_columnIndexOfContratista)) {
            _tmpContratista = null
          } else {
            _tmpContratista = _stmt.getText(_columnIndexOfContratista)
          }
          _result =
              RolesEntity(_tmpId,_tmpRol,_tmpLocalRolTypeId,_tmpWebView,_tmpSoporteRemoto,_tmpAsesor,_tmpRechazosProgramaciones,_tmpConsultaHistorica,_tmpSupervisor,_tmpSeguimientoProgramacion,_tmpContratistaId,_tmpTipoSolicitante,_tmpDepartamentos,_tmpBloquearCarga,_tmpRegiones,_tmpNivel,_tmpContratista)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up a role by local_rol_type_id and returns the first matching row or null; if several
   * roles share the value, which one comes back is up to SQLite because the query has no ORDER BY.
   */
  public override suspend fun getRoleByLocalRoleTypeId(localRoleTypeId: String): RolesEntity? {
    val _sql: String = "SELECT * FROM roles_table WHERE local_rol_type_id =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The local type id is bound as text to the one placeholder.
        _stmt.bindText(_argIndex, localRoleTypeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRol: Int = getColumnIndexOrThrow(_stmt, "rol")
        val _columnIndexOfLocalRolTypeId: Int = getColumnIndexOrThrow(_stmt, "local_rol_type_id")
        val _columnIndexOfWebView: Int = getColumnIndexOrThrow(_stmt, "web_view")
        val _columnIndexOfSoporteRemoto: Int = getColumnIndexOrThrow(_stmt, "soporte_remoto")
        val _columnIndexOfAsesor: Int = getColumnIndexOrThrow(_stmt, "asesor")
        val _columnIndexOfRechazosProgramaciones: Int = getColumnIndexOrThrow(_stmt, "rechazos_programaciones")
        val _columnIndexOfConsultaHistorica: Int = getColumnIndexOrThrow(_stmt, "consulta_historica")
        val _columnIndexOfSupervisor: Int = getColumnIndexOrThrow(_stmt, "supervisor")
        val _columnIndexOfSeguimientoProgramacion: Int = getColumnIndexOrThrow(_stmt, "seguimiento_programacion")
        val _columnIndexOfContratistaId: Int = getColumnIndexOrThrow(_stmt, "contratista_id")
        val _columnIndexOfTipoSolicitante: Int = getColumnIndexOrThrow(_stmt, "tipo_solicitante")
        val _columnIndexOfDepartamentos: Int = getColumnIndexOrThrow(_stmt, "departamentos")
        val _columnIndexOfBloquearCarga: Int = getColumnIndexOrThrow(_stmt, "bloquear_carga")
        val _columnIndexOfRegiones: Int = getColumnIndexOrThrow(_stmt, "regiones")
        val _columnIndexOfNivel: Int = getColumnIndexOrThrow(_stmt, "nivel")
        val _columnIndexOfContratista: Int = getColumnIndexOrThrow(_stmt, "contratista")
        val _result: RolesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRol: String
          _tmpRol = _stmt.getText(_columnIndexOfRol)
          val _tmpLocalRolTypeId: String
          _tmpLocalRolTypeId = _stmt.getText(_columnIndexOfLocalRolTypeId)
          val _tmpWebView: String?
          if (_stmt.isNull(_columnIndexOfWebView)) {
            _tmpWebView = null
          } else {
            _tmpWebView = _stmt.getText(_columnIndexOfWebView)
          }
          val _tmpSoporteRemoto: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSoporteRemoto)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSoporteRemoto).toInt()
          }
          _tmpSoporteRemoto = _tmp?.let { it != 0 }
          val _tmpAsesor: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfAsesor)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfAsesor).toInt()
          }
          _tmpAsesor = _tmp_1?.let { it != 0 }
          val _tmpRechazosProgramaciones: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfRechazosProgramaciones)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRechazosProgramaciones).toInt()
          }
          _tmpRechazosProgramaciones = _tmp_2?.let { it != 0 }
          val _tmpConsultaHistorica: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfConsultaHistorica)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfConsultaHistorica).toInt()
          }
          _tmpConsultaHistorica = _tmp_3?.let { it != 0 }
          val _tmpSupervisor: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfSupervisor)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfSupervisor).toInt()
          }
          _tmpSupervisor = _tmp_4?.let { it != 0 }
          val _tmpSeguimientoProgramacion: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfSeguimientoProgramacion)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfSeguimientoProgramacion).toInt()
          }
          _tmpSeguimientoProgramacion = _tmp_5?.let { it != 0 }
          val _tmpContratistaId: String?
          if (_stmt.isNull(_columnIndexOfContratistaId)) {
            _tmpContratistaId = null
          } else {
            _tmpContratistaId = _stmt.getText(_columnIndexOfContratistaId)
          }
          val _tmpTipoSolicitante: String?
          if (_stmt.isNull(_columnIndexOfTipoSolicitante)) {
            _tmpTipoSolicitante = null
          } else {
            _tmpTipoSolicitante = _stmt.getText(_columnIndexOfTipoSolicitante)
          }
          val _tmpDepartamentos: String?
          if (_stmt.isNull(_columnIndexOfDepartamentos)) {
            _tmpDepartamentos = null
          } else {
            _tmpDepartamentos = _stmt.getText(_columnIndexOfDepartamentos)
          }
          val _tmpBloquearCarga: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfBloquearCarga)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfBloquearCarga).toInt()
          }
          _tmpBloquearCarga = _tmp_6?.let { it != 0 }
          val _tmpRegiones: String?
          if (_stmt.isNull(_columnIndexOfRegiones)) {
            _tmpRegiones = null
          } else {
            _tmpRegiones = _stmt.getText(_columnIndexOfRegiones)
          }
          val _tmpNivel: String?
          if (_stmt.isNull(_columnIndexOfNivel)) {
            _tmpNivel = null
          } else {
            _tmpNivel = _stmt.getText(_columnIndexOfNivel)
          }
          val _tmpContratista: String?
          if (_stmt.isNull(_columnIndexOfContratista)) {
            _tmpContratista = null
          } else {
            _tmpContratista = _stmt.getText(_columnIndexOfContratista)
          }
          _result =
              RolesEntity(_tmpId,_tmpRol,_tmpLocalRolTypeId,_tmpWebView,_tmpSoporteRemoto,_tmpAsesor,_tmpRechazosProgramaciones,_tmpConsultaHistorica,_tmpSupervisor,_tmpSeguimientoProgramacion,_tmpContratistaId,_tmpTipoSolicitante,_tmpDepartamentos,_tmpBloquearCarga,_tmpRegiones,_tmpNivel,_tmpContratista)
        } else {
          // An unknown local type id yields null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of roles_table and returns how many were removed, for example 5 for a table
   * holding five roles and 0 for an empty one.
   */
  public override suspend fun truncateTable(): Int {
    val _sql: String = "DELETE FROM roles_table"
    // Runs as a write inside a transaction, like the insert and update methods.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no result rows, so a single step() runs it to completion.
        _stmt.step()
        // The change count is read on the same connection right after the DELETE, before another
        // statement could replace it.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are listed because the boolean fields are converted inline to and from
   * integers.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
