/*
 * Computes the great-circle distance in meters between two points, given either as two Location
 * objects or as raw latitude and longitude in degrees.
 */
@file:JvmName("GeoHelperKt")

package com.fensarix.fensarix

import android.location.Location
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun calculateDistance(location: Location, location2: Location) =
    calculateDistance(
        location.latitude,
        location.longitude,
        location2.latitude,
        location2.longitude
    )

// Haversine distance in meters
fun calculateDistance(
    latitude1: Double, longitude1: Double, latitude2: Double, longitude2: Double
): Double
{
    val earthRadius = 6371000.0 //meters
    val dLat = Math.toRadians(latitude2 - latitude1)
    val dLng = Math.toRadians(longitude2 - longitude1)
    // Identical points give a = 0, so c and the returned distance are both 0.
    val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(latitude1)) * cos(Math.toRadians(latitude2)) *
        sin(dLng / 2) * sin(dLng / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}
