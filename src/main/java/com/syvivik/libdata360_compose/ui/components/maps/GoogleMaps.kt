/*
 * Draws a Google map in Compose with the given markers. It moves the camera each time a new camera
 * request is passed in, and hands the underlying GoogleMap object to a callback.
 */
package com.syvivik.libdata360_compose.ui.components.maps

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.syvivik.libdata360_compose.core.extensions.toLatLngGms
import com.syvivik.libdata360_compose.domain.models.maps.Markers
import com.syvivik.libdata360_compose.domain.models.maps.MoveCameraMap

/**
 *  @param map coloca un mapa y hace el focus de la camara segun su [Location] y animación
 *  @param markers coloca los markers en el mapa
 *  @param onMapReady obtiene una instancia para manipular la animación por el [MapEffect]
 */
@Composable
fun GoogleMaps(
    modifier: Modifier = Modifier,
    map: MoveCameraMap? = null,
    markers: List<Markers> = emptyList(),
    onMapReady: (GoogleMap) -> Unit = {}
) {
    val cameraPositionState = rememberCameraPositionState()

    // This is keyed on map by identity, since MoveCameraMap is a plain class; any new instance
    // moves the camera again, even one with equal values.
    LaunchedEffect(map) {
        map?.let {
            // A duration of 0 or less jumps straight to the position; for example, 800 animates
            // over 800 ms.
            if (it.animateDurationMs > 0) {
                val update = CameraUpdateFactory.newLatLngZoom(
                    it.position.toLatLngGms(),
                    it.zoom
                )
                cameraPositionState.animate(update, map.animateDurationMs)
            } else {
                // Assigning the position moves the camera at once, without animation.
                cameraPositionState.position = CameraPosition.fromLatLngZoom(
                    it.position.toLatLngGms(),
                    it.zoom
                )
            }
        }
    }
    GoogleMap(
        modifier = modifier,
        cameraPositionState = cameraPositionState
    ) {
        // Keyed on Unit, so onMapReady gets the map once, when the map enters composition.
        MapEffect(Unit) { googleMap ->
            onMapReady(googleMap)
        }
        // Each marker's position is built from its latitude and longitude, with the title as its
        // label.
        markers.forEach { marker ->
            com.google.maps.android.compose.Marker(
                state = MarkerState(
                    position = LatLng(marker.latitude, marker.longitude),
                ),
                title = marker.title
            )
        }
    }
}
