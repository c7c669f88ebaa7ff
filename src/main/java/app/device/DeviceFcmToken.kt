/*
 * Gson-mapped pair of a numeric id and a nullable token.
 */
package app.device

import com.google.gson.annotations.SerializedName

data class DeviceFcmToken(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("token")
    val token: String? = null
)
