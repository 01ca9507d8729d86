/*
 * Kinds of incoming socket message, each code naming the JSON key that marks that kind.
 */
package com.global.imac.libdata360.data.socket.manager.retail.poc

internal enum class TypePetition(val code: String) {
    InitializationSocket(code = "inicializacionSG"),
    Poc(code = "chedraui___ga_process"),
    Unknown(code = "");
}
