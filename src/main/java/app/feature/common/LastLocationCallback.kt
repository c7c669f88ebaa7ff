package app.feature.common

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsResponse
import com.quaralio.consumer.utils.LastLocationSuccessListener
import com.quaralio.consumer.utils.LocationManager
import kotlin.coroutines.resume

/**
 * The single update that LastLocationSuccessListener asks for: hands the fix to the manager's
 * listener and resumes the coroutine waiting in getLastKnownLocation.
 */
class LastLocationCallback(
    private val successListener: LastLocationSuccessListener,
    private val settingsResponse: LocationSettingsResponse
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        successListener.locationManager.locationChangeListener(
            LocationManager.LocationData(location.latitude, location.longitude)
        )
        if (successListener.Continuation.isActive) successListener.Continuation.resume(Unit)
    }
}
