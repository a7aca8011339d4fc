/*
 * Adds extension properties that simply return a Location's latitude and longitude.
 */
package app.location

import android.location.Location

inline val Location.latitudeOf: Double
    get() = latitude

inline val Location.longitudeOf: Double
    get() = longitude
