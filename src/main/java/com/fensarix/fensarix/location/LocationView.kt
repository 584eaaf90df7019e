/*
 * Base screen that tracks the device location while it is attached. On a non-swap entry,
 * startLocationService first asks for fine-location permission if it is missing. Once permission
 * is held, it configures a high-accuracy request and registers mLocationCallback with the fused
 * provider, and onDetach removes that registration. Every fix goes through onLocationChanged,
 * which drops fixes within DISTANCE_THRESHOLD of the last accepted one. An accepted fix then goes
 * to locationCallback and to the subclass's locationChanged. The running flag makes repeated start
 * or stop calls do nothing.
 */
package com.fensarix.fensarix.location

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.support.v4.app.ActivityCompat
import android.util.Log
import android.view.View
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.fensarix.fensarix.MVP.BaseView
import com.fensarix.fensarix.PermissionRequestType
import com.fensarix.fensarix.calculateDistance

abstract class LocationView : BaseView() {

    internal lateinit var mLocationRequest: LocationRequest
    /**
     * Prevents a second registration and prevents removing updates that were never requested.
     */
    private var running: Boolean = false

    /**
     * 1000 * 15L gives 15,000 ms between regular updates. The fastest rate is 2,000 ms, and fixes
     * under 20 displacement units are not delivered.
     */
    private val INTERVAL = 1000 * 15.toLong()
    private val FASTEST_INTERVAL = (1000 * 2).toLong()
    private val DISPLACEMENT: Float = 20.toFloat()

    private val DISTANCE_THRESHOLD: Double = 20.0

    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Read only after the isInitialized check in onLocationChanged. Any other read before the
     * first accepted fix throws.
     */
    lateinit var mLastLocation: Location

    abstract fun locationChanged()

    var locationCallback: LocationViewCallback? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The request is created here, so starting the service before onViewCreated would hit an
        // unset lateinit.
        mLocationRequest = LocationRequest()
    }

    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            onLocationChanged(locationResult.lastLocation)
        }
    }

    fun startLocationService() {
        if (ActivityCompat.checkSelfPermission(mainActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission()
        }
        else {
            _startLocationService()
        }
    }

    @SuppressLint("MissingPermission")
    private fun _startLocationService() {
        if (running) {
            return
        }
        running = true
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
        mLocationRequest.smallestDisplacement = DISPLACEMENT

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val locationSettingsRequest = builder.build()

        val settingsClient = LocationServices.getSettingsClient(mainActivity)
        settingsClient.checkLocationSettings(locationSettingsRequest)

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mainActivity)
        // Looper.myLooper() delivers results on the looper of the calling thread.
        mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
    }

    fun stopLocationService() {
        if (!running) {
            return
        }
        running = false
        // running is set true only on the path that assigns the client, so the client is non-null
        // here.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    // Ignores updates that moved less than DISTANCE_THRESHOLD from the last accepted location
    fun onLocationChanged(location: Location) {
        // The first fix has no previous location, so it scores Double.MAX_VALUE and is always
        // accepted. A later fix 12 away is dropped because 12 < 20, and one 25 away is accepted.
        // Dropped fixes don't move the reference point, so slow drift is accepted once it adds up
        // to 20.
        val distanceMoved = if (this::mLastLocation.isInitialized)  calculateDistance(mLastLocation, location) else Double.MAX_VALUE
        Log.d("LocationView", "Location changed by $distanceMoved meters.")
        if (distanceMoved < DISTANCE_THRESHOLD) {
            return
        }
        mLastLocation = location
        // The callback holds the fix that locationChanged's closeness checks read.
        locationCallback?.locationChanged(location)
        locationChanged()
    }

    private fun requestLocationPermission() {
        // On grant this calls startLocationService again, which re-checks the permission before
        // starting.
        mainActivity.requestPermission(PermissionRequestType.Location) { granted ->
            if (granted) {
                startLocationService()
            }
            else {
                Log.w("EventsListView", "Location Service not permitted")
            }
        }
    }

    override fun entry(isSwap: Boolean) {
        super.entry(isSwap)

        // On a swap entry, updates are not started here.
        if (!isSwap) {
            startLocationService()
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)

        stopLocationService()
    }

}
