package com.quaralio.consumer.utils

import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class LastLocationFailureListener(
    val Continuation: CancellableContinuation<Unit>,
    val locationManager: LocationManager,
    locationSettingsResponseTask: Task<LocationSettingsResponse>,
    locationRequest: LocationRequest
) : OnFailureListener {
    /**
     * A resolvable settings failure asks the user to change settings, and the result returns to
     * the fragment with request code 1002. Any other failure cancels the waiting coroutine, as no
     * fix will come.
     */
    override fun onFailure(exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                // Let the user resolve the location settings problem
                locationManager.fragment.startIntentSenderForResult(
                    exception.resolution.intentSender,
                    1002, null, 0, 0, 0, null
                )

            } catch (ex: IntentSender.SendIntentException) {
                // If the resolution cannot be sent, the original settings exception, not ex,
                // reaches the waiting coroutine.
                Continuation.resumeWithException(exception)
            }
        } else {
            Continuation.cancel()
        }
    }
}
