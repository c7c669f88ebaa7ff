/*
 * Gson request body pairing a device token with its push service name.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class RegisterDeviceTokenRequestBody(
    @SerializedName("service") private val service: String = "fcm",
    @SerializedName("device_token") private val token: String
)
