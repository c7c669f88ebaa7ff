/*
 * Maps a profile JSON object onto Kotlin properties through Gson, pairing each snake_case key with
 * a camelCase property and reading the nested solterex_data object as a Solterex model from the UI
 * layer.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex

/**
 * Only id is non-nullable and defaults to 0, so a profile without an id still parses with id 0;
 * every other key is nullable and stays null when missing. The private key fills isPrivate, and
 * latitude and longitude are nullable Doubles, so a missing location is null rather than 0.0.
 */
data class ProfileResponse(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("about") val about: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("confirmed_at") val confirmedAt: Int? = null,
    @SerializedName("cover_image") val coverImage: String? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("invite_status") val inviteStatus: String? = null,
    @SerializedName("invited_at") val invitedAt: Int? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("private") val isPrivate: Boolean? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    @SerializedName("role") val role: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("team_id") val teamId: Long? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("solterex_data") val solterexData: Solterex? = null,
    @SerializedName("premium") val premium: Boolean? = null,
    @SerializedName("phone_number_verified") val phoneNumberVerified: Boolean? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("onboarding_completed") val onboardingCompleted: Boolean? = null,
)
