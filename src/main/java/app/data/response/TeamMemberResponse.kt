package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.Role
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex

/**
 * Every field is nullable and defaults to null when its key is absent. Most properties keep the
 * JSON snake_case names, but solterex reads "solterex_data". Role is parsed by Gson into its enum,
 * and the coordinates are plain Doubles.
 */
data class TeamMemberResponse(
    @SerializedName("id") val id: Long? = null,

    @SerializedName("team_id") val team_id: Long? = null,

    @SerializedName("email") val email: String? = null,

    @SerializedName("cover_image") val cover_image: String? = null,

    @SerializedName("position") val position: String? = null,

    @SerializedName("profile_image") val profile_image: String? = null,

    @SerializedName("full_name") val full_name: String? = null,

    @SerializedName("role") val role: Role? = null,

    @SerializedName("city") val city: String? = null,

    @SerializedName("country") val country: String? = null,

    @SerializedName("state") val state: String? = null,

    @SerializedName("solterex_data") val solterex: Solterex? = null,

    @SerializedName("slug") val slug: String? = null,

    @SerializedName("department") val department: String? = null,

    @SerializedName("about") val about: String? = null,

    @SerializedName("latitude") val latitude: Double? = null,

    @SerializedName("longitude") val longitude: Double? = null
)
