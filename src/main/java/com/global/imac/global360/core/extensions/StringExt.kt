package com.global.imac.global360.core.extensions

import com.global.imac.global360.domain.models.account.password.PasswordErrorType
import com.global.imac.global360.ui.ConstantsUI.PASSWORD_MIN_LENGTH
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Capitalizes the first letter of the string in a robust, multi-language way.
 * It uses the specified Locale to handle characters correctly.
 */
fun String.capitalizeFirst(locale: Locale = Locale.getDefault()): String {
    // If the string is empty, return it as is
    if (isEmpty()) return this

    // Build the new string, replacing the first character
    return replaceFirstChar {
        // Use `titlecase` for proper capitalization of special characters like 'ß'
        if (it.isLowerCase()) {
            it.titlecase(locale)
        } else {
            // Otherwise the first character is kept unchanged
            it.toString()
        }
    }
}

/**
 * Hours are not wrapped at 24: 90061 seconds gives "25:01:01".
 */
fun Duration.format(): String {
    val hours = this.toHours()
    val minutes = this.minusHours(hours).toMinutes()
    val seconds = this.minusHours(hours).minusMinutes(minutes).seconds

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * For example, 135 gives (2, 15).
 */
fun Int.splitToHoursAndMinutes(): Pair<Int, Int> {
    val hours = this / 60              // Parte entera de horas
    val minutes = this % 60            // Residuo: minutos
    return Pair(hours, minutes)
}

fun Int.formatSecondsToHoursMinutesAndSeconds(): String {
    val hours = this / 3600                  // Parte alta: horas
    val minutes = (this % 3600) / 60         // Parte media: minutos
    val seconds = this % 60                  // Parte baja: segundos

    // Hours appear only when there is at least one. 3725 gives "01:02:05" and 125 gives "02:05".
    return if (hours > 0) {
        "%02d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%02d:%02d".format(minutes, seconds)
    }
}

fun String.removePunctuation(): String {
    // Java's \p{Punct} covers ASCII punctuation only, so characters such as '¿' or '¡' are kept.
    return replace(Regex("\\p{Punct}"), "")
}

fun String.isUrl(): Boolean {
    val urlRegex = "^(https?)://.+$".toRegex()
    return this.matches(urlRegex)
}

fun String.parseToDayMonthYear(): String {
    // Input must match this pattern exactly, with a space separator and seconds. Otherwise
    // DateTimeParseException is thrown.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val dateTime = LocalDateTime.parse(this, formatter)
    return dateTime.toLocalDate().toDateMonthYear()
}

fun String.parseToHourMinute() : String {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val dateTime = LocalDateTime.parse(this, formatter)
    val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    return dateTime.format(timeFormatter)
}

fun String.parseToDate(): String {
    // Blank input returns "". Any other string that is not yyyy-MM-dd throws.
    if (this.isEmpty() || this.isBlank()) return ""
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val fecha = LocalDate.parse(this, formatter) // Convertir a LocalDate
    // The month name follows the default locale, and a literal dot follows it.
    val nuevoFormato = DateTimeFormatter.ofPattern("dd MMMM'.' yyyy", Locale.getDefault())

    return fecha.format(nuevoFormato)
}

/**
 * Normaliza un String para que cualquier secuencia de -- o - - se convierta en un solo espacio.
 *
 * Ejemplos:
 * - "Jhon --Smith" -> "Jhon Smith"
 * - "Jhon -- Smith" -> "Jhon Smith"
 * - "Jhon - - Smith" -> "Jhon Smith"
 * - "Jhon -----Smith" -> "Jhon Smith"
 */
fun String.normalizeDoubleHyphensToSpace(): String {
    if (this.isEmpty()) return this

    // Expresión regular para detectar:
    // - Dos o más guiones consecutivos (sin espacios entre ellos) O un guion seguido de espacios y otro guion
    // - Cero o más espacios después
    val regex = Regex("""(?:-{2,}|-\s+-)\s*""")

    // Reemplaza los patrones encontrados por un solo espacio y limpia espacios extra si quedaron a los lados
    return this.replace(regex, " ").replace(Regex("""\s+"""), " ").trim()
}

/**
 * Returns every rule that fails. An empty list means the password meets all of them.
 */
fun String.isSecurePassword(): List<PasswordErrorType> {
    val errors = mutableListOf<PasswordErrorType>()
    if (this.length < PASSWORD_MIN_LENGTH) {
        errors.add(PasswordErrorType.MIN_LENGTH)
    }

    if (!this.any { it.isUpperCase() }) {
        errors.add(PasswordErrorType.REQUIRE_UPPERCASE_CHARACTER)
    }
    if (!this.any { it.isLowerCase() }) {
        errors.add(PasswordErrorType.REQUIRE_LOWERCASE_CHARACTER)
    }
    if (!this.any { !it.isLetterOrDigit() }) {
        errors.add(PasswordErrorType.REQUIRE_SPECIAL_CHARACTER)
    }
    if (!this.any { it.isDigit() }) {
        errors.add(PasswordErrorType.REQUIRE_NUMBER_CHARACTER)
    }

    // No debe haber 3 o más caracteres iguales seguidos
    if (Regex("(.)\\1{2}").containsMatchIn(this)) {
        errors.add(PasswordErrorType.REQUIRE_NOT_HAVE_SEQUENCE)
    }

    if (tieneSecuencia(this)) {
        errors.add(PasswordErrorType.REQUIRE_NOT_HAVE_SEQUENCE_CONSECUTIVE)
    }
    return errors.toList()
}

/**
 * Flags any three characters whose codes step by exactly +1 or -1, including symbols such as
 * ":;<". Lowercasing makes "AbC" count.
 */
private fun tieneSecuencia(password: String): Boolean {
    val minuscula= password.lowercase()
    // With fewer than 3 characters the range is empty and the result is false.
    for (i in 0..minuscula.length - 3) {
        val c1 = minuscula[i]
        val c2 = minuscula[i + 1]
        val c3 = minuscula[i + 2]

        // Verifica secuencia ascendente o descendente de tres caracteres
        if ((c2 - c1 == c3 - c2) && Math.abs(c2 - c1) == 1) {
            return true
        }
    }
    return false
}
