/*
 * Runs a SafetyNet attestation for the provider's Android context and turns the task's callbacks
 * into one suspending call. Each request sends a fresh random UUID, encoded as UTF-8 bytes, as its
 * nonce.
 */
package com.quaralio.consumer.utils.safety_net

import com.quaralio.consumer.utils.safety_net.SafetyNetProvider as AppContextHolder
import com.google.android.gms.safetynet.SafetyNet
import kotlinx.coroutines.suspendCancellableCoroutine
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.coroutines.resume

// Resumes with the attestation JWS, or null when the attestation fails
internal suspend fun getJwtResult(context: AppContextHolder) =
    suspendCancellableCoroutine<String?> { cont ->
        SafetyNet.getClient(context.context)
            .attest(
                UUID.randomUUID().toString().toByteArray(StandardCharsets.UTF_8),
                "YOUR_SAFETY_NET_API_KEY"
            )
            .addOnSuccessListener {
                // Resumes with the JWS string that the attestation response carries.
                cont.resume(it.jwsResult)
            }
            .addOnFailureListener {
                // Any failure becomes null, so callers cannot tell causes apart and no exception
                // reaches the coroutine.
                cont.resume(null)
            }
    }
