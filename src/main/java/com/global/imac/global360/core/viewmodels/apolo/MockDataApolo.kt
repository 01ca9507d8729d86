/*
 * Builds hard-coded Apolo domain data without any repository: one activity holding one
 * sub-activity. That sub-activity has an empty evidence list and a single traceability entry, and
 * the activity's last list argument is also empty.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.EvidenceApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityTraceabilityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

/**
 * Declared as a top-level var, so any code can replace the list, and readers get whichever list
 * was assigned last rather than a fixed fixture. Every constructor here takes positional
 * arguments. If a model's parameter order changes while the types still line up, values move into
 * the wrong fields with no compile error. Two of the activity's arguments come from different
 * ActivityStatusApoloCatalog entries, one passed as the entry itself and the other through its
 * status property, so the fixture does not require them to match.
 */
var mockActivities: List<ActivityApoloModel> =
    listOf(
        ActivityApoloModel(
            1L,
            121232L,
            "2026-09-30",
            1790764200000L,
            2L,
            "Visita a tienda",
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Pending.status,
            3,
            1790764200000L,
            1790760600000L,
            2,
            "Revisión de exhibición y acomodo de producto.",
            0L,
            0L,
            "Ana",
            "Torres",
            "Vega",
            false,
            2,
            1L,
            "App",
            1,
            45,
            true,
            1800L,
            1790764200000L,
            300L,
            1790765100000L,
            1,
            true,
            "Actividad prioritaria para cierre del dia.",
            true,
            "bulk-20260930-0001",
            1,
            true,
            true,
            true,
            true,
            true,
            listOf(
                SubactivityApoloModel(
                    1L,
                    1L,
                    "Subactividad 1",
                    "UPC: 1 UM: PZ PRINCIPAL: Si - UPC: 2 UM: PZ PRINCIPAL: SI",
                    true,
                    123982L,
                    false,
                    true,
                    true,
                    1,
                    12L,
                    0L,
                    123213L,
                    false,
                    2L,
                    null,
                    listOf(
                        "https://cdn.example/uploads/logo.png",
                        "https://cdn.example/uploads/logo.png",
                    ),
                    SubactivityStatusApoloCatalog.Pending,
                    "Pendiente",
                    123982L,
                    emptyList<EvidenceApoloModel>(),
                    listOf(
                        SubactivityTraceabilityApoloModel(
                            1L,
                            1L,
                            SubactivityStatusApoloCatalog.Completed,
                            "Completado",
                            true,
                            1546457L,
                            1_239_823_546_401L,
                        ),
                    ),
                ),
            ),
            emptyList(),
        ),
    )
