/*
 * Lists twelve named modules as plain enum constants with no fields or behavior.
 */
package com.example.libdata360_annotations

enum class QualifierNetworkModule {
    SPRING360,
    CONTROL360,
    EMPRESAS360,
    CLARO360,
    GIS360,
    VIDEO_CLARO360,
    MEDICAL_CLARO360,
    REPORTS360,
    ANALYTICS360,
    COMMUTE,
    IAPC_CLARO360,
    APOLO
}
