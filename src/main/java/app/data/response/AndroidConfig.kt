/*
 * Android section of the app config: a version string and an update-type enum.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.response.LiteUpdateType

data class AndroidConfig(
    @SerializedName("version") private var version: String?,
    @SerializedName("update_type") var updateType: LiteUpdateType?
)
