/*
 * Observes the fragment's view lifecycle and, on stop, removes locationCallback from the fused
 * location client, so updates requested elsewhere with that callback end when the view stops. The
 * callback turns each result's last location into a latitude/longitude pair and hands it to the
 * listener given to the constructor.
 */
package com.quaralio.lite_android.ui.profile.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class LocationManager(
    val fragment: Fragment,
    locationChangeListener: (LocationData) -> Unit
) : LifecycleObserver {
    /**
     * viewLifecycleOwner throws while the fragment has no view, so construct this only between
     * view creation and destruction.
     */
    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Lazy, so the client is built on first use, which needs the fragment attached to a context.
     */
    val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(fragment.requireContext()) }
    val locationCallback = LocationUpdateCallback(locationChangeListener)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }


    class LocationUpdateCallback constructor(private val listener: (LocationData) -> Unit) : LocationCallback() {
        /**
         * A null result or a result with no last location sends nothing to the listener.
         */
        override fun onLocationResult(result: LocationResult?) {
            result?.lastLocation
                ?.let { location ->
                    listener(LocationData(location.latitude, location.longitude))
                }
        }
    }

    data class LocationData(val latitude: Double, val longitude: Double)
}
