package com.global.imac.global360.data.repository.claro360.network

import okhttp3.EventListener

/**
 * OkHttp event listener slot for the stages of the download measurement; logDownloadStages takes
 * it, and the measurement passes none.
 */
open class NetworkTestTimingListener : EventListener()
