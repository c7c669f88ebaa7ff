/*
 * Single-field body that sends token under the JSON key device_token.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

data class RegisterDeviceTokenRequestBody(@SerializedName("device_token") val token: String)
