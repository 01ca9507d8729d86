package com.global.imac.libdata360.data.socket.manager.apolo

/** Etiqueta de trazas de este paquete. */
private const val TAG = "ApoloSocket"
