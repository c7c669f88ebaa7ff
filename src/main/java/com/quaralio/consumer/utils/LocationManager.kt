/*
 * Gets a single low-power location fix for a fragment and ties its cleanup to the fragment's view
 * lifecycle. getLastKnownLocation launches a coroutine in the supplied scope, checks the device
 * location settings and then suspends. Two Task listeners share that coroutine's continuation. On
 * success, a listener starts updates and stores its callback in locationCallback. On failure, the
 * other listener either asks the user to resolve the settings or cancels the coroutine. On
 * ON_STOP, any stored callback is unregistered from the fused client.
 */
package com.quaralio.consumer.utils

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.TaskExecutors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationManager(
    val coroutineScope: CoroutineScope,
    val fragment: Fragment,
    val locationChangeListener: (LocationData) -> Unit
) : CoroutineScope, LifecycleObserver {
    /**
     * Created on first use, so requireContext runs only then, and it throws if the fragment is
     * detached at that moment.
     */
    val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(fragment.requireContext())
    }
    /**
     * Written by LastLocationSuccessListener and stays null until the settings check succeeds, in
     * which case onStop removes nothing.
     */
    var locationCallback: LocationCallback? = null

    /**
     * Registering here reads viewLifecycleOwner, which throws if the fragment has no view yet, so
     * construct this only while the view exists.
     */
    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Coroutines launched here run in the caller's scope and are cancelled along with it.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation() {
        launch {
            val builder = LocationSettingsRequest.Builder()
            val locationRequest = LocationRequest()
            // The request delivers at most one fix because numUpdates is 1, with a 2000 ms
            // interval and a fastest interval of 1000 ms.
            locationRequest.priority = LocationRequest.PRIORITY_LOW_POWER
            locationRequest.interval = 2000
            locationRequest.fastestInterval = 1000
            locationRequest.numUpdates = 1
            builder.addLocationRequest(locationRequest)
            val locationSettingsResponseTask =
                LocationServices.getSettingsClient(fragment.requireContext())
                    .checkLocationSettings(builder.build())
            // Both listeners receive the same continuation and run on the main thread, so only one
            // of them settles the suspension.
            suspendCancellableCoroutine<Unit> { continuation ->
                locationSettingsResponseTask.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    LastLocationSuccessListener(
                        continuation,
                        this@LocationManager,
                        locationSettingsResponseTask,
                        locationRequest
                    )
                )
                locationSettingsResponseTask.addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    LastLocationFailureListener(
                        continuation,
                        this@LocationManager,
                        locationSettingsResponseTask,
                        locationRequest
                    )
                )
            }
        }
    }

    /**
     * Removes updates only when a callback was stored.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }

    /**
     * Value type that locationChangeListener receives.
     */
    data class LocationData(val latitude: Double, val longitude: Double)
}
