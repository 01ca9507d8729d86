/*
 * Turns a multi-line text detail into UPC entries, each with a unit and a principal flag, by
 * splitting at each UPC label and reading labelled lines per block.
 */
package com.global.imac.global360.domain.models.apolo.subactivity

data class UpcItem(
    val upc: String,
    val um: String,
    val principal: Boolean
) {
    companion object {
        fun parseDetailString(detail: String): List<UpcItem> {
            val list = mutableListOf<UpcItem>()

            // Divide el detalle en bloques que empiezan en "UPC:", opcionalmente precedido de '-'
            val blocks = detail.split(Regex("(?m)(?=-?\\s*UPC:)"))

            for (block in blocks) {
                if (block.isBlank()) continue

                var upcVal = ""
                var umVal = ""
                var isPrincipal = false

                block.lines().forEach { line ->
                    val cleanLine = line.trim().removePrefix("-").trim()
                    when {
                        cleanLine.startsWith("UPC:", ignoreCase = true) -> {
                            upcVal = cleanLine.substringAfter(":").trim()
                        }
                        cleanLine.startsWith("UM:", ignoreCase = true) -> {
                            umVal = cleanLine.substringAfter(":").trim()
                        }
                        cleanLine.startsWith("PRINCIPAL:", ignoreCase = true) -> {
                            val principalStr = cleanLine.substringAfter(":").trim().lowercase()
                            // Any other value, such as "yes", leaves the flag false.
                            isPrincipal = principalStr == "sí" || principalStr == "si"
                        }
                    }
                }

                // Blocks without a UPC value are dropped, so UM or PRINCIPAL lines before the
                // first UPC label are lost.
                if (upcVal.isNotEmpty()) {
                    list.add(UpcItem(upcVal, umVal, isPrincipal))
                }
            }

            return list
        }
    }
}
