package com.syvivik.libdata360_compose.domain.models.maps

import android.location.Location

/**
 * @param position coloca la posición del mapa
 * @param animateDurationMs se coloca > 0 cuando se quiere hacer la animación a la posicón
 */
class MoveCameraMap constructor(val position: Location, val zoom: Float = 15f, val animateDurationMs: Int = 0)
