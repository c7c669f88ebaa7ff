/*
 * Stand-in for the device's Google Play services, set for every test in robolectric.properties: Robolectric's
 * device (the app's host here) has no Play services package, and the served availability check
 * (play-services-base's GoogleApiAvailability) wants a Google-signed one installed; a phone with them answers
 * SUCCESS, as this does, whatever version is asked. Only the check is answered: SafetyNet's attestation (the
 * share's token) is its stand-in in stubs/android, and a client that binds to Play services' own service
 * (location, the SMS retriever) gets no binder from Robolectric, so its calls fail as on a phone without them.
 */
package com.quaralio

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class PlayServicesOnThePhone {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
}
