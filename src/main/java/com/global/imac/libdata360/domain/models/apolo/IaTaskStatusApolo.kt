/*
 * Pairs each task status with its string form; Completed maps to "COMPLETADO".
 */
package com.global.imac.libdata360.domain.models.apolo

enum class IaTaskStatusApolo(val status: String) {
    Completed("COMPLETADO");
}
