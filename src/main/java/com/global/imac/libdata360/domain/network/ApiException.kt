package com.global.imac.libdata360.domain.network

import com.global.imac.libdata360.domain.models.network.ErrorNetworkType

/**
 * A failed server call: the message to show and the kind of failure.
 */
class ApiException(
    message: String,
    val errorNetworkType: ErrorNetworkType
) : Exception(message)
