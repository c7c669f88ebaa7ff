/*
 * Reports, as a suspending Boolean, whether Google Play services on the device is usable at the
 * version checked below, using the Android context held by the passed provider.
 */
package com.quaralio.consumer.utils.safety_net

import com.quaralio.consumer.utils.safety_net.SafetyNetProvider as AppContextHolder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun checkPlayServicesAvailability(context: AppContextHolder) =
    suspendCancellableCoroutine<Boolean> { cont ->
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Minimum required Google Play services APK version
        val resultCode =
            googleApiAvailability.isGooglePlayServicesAvailable(
                context.context,
                13000000
            )
        // The check returns at once, so the coroutine resumes before it ever suspends; any code
        // other than SUCCESS, such as missing, outdated or disabled, gives false.
        cont.resume(resultCode == ConnectionResult.SUCCESS)
    }
