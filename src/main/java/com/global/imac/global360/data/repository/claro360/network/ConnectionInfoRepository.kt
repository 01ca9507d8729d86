/*
 * Contract for a suspending lookup of the current network connection as a NetworkConnectionInfo.
 */
package com.global.imac.global360.data.repository.claro360.network

import com.global.imac.global360.domain.models.network.NetworkConnectionInfo

interface ConnectionInfoRepository {
    suspend fun getConnectionInfo(): NetworkConnectionInfo
}
