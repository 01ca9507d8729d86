package com.global.imac.libdata360.data.socket.manager.retail.poc

/**
 * File-private, so other files in this package can declare their own TAG without a clash.
 */
private const val TAG = "PocSocket"
