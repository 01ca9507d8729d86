package com.global.imac.libdata360.utils

import java.util.UUID

/**
 * Ids made on this device for rows and messages before the server gives its own.
 */
object UniqueIdGenerator {

    /**
     * A random UUID (122 random bits), e.g. "3f2b1c9e-8d4a-4b7e-9a1f-0c5d6e7f8a9b".
     */
    fun buildUniqueId(): String = UUID.randomUUID().toString()
}
