package com.global.imac.global360.core.extensions

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * Builds a 14-character password from 4 guaranteed characters (one upper, one lower, one special,
 * one digit) plus 10 random ones, and redraws the whole password until it passes
 * generarPasswordEsValida.
 */
fun generarPassword(): String {
    // Generador criptográficamente seguro para la contraseña
    val aleatorio = SecureRandom().asKotlinRandom()

    val mayusculas = ('A'..'Z').toList()
    val minusculas = ('a'..'z').toList()
    val numeros = ('0'..'9').toList()
    val especiales = "!@#$%^&*()_+-=[]{};:,.<>?".toList()

    // Lowercases first, so "ABC" or "aBc" match the entry "abc".
    fun generarPasswordTieneSecuencia(set: Set<String>, password: String): Boolean {
        val minuscula = password.lowercase()
        return set.any { minuscula.contains(it) }
    }

    val secuenciasProhibidas = mutableSetOf<String>()

    // Tríos de dígitos ascendentes, del "012" al "789"
    for (i in 0..7) secuenciasProhibidas.add("$i${i + 1}${i + 2}")

    // Tríos de dígitos descendentes, del "987" al "210"
    for (i in 9 downTo 2) secuenciasProhibidas.add("$i${i - 1}${i - 2}")

    // Tríos de letras ascendentes, del "abc" al "xyz"
    for (c in 'a'..'x') secuenciasProhibidas.add("${c}${c + 1}${c + 2}")

    // Tríos de letras descendentes, del "zyx" al "cba"
    for (c in 'z' downTo 'c') secuenciasProhibidas.add("${c}${c - 1}${c - 2}")

    // Ejemplos prohibidos: "012", "987", "abc", "zyx"
    val secuenciasProhibidasFijas = secuenciasProhibidas.toSet()

    // Tres caracteres seguidos cuyos códigos suben o bajan de uno en uno, p. ej. "()*" o "89:"
    fun generarPasswordTieneSecuenciaDeCodigos(texto: String): Boolean =
        texto.windowed(3).any { val paso = it[1] - it[0]; (paso == 1 || paso == -1) && it[2] - it[1] == paso }

    fun generarPasswordEsValida(password: String): Boolean {
        if (password.length != 14) return false
        if (!password.any { it.isUpperCase() }) return false
        if (!password.any { it.isLowerCase() }) return false
        // Any character that is not a letter or digit counts as special, and every character in
        // especiales qualifies.
        if (!password.any { !it.isLetterOrDigit() }) return false

        // No debe haber 3 o más caracteres iguales seguidos
        if (Regex("(.)\\1{2}").containsMatchIn(password)) {
            return false
        }
        // No debe contener secuencias ascendentes o descendentes
        if (generarPasswordTieneSecuencia(secuenciasProhibidasFijas, password) ||
            generarPasswordTieneSecuenciaDeCodigos(password.lowercase())) {
            return false
        }
        return true
    }

    var password: String
    do {
        val caracteres = mutableListOf<Char>()
        // Al menos una letra mayúscula
        caracteres.add(mayusculas.random(aleatorio))
        // Al menos una letra minúscula
        caracteres.add(minusculas.random(aleatorio))
        // Al menos un carácter especial
        caracteres.add(especiales.random(aleatorio))
        // Al menos un número
        caracteres.add(numeros.random(aleatorio))

        // Itera 10 veces, evitando que un carácter repita los dos anteriores
        repeat(10) {
            var caracter: Char
             do {
                 // The pool has 26 + 26 + 10 + 25 = 87 characters and is rebuilt on every draw.
                 caracter = (mayusculas + minusculas + numeros + especiales).random(aleatorio)
             } while (caracteres.takeLast(2).all { it == caracter })
             caracteres.add(caracter)
        }

        caracteres.shuffle(aleatorio)
        password = caracteres.joinToString("")
    } while (!generarPasswordEsValida(password))
    return password
}
