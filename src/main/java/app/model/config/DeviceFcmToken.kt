/*
 * Device token record with an id and a token; both properties are mutable.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

data class DeviceFcmToken(@SerializedName("id") var id: Int, @SerializedName("token") var token: String?)
