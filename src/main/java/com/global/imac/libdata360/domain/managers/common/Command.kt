/*
 * Lists the file transfer commands as a sealed hierarchy, so an exhaustive when over Command must
 * handle all five cases.
 */
package com.global.imac.libdata360.domain.managers.common

import com.global.imac.libdata360.domain.models.manager.common.TransferRequestModel

internal sealed class Command {
    data class Enqueue(val request: TransferRequestModel) : Command()
    data class Cancel(val fileId: String) : Command()
    data class Remove(val fileId: String) : Command()

    /**
     * Pump and CancelAll carry no data, so each is a single shared instance.
     */
    data object Pump : Command()
    data object CancelAll : Command()
}
