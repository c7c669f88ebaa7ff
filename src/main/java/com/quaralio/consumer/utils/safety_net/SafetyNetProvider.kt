package com.quaralio.consumer.utils.safety_net

import android.content.Context

/**
 * The share sheet's SafetyNet checks: holds the context that the check and the attestation
 * (CheckPlayServicesAvailability.kt, GetJwtResult.kt) read.
 */
class SafetyNetProvider(val context: Context) {

    suspend fun checkPlayServicesAvailability() = checkPlayServicesAvailability(this)

    suspend fun getJwtResult() = getJwtResult(this)
}
