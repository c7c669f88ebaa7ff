/*
 * Holds a user profile decoded from JSON, with the role decoded into the Role enum.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.Role

/**
 * Every parameter defaults to null, so it can be built with only the needed fields named.
 */
data class TargetUserResponse(
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("role") val role: Role? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("position") val  position: String? = null,
    @SerializedName("department") val  department: String? = null
)
