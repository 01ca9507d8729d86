/*
 * Enumerates password rule violations, each carrying its message text in Spanish.
 */
package com.global.imac.global360.domain.models.account.password

/**
 * Each entry holds only its message, with no checking logic of its own.
 */
enum class PasswordErrorType(val error: String) {
    /**
     * The message sets the minimum length at 14 characters.
     */
    MIN_LENGTH("Requiere 14 caracteres o más"),
    REQUIRE_UPPERCASE_CHARACTER("Requiere mínimo una mayúscula"),
    REQUIRE_LOWERCASE_CHARACTER("Requiere mínimo una minúscula"),
    REQUIRE_SPECIAL_CHARACTER("Requiere mínimo un carácter especial"),
    REQUIRE_NUMBER_CHARACTER("Requiere mínimo un número"),
    /**
     * Means three identical characters in a row, such as aaa.
     */
    REQUIRE_NOT_HAVE_SEQUENCE("No puede tener 3 caracteres idénticos seguidos"),
    /**
     * Means runs of consecutive characters such as abc or 123, as the message says.
     */
    REQUIRE_NOT_HAVE_SEQUENCE_CONSECUTIVE("No puede contener secuencias como abc o 123"),
    REQUIRE_NOT_HAVE_PERSONAL_DATA("No puede contener datos personales");
}
