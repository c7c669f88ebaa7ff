/*
 * Carries an author's id, name, image URL, company domain and team from JSON.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the response leaves that
 * property null.
 */
data class AuthorDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("company_domain") val companyDomain: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    @SerializedName("team_id") val teamId: Long? = null,
    @SerializedName("team_name") val teamName: String? = null
)
