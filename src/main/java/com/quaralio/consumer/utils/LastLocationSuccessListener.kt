/*
 * Runs after the location settings check succeeds and starts location updates. It builds a
 * LastLocationCallback from this listener and the settings result. It stores that callback on the
 * shared LocationManager so the manager's onStop can remove it. It then requests updates with the
 * manager's request, delivered on the main looper.
 */
package com.quaralio.consumer.utils

import android.annotation.SuppressLint
import android.os.Looper
import app.feature.common.LastLocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class LastLocationSuccessListener(val Continuation: CancellableContinuation<Unit>,
                                  val locationManager: LocationManager,
                                  locationSettingsResponseTask: Task<LocationSettingsResponse>,
                                  val locationRequest: LocationRequest
) : OnSuccessListener<LocationSettingsResponse> {
    @SuppressLint("MissingPermission")
    override fun onSuccess(result: LocationSettingsResponse) {
        // The field must be set before the request because the same instance is both passed here
        // and removed later.
        locationManager.locationCallback = LastLocationCallback(this, result)
        locationManager.fusedLocationClient.requestLocationUpdates(locationRequest, locationManager.locationCallback,
            Looper.getMainLooper())
    }
}
