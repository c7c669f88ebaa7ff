/*
 * Sign-in credentials sent inside ConsumerLoginRequestBody, together with the device token, all
 * non-null.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class ConsumerSignInData(@SerializedName("email") val email: String,
                               @SerializedName("password") val password: String,
                               @SerializedName("device_token") val deviceToken: String)
