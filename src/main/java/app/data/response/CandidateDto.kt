/*
 * Carries a candidate's id, name, image URL and active flag from JSON.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * The active flag is a nullable Boolean, so an absent key stays null.
 */
data class CandidateDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    @SerializedName("active") val active: Boolean? = null
)
