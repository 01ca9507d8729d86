package com.global.imac.libdata360.data.socket.stomp

/**
 * Estado de vida de una suscripción, reconstruido a partir de los marcos RECEIPT y ERROR.
 */
sealed class StompSubscriptionState {

    /**
     * SUBSCRIBE enviado; aún no se sabe si el broker lo aceptó. Representa también el período de
     * desconexión y reconexión: la intención queda registrada pero todavía no refiere a una
     * suscripción vigente en la sesión actual.
     */
    data object Pending : StompSubscriptionState()

    /** El broker confirmó la suscripción con un RECEIPT. */
    data object Confirmed : StompSubscriptionState()

    /**
     * El ERROR refirió a este SUBSCRIBE por su receipt-id. La suscripción NO quedó registrada en el
     * broker y se descartó de la tabla (no se reaplica en reconnect). El cliente no se desconecta:
     * sólo se canceló esta operación.
     */
    data class Rejected(val reason: String) : StompSubscriptionState()

    /**
     * No llegó el RECEIPT dentro del tiempo máximo. La suscripción puede existir en el broker, pero
     * no se puede afirmar que esté viva. Si la sesión se cae y se reaplica, el estado vuelve a
     * [Pending].
     */
    data class Unconfirmed(val reason: String) : StompSubscriptionState()
}
