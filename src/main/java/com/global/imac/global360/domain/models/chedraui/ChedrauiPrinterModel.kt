/*
 * Wraps a list of printer records, each holding a client and program name, two object codes, a
 * destination IP, a user and timestamps.
 */
package com.global.imac.global360.domain.models.chedraui

data class ChedrauiPrinterModel(
    val printers: List<PrinterModel>,
) {
    /**
     * Every field is a non-null String with no default, so each value must be supplied when a
     * record is built.
     */
    data class PrinterModel(
        val clientId: String,
        val programName: String,
        val objectCode1: String,
        val objectCode2: String,
        val destinationIp: String,
        val user: String,
        val createdAt: String,
        val updatedAt: String,
    )
}
