package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Etiqueta del botón cancelar. */
private val RowScope.PgcReactivateCancelLabel @Composable get() = Text("Cancelar")

/** Etiqueta "Reactivar Tarea" para el botón de confirmación de acción. */
private val RowScope.PgcReactivateButtonLabel @Composable get() = Text("Reactivar Tarea")

/** Título "Reactivar Tarea". */
private val PgcReactivateTitle @Composable get() = Text("Reactivar Tarea", style = MaterialTheme.typography.titleMedium)
