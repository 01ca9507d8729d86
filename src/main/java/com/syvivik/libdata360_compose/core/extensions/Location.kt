/*
 * Converts an Android Location into Huawei or Google map LatLng values, carrying over only
 * latitude and longitude.
 */
package com.syvivik.libdata360_compose.core.extensions

import android.location.Location
import com.huawei.hms.maps.model.LatLng

fun Location.toLatLngHms(): LatLng {
    return LatLng(this.latitude,this.longitude)
}

fun Location.toLatLngGms(): com.google.android.gms.maps.model.LatLng {
    return com.google.android.gms.maps.model.LatLng(this.latitude,this.longitude)
}
