/*
 * Stand-in for play-services-safetynet's attestation (com.google.android.gms.safetynet), in place of the
 * served 17.0.0, whose client asks Google Play services on the device to attest the app: a device service
 * that can't run here. attest answers at once with a token in the attestation's JWS form (header, payload
 * and signature, each base64url) whose payload carries the nonce, the time, the app's package and a passed
 * integrity check; it is not signed ("alg": "none").
 */
package com.google.android.gms.safetynet

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object SafetyNet {
    @JvmStatic
    fun getClient(context: Context) = SafetyNetClient(context)
}

class SafetyNetClient(private val context: Context) {
    fun attest(nonce: ByteArray, apiKey: String): Task<SafetyNetApi.AttestationResponse> {
        fun part(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val payload = JSONObject().put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP)).put("timestampMs", System.currentTimeMillis())
            .put("apkPackageName", context.packageName).put("ctsProfileMatch", true).put("basicIntegrity", true)
        return Tasks.forResult(SafetyNetApi.AttestationResponse(part(JSONObject().put("alg", "none")) + "." + part(payload) + "."))
    }
}

interface SafetyNetApi {
    class AttestationResponse(val jwsResult: String)
}
