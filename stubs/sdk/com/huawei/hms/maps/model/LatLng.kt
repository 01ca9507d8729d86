/*
 * Stand-in for Huawei's map coordinate (com.huawei.hms:maps), which no registry here serves.
 */
package com.huawei.hms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
