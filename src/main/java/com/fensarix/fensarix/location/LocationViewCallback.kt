package com.fensarix.fensarix.location

import android.location.Location
import com.google.android.gms.location.LocationCallback

/**
 * Subclassable hook whose locationChanged receives each accepted fix and does nothing unless
 * overridden.
 */
open class LocationViewCallback : LocationCallback() {
    open fun locationChanged(location: Location) {}
}
